/*
 * Carries the server's reply to a new-ad request: an integer result code, an optional error
 * object, a message, the NewAdData payload and the HTTP status. Jackson fills these fields from
 * JSON, and callers read them through the PelvivexHTTPResponse methods. Keys absent from the reply
 * leave code and httpStatusCode at 0 and the object fields at null, and unknown keys are skipped.
 */
package com.pelvivex.data;

import com.pelvivex.data.errors.SmallError;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonPropertyOrder({
        "code",
        "error",
        "message",
        "data",
        "httpStatusCode"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
// Pelvivex http server response save in here
public class SmallNewAdRespond implements PelvivexHTTPResponse {
    // {"code":0,"httpStatusCode":200}
    // or
    // {"code":-1 , "message" : [] }
    @JsonProperty("code")
    private int _code;
    @JsonProperty("error")
    private SmallError _error;
    @JsonProperty("data")
    private NewAdData data;
    @JsonProperty("httpStatusCode")
    private int httpStatusCode;
    // Parsed by TalvaTecErrorMessageDeserializer rather than as a plain string, since the failure
    // example above sends an array.
    @JsonProperty("message")
    @JsonDeserialize(using = TalvaTecErrorMessageDeserializer.class)
    private String _message;

    @Override
    @JsonProperty("code")
    public int getCode() {
        return _code;
    }

    @JsonProperty("code")
    public void setCode(int code) {
        this._code = code;
    }

    @Override
    public String getStringCode() {
        // This reply has no textual code, so the interface method always returns null.
        return null;
    }

    @Override
    @JsonProperty("message")
    public String getMessage() {
        return _message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this._message = message;
    }

    @JsonProperty("data")
    public NewAdData getNewAdData() {
        // Null when the JSON had no data key, as in the failure example above, so callers check
        // the code before using it.
        return data;
    }

    @JsonProperty("data")
    public void setNewAdData(NewAdData data) {
        this.data = data;
    }

    @JsonProperty("httpStatusCode")
    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    @JsonProperty("httpStatusCode")
    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    @JsonProperty("error")
    public SmallError getError () { return _error ;}

    @JsonProperty("error")
    public void setError (SmallError error) { this._error = error ;}
}
