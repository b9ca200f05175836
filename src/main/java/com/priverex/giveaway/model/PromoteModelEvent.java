/*
 * Pairs a PromoteModel with a boolean isRemove flag. The constructor sets both together, and
 * either can be changed afterwards through its setter.
 */
package com.priverex.giveaway.model;

import com.priverex.giveaway.model.response.PromoteModel;

public class PromoteModelEvent {
    private PromoteModel model;
    private boolean isRemove;

    public PromoteModelEvent(PromoteModel model, boolean isRemove) {
        this.model = model;
        this.isRemove = isRemove;
    }

    public PromoteModel getModel() {
        return model;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setModel(PromoteModel model) {
        this.model = model;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }
}
