/*
 * Maps a reply carrying a numeric code, an HTTP status, a message and a list of
 * MitarelBgvoiceRadio entries under key bgvoice_radio. It exposes the code through the
 * PelvivexHTTPResponse interface.
 */
package com.pelvivex.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * current playing songs respond data model.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"code", "bgvoice_radio", "httpStatusCode"})
public class CurrentSongsRespond implements PelvivexHTTPResponse {

    // Primitive, so a reply without code reads back 0.
    @JsonProperty("code")
    private int _code;

    // Starts null, so callers must check it before iterating when the reply lacks bgvoice_radio.
    // An empty JSON array gives an empty list instead.
    @JsonProperty("bgvoice_radio")
    private List<MitarelBgvoiceRadio> _bgvoiceRadio = null;

    // Also primitive, so an absent status reads as 0 rather than as unknown.
    @JsonProperty("httpStatusCode")
    private int httpStatusCode;

    @JsonProperty("message")
    private String _message;

    /**
     * no-args constructor for Jackson.
     */
    public CurrentSongsRespond() {
    }

    // Only the numeric code is provided; the string form is always null.
    @Override
    public String getStringCode() {
        return null;
    }

    @JsonProperty("code")
    public int getCode() {
        return _code;
    }

    @JsonProperty("code")
    public void setCode(int code) {
        this._code = code;
    }

    @JsonProperty("bgvoice_radio")
    public List<MitarelBgvoiceRadio> getBgvoiceRadio() {
        return _bgvoiceRadio;
    }

    @JsonProperty("bgvoice_radio")
    public void setBgvoiceRadio(List<MitarelBgvoiceRadio> bgvoiceRadio) {
        this._bgvoiceRadio = bgvoiceRadio;
    }

    @JsonProperty("httpStatusCode")
    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    @JsonProperty("httpStatusCode")
    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    @JsonProperty("message")
    public String getMessage() {
        return this._message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this._message = message;
    }
}
