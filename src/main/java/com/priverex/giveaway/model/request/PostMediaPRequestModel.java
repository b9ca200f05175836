/*
 * Holds two strings that Gson maps to the JSON keys "y" and "u". The constructor takes y first,
 * then u.
 */
package com.priverex.giveaway.model.request;

import com.google.gson.annotations.SerializedName;

public class PostMediaPRequestModel {
    @SerializedName("y")
    private String y;

    @SerializedName("u")
    private String u;

    public PostMediaPRequestModel(String y, String u) {
        this.y = y;
        this.u = u;
    }

    public String getU() {
        return u;
    }

    public String getY() {
        return y;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setY(String y) {
        this.y = y;
    }
}
