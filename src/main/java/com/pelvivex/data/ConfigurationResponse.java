/*
 * Holds a configuration reply: the nested ServerConfiguration under key value, plus an optional
 * HTTP status and a message. Jackson deserializes it and ignores unknown keys.
 */
package com.pelvivex.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"value", "httpStatusCode"})
public class ConfigurationResponse implements PelvivexHTTPResponse {

    // Three distinct upgrade levels, 0 to 2; this class itself never stores or compares them.
    public static final int NO_UPGRADE_NEEDED = 0;
    public static final int OPTIONAL_UPGRADE_NEEDED = 1;
    public static final int FORCE_UPGRADE_NEEDED = 2;

    @JsonProperty("value")
    private ServerConfiguration _config;

    // Boxed, so a reply without httpStatusCode leaves null rather than 0.
    @JsonProperty("httpStatusCode")
    private Integer _httpStatusCode;

    // There is no setter, so Jackson fills this through the field annotation.
    @JsonProperty("message")
    private String message;

    /**
     * no-args constructor for Jackson.
     */
    public ConfigurationResponse() {
    }

    // Both interface codes are fixed whatever the JSON carried: getStringCode always yields null
    // and getCode always yields 0.
    @Override
    public String getStringCode() {
        return null;
    }

    @Override
    public int getCode() {
        return 0;
    }

    @JsonProperty("value")
    public ServerConfiguration getServerConfiguration() {
        return _config;
    }

    @JsonProperty("value")
    public void setServerConfiguration(ServerConfiguration config) {
        this._config = config;
    }

    @JsonProperty("httpStatusCode")
    public Integer getHttpStatusCode() {
        return _httpStatusCode;
    }

    @JsonProperty("httpStatusCode")
    public void setHttpStatusCode(Integer httpStatusCode) {
        this._httpStatusCode = httpStatusCode;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

}
