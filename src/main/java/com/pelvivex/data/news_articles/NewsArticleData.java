package com.pelvivex.data.news_articles;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The "data" object of the news response: one RssItem per news category.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"rssData"})
public class NewsArticleData {

    // Starts empty, because the caller iterates it without a null check.
    @JsonProperty("rssData")
    private List<RssItem> rssData = new ArrayList<>();

    public NewsArticleData() {
    }

    @JsonProperty("rssData")
    public List<RssItem> getRssData() {
        return rssData;
    }

    @JsonProperty("rssData")
    public void setRssData(List<RssItem> rssData) {
        this.rssData = rssData;
    }
}
