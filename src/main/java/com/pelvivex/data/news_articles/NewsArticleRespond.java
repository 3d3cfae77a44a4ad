/*
 * Jackson maps the news endpoint's JSON envelope onto this object. Through PelvivexHTTPResponse,
 * shared response handling reads the status from getCode and getMessage. The code field is a
 * primitive, so a reply without it reads as 0, the same value as the success example.
 */
package com.pelvivex.data.news_articles;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.pelvivex.data.PelvivexHTTPResponse;

/**
 * Response of the news request: { "code": 0, "message": "OK", "data": { "rssData": [...] } }.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"code", "message", "data"})
public class NewsArticleRespond implements PelvivexHTTPResponse {

    @JsonProperty("code")
    private int code;
    @JsonProperty("message")
    private String message;
    // Stays null when the reply has no data key. Callers must check it before reaching rssData,
    // whose empty default exists only once a NewsArticleData object has been created.
    @JsonProperty("data")
    private NewsArticleData data;

    public NewsArticleRespond() {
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

    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    // Always null; the status is the numeric code.
    @Override
    public String getStringCode() {
        return null;
    }

    @JsonProperty("data")
    public NewsArticleData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(NewsArticleData data) {
        this.data = data;
    }
}
