package com.priverex.giveaway.model.response;

import y5.b_2;

/**
 * Holds one ShortCodeMediaModel, which is null until set, so check it before reaching further in.
 */
public class DataModel {

    @b_2("shortcode_media")
    private ShortCodeMediaModel shortCodeMedia;

    public ShortCodeMediaModel getShortCodeMedia() {
        return shortCodeMedia;
    }

    public void setShortCodeMedia(ShortCodeMediaModel shortCodeMedia) {
        this.shortCodeMedia = shortCodeMedia;
    }

}
