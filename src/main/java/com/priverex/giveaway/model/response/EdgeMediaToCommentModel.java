/*
 * Holds comment data read under edge_media_to_comment: a count, the edge list and the paging info,
 * each bound by @SerializedName.
 */
package com.priverex.giveaway.model.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EdgeMediaToCommentModel {

    /**
     * A long, so values beyond int range fit; it stays 0 when the key is absent.
     */
    @SerializedName("count")
    private long count;

    @SerializedName("edges")
    private List<EdgeModel> edges;

    @SerializedName("page_info")
    private PageInfoModel pageInfo;

    public long getCount() {
        return count;
    }

    public List<EdgeModel> getEdges() {
        return edges;
    }

    public PageInfoModel getPageInfo() {
        return pageInfo;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setEdges(List<EdgeModel> edges) {
        this.edges = edges;
    }

    public void setPageInfo(PageInfoModel pageInfo) {
        this.pageInfo = pageInfo;
    }
}
