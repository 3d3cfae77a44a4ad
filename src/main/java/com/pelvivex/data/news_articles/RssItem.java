/*
 * Jackson builds one of these per entry of NewsArticleData's rssData array, with the category's
 * name, id, headlines, a count and title display settings. Unknown keys are skipped and absent
 * ones keep their defaults, so the list and the title object can be null and the count can be 0.
 */
package com.pelvivex.data.news_articles;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * One news category with its headlines. A missing friendlyName makes the list drop the category.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"friendlyName", "id", "headlinesData", "headlinesSize", "newsArticleTitle"})
public class RssItem {

    @JsonProperty("friendlyName")
    private String friendlyName;
    @JsonProperty("id")
    private String id;
    // Unlike rssData in NewsArticleData, this starts null. A category sent without headlinesData
    // has no list at all rather than an empty one.
    @JsonProperty("headlinesData")
    private List<HeadlinesData> headlinesData = null;
    // Taken from the JSON as is, not counted from headlinesData. The two can disagree, and a
    // missing key gives 0 even when headlines are present.
    @JsonProperty("headlinesSize")
    private int headlinesSize;
    // Null when the key is absent. Even when present, its open value may itself be null, so
    // reading it takes two null checks.
    @JsonProperty("newsArticleTitle")
    private NewsArticleTitle newsArticleTitle;

    public RssItem() {
    }

    @JsonProperty("friendlyName")
    public String getFriendlyName() {
        return friendlyName;
    }

    @JsonProperty("friendlyName")
    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("headlinesData")
    public List<HeadlinesData> getHeadlinesData() {
        return headlinesData;
    }

    @JsonProperty("headlinesData")
    public void setHeadlinesData(List<HeadlinesData> headlinesData) {
        this.headlinesData = headlinesData;
    }

    @JsonProperty("headlinesSize")
    public int getHeadlinesSize() {
        return headlinesSize;
    }

    @JsonProperty("headlinesSize")
    public void setHeadlinesSize(int headlinesSize) {
        this.headlinesSize = headlinesSize;
    }

    @JsonProperty("newsArticleTitle")
    public NewsArticleTitle getNewsArticleTitle() {
        return newsArticleTitle;
    }

    @JsonProperty("newsArticleTitle")
    public void setNewsArticleTitle(NewsArticleTitle newsArticleTitle) {
        this.newsArticleTitle = newsArticleTitle;
    }
}
