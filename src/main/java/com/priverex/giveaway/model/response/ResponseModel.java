package com.priverex.giveaway.model.response;

import y5.b_2;

/**
 * data is null until set, and callers must check it before reaching the nested media and comment
 * models.
 */
public class ResponseModel {

    @b_2("data")
    private DataModel data;

    @b_2("status")
    private String status;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

}
