/*
 * Wraps one PromoteModel in a mutable holder; the field is public, so it can be read or replaced
 * directly as well as through the accessors.
 */
package com.priverex.giveaway.model;

import com.priverex.giveaway.model.response.PromoteModel;

public class PromoteEventModel {
    public PromoteModel event;

    public PromoteEventModel(PromoteModel event) {
        this.event = event;
    }

    public PromoteModel getEvent() {
        return event;
    }

    public void setEvent(PromoteModel event) {
        this.event = event;
    }
}
