/*
 * Top of the parsed reply, binding the keys data and status; data leads down through DataModel to
 * the comment edges.
 */
package com.priverex.giveaway.model.response;

import com.google.gson.annotations.SerializedName;

public class ResponseModel {

    @SerializedName("data")
    private DataModel data;

    @SerializedName("status")
    private String status;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

}
