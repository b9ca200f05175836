/*
 * Holds paging info read from JSON: end_cursor as a string and has_next_page as a flag.
 */
package com.priverex.giveaway.model.response;

import com.google.gson.annotations.SerializedName;

public class PageInfoModel {

    @SerializedName("end_cursor")
    private String endCursor;

    /**
     * Primitive, so a missing has_next_page key reads as false rather than null.
     */
    @SerializedName("has_next_page")
    private boolean hasNextPage;

    public String getEndCursor() {
        return endCursor;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setEndCursor(String endCursor) {
        this.endCursor = endCursor;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

}
