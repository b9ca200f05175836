/*
 * Holds one settings row: display text, an optional icon value and a SettingType tag, so code can
 * tell rows apart without comparing their text.
 */
package com.priverex.giveaway.model;

public class SettingModel {

    public enum SettingType {
        TITLE, HOW_TO_WORK, HELP, EVALUATE, NOTIFICATION, COINS, PRIVACY, TERMS, CHANGE_LANGUAGE, HISTORY
    }

    private String text;
    /**
     * Boxed, so a row may have no icon (null); unboxing a null result into int throws.
     */
    private Integer icon;
    private SettingType type;

    public SettingModel(String text, Integer icon, SettingType type) {
        this.text = text;
        this.icon = icon;
        this.type = type;
    }

    public Integer getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public SettingType getType() {
        return type;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(SettingType type) {
        this.type = type;
    }
}
