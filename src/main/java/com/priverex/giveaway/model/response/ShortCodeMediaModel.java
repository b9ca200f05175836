package com.priverex.giveaway.model.response;

import y5.b_2;

/**
 * One step in the chain ResponseModel, DataModel, this class, EdgeMediaToCommentModel; any step
 * may be null.
 */
public class ShortCodeMediaModel {

    @b_2("edge_media_to_comment")
    private EdgeMediaToCommentModel edgeMediaToComment;

    public EdgeMediaToCommentModel getEdgeMediaToComment() {
        return edgeMediaToComment;
    }

    public void setEdgeMediaToComment(EdgeMediaToCommentModel edgeMediaToComment) {
        this.edgeMediaToComment = edgeMediaToComment;
    }

}
