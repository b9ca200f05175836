/*
 * Plain holder for a looked-up post: five fields have getters only, so they keep whatever they
 * were filled with, and userTitle alone can be changed afterwards.
 */
package com.priverex.giveaway.model.response;

import java.io.Serializable;

/**
 * The looked-up post: its author, caption (title), thumbnail, shortcode and URL. userTitle is not
 * part of the post; it carries the giveaway's name once the rules are set.
 */
public class PostResponseModel implements Serializable {

    private String authorName;

    private String title;

    private String thumbnailUrl;

    private String shortCode;

    private String postUrl;

    private String userTitle;

    public String getAuthorName() {
        return authorName;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserTitle() {
        return userTitle;
    }

    /**
     * Replaces the giveaway's name in place; the post fields are untouched, so the same object can
     * be passed on with the title attached.
     */
    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

}
