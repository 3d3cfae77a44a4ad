/*
 * Models the JSON reply to an image upload: a result code, a message, the stored paths and URL, an
 * optional nested error and an HTTP status. Jackson fills it through the annotated setters and
 * ignores unknown keys. getMessage merges the nested picture error with the top-level message, so
 * callers of the PelvivexHTTPResponse interface see a single text.
 */
package com.pelvivex.data;

import com.pelvivex.data.errors.TalvaTecError;
import com.pelvivex.data.errors.SmallError;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "code",
        "message",
        "path",
        "mitarel_path",
        "full_url",
        "error",
        "httpStatusCode"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class UploadTalvaTecImageRespond implements PelvivexHTTPResponse {

    // Starts at -1, which remains when the reply has no code key.
    @JsonProperty("code")
    private int code = -1;
    @JsonProperty("message")
    private String message;
    @JsonProperty("path")
    private String path;
    @JsonProperty("mitarel_path")
    private String mitarelPath;
    @JsonProperty("full_url")
    private String fullUrl;
    @JsonProperty("error")
    private SmallError _error;
    @JsonProperty("httpStatusCode")
    private int httpStatusCode;

    /**
     * No args constructor for use in serialization
     *
     */
    public UploadTalvaTecImageRespond() {
    }

    @Override
    @JsonProperty("code")
    public int getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(int code) {
        this.code = code;
    }

    // Prefers the picture error's message when it is non-null and non-empty, and otherwise falls
    // back to the top-level message. For example, a picture error of "too large" with a message of
    // "failed" yields "too large", while an empty picture-error message yields "failed". Because
    // this getter carries the message annotation, serialising writes the chosen text rather than
    // the raw field.
    @Override
    @JsonProperty("message")
    public String getMessage() {
        if(_error!= null&&_error.getPictureError()!=null) {
            TalvaTecError talvaTecError = _error.getPictureError();
            if (talvaTecError != null && talvaTecError.getMessage() != null && !talvaTecError.getMessage().isEmpty())
                return talvaTecError.getMessage();
        }
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("path")
    public String getPath() {
        return path;
    }

    @JsonProperty("path")
    public void setPath(String path) {
        this.path = path;
    }

    @JsonProperty("mitarel_path")
    public String getMitarelPath() {
        return mitarelPath;
    }

    @JsonProperty("mitarel_path")
    public void setMitarelPath(String mitarelPath) {
        this.mitarelPath = mitarelPath;
    }

    @JsonProperty("full_url")
    public String getFullUrl() {
        return fullUrl;
    }

    @JsonProperty("full_url")
    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    @JsonProperty("error")
    public SmallError getError() {
        return _error;
    }

    @JsonProperty("error")
    public void setError(SmallError error) {
        this._error = error;
    }

    @JsonProperty("httpStatusCode")
    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    @JsonProperty("httpStatusCode")
    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    // Always null; this reply has no string code.
    @Override
    public String getStringCode() {
        return null;
    }
}
