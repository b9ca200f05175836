/*
 * Holds one comment as Gson reads it, plus two fields the draw writes. Identity is by commenter,
 * not by comment: equals and hashCode both key on the owner's username.
 */
package com.priverex.giveaway.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One comment of the post, an entry in the draw. text and owner come from the response; rank (the
 * 0-based place among the winners or reserves) and select (whether the entry passes the rule's
 * filters) are set during the draw.
 */
public class NodeModel implements Serializable {

    @SerializedName("text")
    private String text;

    @SerializedName("owner")
    private OwnerModel owner;

    /**
     * Starts at 0, so an entry that was never placed cannot be told from first place by rank
     * alone.
     */
    private int rank;

    private boolean select;

    public OwnerModel getOwner() {
        return owner;
    }

    public int getRank() {
        return rank;
    }

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Entries of the same commenter (same username) are equal, so removing a winner from the draw
     * removes all of that user's comments and nobody wins twice. An entry without an owner or
     * username equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NodeModel)) {
            return false;
        }
        OwnerModel other = ((NodeModel) o).owner;
        // Two nodes without usernames are never equal here, even when both owners are null; only
        // the this == o check above can match them.
        return owner != null && owner.getUsername() != null && other != null && owner.getUsername().equals(other.getUsername());
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the same username gives the same hash, and a node with no username falls
        // back to its identity hash, matching equals-only-itself.
        return owner != null && owner.getUsername() != null ? owner.getUsername().hashCode() : System.identityHashCode(this);
    }

}
