/*
 * Carries a shortcode, a first value and an optional after value as request variables, all strings
 * passed through as given.
 */
package com.priverex.giveaway.model.request;

public class VariableModel {
    private String shortcode;
    private String first;
    private String after;

    /**
     * Leaves after null; the three-argument form sets it, and setAfter can add it later on the
     * same object.
     */
    public VariableModel(String shortcode, String first) {
        this.shortcode = shortcode;
        this.first = first;
    }

    public VariableModel(String shortcode, String first, String after) {
        this.shortcode = shortcode;
        this.first = first;
        this.after = after;
    }

    public String getAfter() {
        return after;
    }

    public String getFirst() {
        return first;
    }

    public String getShortcode() {
        return shortcode;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }
}
