/*
 * Holds a reply whose data is a list of TalteRoCategory groups, together with the result code and
 * HTTP status, as in the sample JSON below. Jackson fills it through the annotated setters. A
 * missing data key leaves the list null.
 */
package com.pelvivex.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

@JsonPropertyOrder({
        "code",
        "data",
        "httpStatusCode"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL )
// Pelvivex http server response save in here
public class TalteRoRespond implements PelvivexHTTPResponse {
    // { "code" : 0 , "data" : [...] , "httpStatusCode": 200 }
    @JsonProperty("code")
    private int _code;
    @JsonProperty("data")
    private List<TalteRoCategory> _data = null;
    @JsonProperty("httpStatusCode")
    private int _httpStatusCode;

    @Override
    public int getCode() {
        return _code;
    }

    @JsonProperty("code")
    public void setCode(int code) {
        this._code = code;
    }

    @Override
    public String getStringCode() {
        // The reply shape has no textual code, so this returns null.
        return null;
    }

    @Override
    public String getMessage() {
        // No message key is mapped in this class, so this returns null whatever the JSON holds.
        return null;
    }

    @JsonProperty("data")
    public List<TalteRoCategory> getData() {
        return _data;
    }

    @JsonProperty("data")
    public void setData(List<TalteRoCategory> _data) {
        this._data = _data;
    }

    @JsonProperty("httpStatusCode")
    public int getHttpStatusCode() {
        return _httpStatusCode;
    }

    @JsonProperty("httpStatusCode")
    public void setHttpStatusCode(int value) {
        this._httpStatusCode = value;
    }
}
