/*
 * Holds one coin product parsed from JSON, with each field bound by Gson's @SerializedName to a
 * key of the same spelling. getSpecialPacketTitle picks one of the per-language titles from a
 * language code, and every other method reads or replaces a single field. No value is validated
 * here. A key missing from the JSON leaves its string field null, coinCount at 0 and isAvailable
 * false.
 */
package com.priverex.giveaway.model;

import com.google.gson.annotations.SerializedName;

public class SpecialProductModel {

    @SerializedName("backgroundTintColor")
    private String backgroundTintColor;

    @SerializedName("coinCount")
    private int coinCount;

    @SerializedName("isAvailable")
    private boolean isAvailable;

    @SerializedName("titleAR")
    private String titleAR;

    @SerializedName("titleDE")
    private String titleDE;

    @SerializedName("titleEN")
    private String titleEN;

    @SerializedName("titleES")
    private String titleES;

    @SerializedName("titleFR")
    private String titleFR;

    @SerializedName("titleID")
    private String titleID;

    @SerializedName("titleIT")
    private String titleIT;

    @SerializedName("titleJA")
    private String titleJA;

    @SerializedName("titlePT")
    private String titlePT;

    @SerializedName("titleRU")
    private String titleRU;

    @SerializedName("titleTR")
    private String titleTR;

    @SerializedName("url")
    private String url;

    /**
     * Matches the exact, case-sensitive code against ten keys, and every other code falls through
     * to the English title. For example "ru" returns titleRU, while "RU", "en" or "zh" return
     * titleEN. A null code throws NullPointerException, because a String switch calls hashCode. If
     * the chosen language's title is null, null is returned with no fallback to English.
     */
    public String getSpecialPacketTitle(String selectedLanguage) {
        switch (selectedLanguage) {
            case "ar":
                return getTitleAR();
            case "de":
                return getTitleDE();
            case "es":
                return getTitleES();
            case "fr":
                return getTitleFR();
            // The key here is "in" while the field suffix is ID, so a caller passing "id" gets the
            // English title instead.
            case "in":
                return getTitleID();
            case "it":
                return getTitleIT();
            case "ja":
                return getTitleJA();
            case "pt":
                return getTitlePT();
            case "ru":
                return getTitleRU();
            case "tr":
                return getTitleTR();
            default:
                return getTitleEN();
        }
    }

    public String getBackgroundTintColor() {
        return backgroundTintColor;
    }

    public int getCoinCount() {
        return coinCount;
    }

    /**
     * Boxes the primitive field, so this never returns null.
     */
    public Boolean getIsAvailable() {
        return isAvailable;
    }

    public String getTitleAR() {
        return titleAR;
    }

    public String getTitleDE() {
        return titleDE;
    }

    public String getTitleEN() {
        return titleEN;
    }

    public String getTitleES() {
        return titleES;
    }

    public String getTitleFR() {
        return titleFR;
    }

    public String getTitleID() {
        return titleID;
    }

    public String getTitleIT() {
        return titleIT;
    }

    public String getTitleJA() {
        return titleJA;
    }

    public String getTitlePT() {
        return titlePT;
    }

    public String getTitleRU() {
        return titleRU;
    }

    public String getTitleTR() {
        return titleTR;
    }

    public String getUrl() {
        return url;
    }

    public void setBackgroundTintColor(String backgroundTintColor) {
        this.backgroundTintColor = backgroundTintColor;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setIsAvailable(Boolean availableBoolean) {
        this.isAvailable = availableBoolean;
    }

    public void setTitleAR(String titleAR) {
        this.titleAR = titleAR;
    }

    public void setTitleDE(String titleDE) {
        this.titleDE = titleDE;
    }

    public void setTitleEN(String titleEN) {
        this.titleEN = titleEN;
    }

    public void setTitleES(String titleES) {
        this.titleES = titleES;
    }

    public void setTitleFR(String titleFR) {
        this.titleFR = titleFR;
    }

    public void setTitleID(String titleID) {
        this.titleID = titleID;
    }

    public void setTitleIT(String titleIT) {
        this.titleIT = titleIT;
    }

    public void setTitleJA(String titleJA) {
        this.titleJA = titleJA;
    }

    public void setTitlePT(String titlePT) {
        this.titlePT = titlePT;
    }

    public void setTitleRU(String titleRU) {
        this.titleRU = titleRU;
    }

    public void setTitleTR(String titleTR) {
        this.titleTR = titleTR;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
