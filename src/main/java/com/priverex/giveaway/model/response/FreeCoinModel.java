/*
 * Holds one free-coin offer read from JSON: image and link strings, a package name, a type string,
 * an untranslated title and one title per language. getFreeCoinTitle chooses among the
 * per-language titles by code, while getTitle returns the separate title field, which that choice
 * never touches. The eleven language titles use explicit @SerializedName keys. The other five
 * fields carry none, so under Gson's default naming they bind to JSON keys spelled exactly like
 * the Java fields.
 */
package com.priverex.giveaway.model.response;

import com.google.gson.annotations.SerializedName;

public class FreeCoinModel {

    /**
     * Unannotated, so it is bound by field name, and renaming this Java field changes the JSON key
     * it reads.
     */
    private String imageUrl;
    private String packageName;
    /**
     * Separate from the per-language titles below; getFreeCoinTitle never reads it, even when the
     * chosen language's title is null.
     */
    private String title;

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

    /**
     * Unannotated like imageUrl, so it reads the JSON key type; its value is not checked here.
     */
    private String type;
    private String url;

    /**
     * Uses the same selection as getSpecialPacketTitle: exact lower-case codes, "in" for the ID
     * field, and the English title for every unmatched code such as "en" or "zh". A null code
     * throws NullPointerException. A selected title missing from the JSON comes back as null
     * rather than falling back to English.
     */
    public String getFreeCoinTitle(String selectedLanguage) {
        switch (selectedLanguage) {
            case "ar":
                return getTitleAR();
            case "de":
                return getTitleDE();
            case "es":
                return getTitleES();
            case "fr":
                return getTitleFR();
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

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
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

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
