package com.priverex.giveaway.model.response;

import java.util.List;

import y5.b_2;

/**
 * count is kept apart from edges and need not equal edges.size(). edges and pageInfo are null
 * until set.
 */
public class EdgeMediaToCommentModel {

    @b_2("count")
    private long count;

    @b_2("edges")
    private List<EdgeModel> edges;

    @b_2("page_info")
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
