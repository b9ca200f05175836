/*
 * Holds one event name, set in the constructor and returned unchanged by the getter.
 */
package com.priverex.giveaway.model;

/**
 * Tells the store which entry point opened it; event names the source, e.g. "PurchaseFromRules".
 */
public class PurchaseEventModel {
    private String event;

    public PurchaseEventModel(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
