/*
 * An empty class with no fields; its single method has an empty body.
 */
package com.priverex.giveaway.model;

public class EventThemeChange {
    public void EventThemeChange() {
    }
}
