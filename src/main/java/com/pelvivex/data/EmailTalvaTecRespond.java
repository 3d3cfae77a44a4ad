/*
 * Maps a reply with a code, message and HTTP status onto PelvivexHTTPResponse. getCode turns a
 * missing code into FAILED_CODE, and getStringCode always yields null.
 */
package com.pelvivex.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Respond data model for email small ad creation.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"code", "message", "httpStatusCode"})
public class EmailTalvaTecRespond implements PelvivexHTTPResponse {
    // An absent key leaves this Integer null; getCode then reads back FAILED_CODE.
    @JsonProperty("code")
    private Integer code;
    @JsonProperty("message")
    private String message;
    // Held as a primitive, so an absent key reads back 0. The argument to the Integer setter must
    // be non-null because it is unboxed into this field.
    @JsonProperty("httpStatusCode")
    private int httpStatusCode;

    public EmailTalvaTecRespond() {
    }

    @JsonProperty("code")
    public int getCode() {
        return this.code == null ? FAILED_CODE : this.code;
    }

    @JsonProperty("code")
    public void setCode(int code) {
        this.code = code;
    }

    @JsonProperty("message")
    public String getMessage() {
        return this.message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getStringCode() {
        return null;
    }

    // Boxes the stored int, so this never returns null even though its type allows it.
    @JsonProperty("httpStatusCode")
    public Integer getHttpStatusCode() {
        return this.httpStatusCode;
    }

    @JsonProperty("httpStatusCode")
    public void setHttpStatusCode(Integer httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

}
