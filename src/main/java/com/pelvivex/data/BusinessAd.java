package com.pelvivex.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One splash screen ad from the EULA response: the business to show and how long to show it, in
 * milliseconds.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"business", "timeToPlayAd"})
public class BusinessAd {

    @JsonProperty("business")
    private Business business;
    // Milliseconds, passed as it is to Timer.schedule.
    @JsonProperty("timeToPlayAd")
    private long timeToPlayAd;

    public BusinessAd() {
    }

    @JsonProperty("business")
    public Business getBusiness() {
        return business;
    }

    @JsonProperty("business")
    public void setBusiness(Business business) {
        this.business = business;
    }

    @JsonProperty("timeToPlayAd")
    public long getTimeToPlayAd() {
        return timeToPlayAd;
    }

    @JsonProperty("timeToPlayAd")
    public void setTimeToPlayAd(long timeToPlayAd) {
        this.timeToPlayAd = timeToPlayAd;
    }
}
