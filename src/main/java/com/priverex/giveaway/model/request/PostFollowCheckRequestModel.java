/*
 * Holds two strings that Gson maps to the JSON keys "ui" and "q". The annotations fix those keys,
 * so renaming the Java fields leaves the JSON unchanged.
 */
package com.priverex.giveaway.model.request;

import com.google.gson.annotations.SerializedName;

public class PostFollowCheckRequestModel {
    @SerializedName("ui")
    private String ui;

    @SerializedName("q")
    private String q;

    public PostFollowCheckRequestModel(String ui, String q) {
        this.ui = ui;
        this.q = q;
    }

    public String getQ() {
        return q;
    }

    public String getUi() {
        return ui;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }
}
