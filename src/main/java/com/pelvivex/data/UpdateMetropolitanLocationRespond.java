/*
 * Maps a server reply that carries only an integer code, exposed through the shared
 * PelvivexHTTPResponse interface.
 */
package com.pelvivex.data;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "feature_on",
        "default_city_id",
        "default_city_objectid",
        "default_city_name",
        "default_state_name",
        "default_country_name",
        "default_location",
        "available",
        "httpStatusCode"
})
public class UpdateMetropolitanLocationRespond implements PelvivexHTTPResponse {

    // The sole JSON-bound value; it stays 0 when the reply has no code key.
    @JsonProperty("code")
    private int _code;

    public UpdateMetropolitanLocationRespond() {

    }

    @Override
    @JsonProperty("code")
    public int getCode() {
        return _code;
    }

    @JsonProperty("code")
    public void setCode(int _code) {
        this._code = _code;
    }

    // Returns null, as does getStringCode, so callers of the interface get no text from this
    // reply.
    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public String getStringCode() {
        return null;
    }
}
