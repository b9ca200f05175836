/*
 * Holds the object under the JSON key shortcode_media, one step down from ResponseModel's data
 * toward the comment edges.
 */
package com.priverex.giveaway.model.response;

import com.google.gson.annotations.SerializedName;

public class DataModel {

    @SerializedName("shortcode_media")
    private ShortCodeMediaModel shortCodeMedia;

    public ShortCodeMediaModel getShortCodeMedia() {
        return shortCodeMedia;
    }

    public void setShortCodeMedia(ShortCodeMediaModel shortCodeMedia) {
        this.shortCodeMedia = shortCodeMedia;
    }

}
