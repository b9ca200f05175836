/*
 * Wraps a shortcode with two boolean options as a request variable object. The field names keep
 * their underscores, so name-based serialization emits keys spelled the same way.
 */
package com.priverex.giveaway.model.request;

public class UserIdVariableModel {
    private String shortcode;
    private boolean include_reel;
    private boolean include_logged_out;

    /**
     * Presets include_reel to false and include_logged_out to true; only the setters change them.
     */
    public UserIdVariableModel(String shortcode) {
        this.shortcode = shortcode;
        this.include_reel = false;
        this.include_logged_out = true;
    }

    public String getShortcode() {
        return shortcode;
    }

    public boolean isInclude_logged_out() {
        return include_logged_out;
    }

    public boolean isInclude_reel() {
        return include_reel;
    }

    public void setInclude_logged_out(boolean include_logged_out) {
        this.include_logged_out = include_logged_out;
    }

    public void setInclude_reel(boolean include_reel) {
        this.include_reel = include_reel;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }
}
