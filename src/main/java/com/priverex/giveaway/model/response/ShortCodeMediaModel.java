/*
 * Holds the object under edge_media_to_comment, linking DataModel's shortcode_media level to
 * EdgeMediaToCommentModel with its count, edges and paging info.
 */
package com.priverex.giveaway.model.response;

import com.google.gson.annotations.SerializedName;

public class ShortCodeMediaModel {

    @SerializedName("edge_media_to_comment")
    private EdgeMediaToCommentModel edgeMediaToComment;

    public EdgeMediaToCommentModel getEdgeMediaToComment() {
        return edgeMediaToComment;
    }

    public void setEdgeMediaToComment(EdgeMediaToCommentModel edgeMediaToComment) {
        this.edgeMediaToComment = edgeMediaToComment;
    }

}
