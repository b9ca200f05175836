/*
 * Gson fills node from the JSON key "node"; nothing in the class sets it.
 */
package com.priverex.giveaway.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * One element of EdgeMediaToCommentModel's edges; node is null until set.
 */
public class EdgeModel {

    @SerializedName("node")
    private NodeModel node;

    public NodeModel getNode() {
        return node;
    }

}
