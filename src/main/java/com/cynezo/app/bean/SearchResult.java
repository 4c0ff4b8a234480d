/*
 * Adds four string fields (title, description, author and pubDate) to whatever Entity carries,
 * with plain getters and setters and no checks.
 */
package com.cynezo.app.bean;


/**
 * One search hit.
 */
public class SearchResult extends Entity {
    private String title;
    private String description;
    private String author;
    /**
     * pubDate stays a String, so ordering hits by date needs a parse. Plain string order matches
     * time order only if every value uses one fixed-width format.
     */
    private String pubDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }
}
