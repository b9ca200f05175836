/*
 * Holds a configuration payload: per-language descriptions, integer counts, two flags, several
 * hash strings and two nested offer objects, FreeCoinModel and SpecialProductModel. getDescription
 * picks a description by language code, and every other method reads or replaces one field. The
 * class declares no constructor and no @SerializedName keys. If it is read with Gson's default
 * naming, each field binds to the key spelled like it, underscores included. Missing numbers stay
 * 0 and flags stay false, while strings and nested objects stay null, so callers must check the
 * nested objects before calling their own language switches.
 */
package com.priverex.giveaway.model.response;

import com.priverex.giveaway.model.NewAppModel;
import com.priverex.giveaway.model.SpecialProductModel;

public class VersionCheckModel {

    private String agent;
    /**
     * coinForBasic and coinForPro are plain ints with no bounds check; any value passes through
     * unchanged, and an absent one gives 0.
     */
    private int coinForBasic;
    private int coinForPro;
    /**
     * One description per code that getDescription recognises. The suffix here is IN, matching the
     * switch key "in", while the two nested models name the same slot ID.
     */
    private String descriptionAR;
    private String descriptionDE;
    private String descriptionEN;
    private String descriptionES;
    private String descriptionFR;
    private String descriptionIN;
    private String descriptionIT;
    private String descriptionJA;
    private String descriptionPT;
    private String descriptionRU;
    private String descriptionTR;

    /**
     * Both flags are false until set, so a payload lacking them turns them off.
     */
    private boolean fetchFromJAVA;
    private boolean fiftyToTwentyChangeEnabled;

    /**
     * Each nested offer is null when absent and has its own language switch. Passing the same code
     * to getDescription, getFreeCoinTitle and getSpecialPacketTitle keeps all shown texts in one
     * language.
     */
    private FreeCoinModel freeCoin;
    /**
     * Four separate hash strings, each with its own getter and setter; this class neither combines
     * nor checks them, and any may be null.
     */
    private String hash;
    private String hash_for_comments;
    private String hash_for_post_info;
    private String hash_for_user_id;
    private String instagramUrl;
    /**
     * The counters below are ints that default to 0. This class keeps no relation between
     * needCommentCount and totalCommentCount, or between requestCount, requestTimeoutCount and
     * serverRequestCount.
     */
    private int needCommentCount;
    private NewAppModel newApp;
    private int requestCount;
    private int requestTimeoutCount;
    private int serverRequestCount;
    private SpecialProductModel specialProduct;
    private int totalCommentCount;
    /**
     * An int with no comparison logic here; 0 when absent.
     */
    private int versionCode;

    /**
     * Uses the same switch as the two nested models: ten exact, case-sensitive codes plus an
     * English default. For example "ru" returns descriptionRU, while "RU" or "en" return
     * descriptionEN. A null code throws NullPointerException, and a chosen description that is
     * null is returned as null with no English fallback. Adding a language means adding a field,
     * getter, setter and case here and in both nested switches.
     */
    public String getDescription(String selectedLanguage) {
        switch (selectedLanguage) {
            case "ar":
                return getDescriptionAR();
            case "de":
                return getDescriptionDE();
            case "es":
                return getDescriptionES();
            case "fr":
                return getDescriptionFR();
            case "in":
                return getDescriptionIN();
            case "it":
                return getDescriptionIT();
            case "ja":
                return getDescriptionJA();
            case "pt":
                return getDescriptionPT();
            case "ru":
                return getDescriptionRU();
            case "tr":
                return getDescriptionTR();
            default:
                return getDescriptionEN();
        }
    }

    public String getAgent() {
        return agent;
    }

    public int getCoinForBasic() {
        return coinForBasic;
    }

    public int getCoinForPro() {
        return coinForPro;
    }

    public String getDescriptionAR() {
        return descriptionAR;
    }

    public String getDescriptionDE() {
        return descriptionDE;
    }

    public String getDescriptionEN() {
        return descriptionEN;
    }

    public String getDescriptionES() {
        return descriptionES;
    }

    public String getDescriptionFR() {
        return descriptionFR;
    }

    public String getDescriptionIN() {
        return descriptionIN;
    }

    public String getDescriptionIT() {
        return descriptionIT;
    }

    public String getDescriptionJA() {
        return descriptionJA;
    }

    public String getDescriptionPT() {
        return descriptionPT;
    }

    public String getDescriptionRU() {
        return descriptionRU;
    }

    public String getDescriptionTR() {
        return descriptionTR;
    }

    public FreeCoinModel getFreeCoin() {
        return freeCoin;
    }

    public String getHash() {
        return hash;
    }

    public String getHash_for_comments() {
        return hash_for_comments;
    }

    public String getHash_for_post_info() {
        return hash_for_post_info;
    }

    public String getHash_for_user_id() {
        return hash_for_user_id;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public int getNeedCommentCount() {
        return needCommentCount;
    }

    public NewAppModel getNewApp() {
        return newApp;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public int getRequestTimeoutCount() {
        return requestTimeoutCount;
    }

    public int getServerRequestCount() {
        return serverRequestCount;
    }

    public SpecialProductModel getSpecialProduct() {
        return specialProduct;
    }

    public int getTotalCommentCount() {
        return totalCommentCount;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isFetchFromJAVA() {
        return fetchFromJAVA;
    }

    public boolean isFiftyToTwentyChangeEnabled() {
        return fiftyToTwentyChangeEnabled;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setCoinForBasic(int coinForBasic) {
        this.coinForBasic = coinForBasic;
    }

    public void setCoinForPro(int coinForPro) {
        this.coinForPro = coinForPro;
    }

    public void setDescriptionAR(String descriptionAR) {
        this.descriptionAR = descriptionAR;
    }

    public void setDescriptionDE(String descriptionDE) {
        this.descriptionDE = descriptionDE;
    }

    public void setDescriptionEN(String descriptionEN) {
        this.descriptionEN = descriptionEN;
    }

    public void setDescriptionES(String descriptionES) {
        this.descriptionES = descriptionES;
    }

    public void setDescriptionFR(String descriptionFR) {
        this.descriptionFR = descriptionFR;
    }

    public void setDescriptionIN(String descriptionIN) {
        this.descriptionIN = descriptionIN;
    }

    public void setDescriptionIT(String descriptionIT) {
        this.descriptionIT = descriptionIT;
    }

    public void setDescriptionJA(String descriptionJA) {
        this.descriptionJA = descriptionJA;
    }

    public void setDescriptionPT(String descriptionPT) {
        this.descriptionPT = descriptionPT;
    }

    public void setDescriptionRU(String descriptionRU) {
        this.descriptionRU = descriptionRU;
    }

    public void setDescriptionTR(String descriptionTR) {
        this.descriptionTR = descriptionTR;
    }

    public void setFetchFromJAVA(boolean fetchFromJAVA) {
        this.fetchFromJAVA = fetchFromJAVA;
    }

    public void setFiftyToTwentyChangeEnabled(boolean fiftyToTwentyChangeEnabled) {
        this.fiftyToTwentyChangeEnabled = fiftyToTwentyChangeEnabled;
    }

    public void setFreeCoin(FreeCoinModel freeCoin) {
        this.freeCoin = freeCoin;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setHash_for_comments(String hash_for_comments) {
        this.hash_for_comments = hash_for_comments;
    }

    public void setHash_for_post_info(String hash_for_post_info) {
        this.hash_for_post_info = hash_for_post_info;
    }

    public void setHash_for_user_id(String hash_for_user_id) {
        this.hash_for_user_id = hash_for_user_id;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public void setNeedCommentCount(int needCommentCount) {
        this.needCommentCount = needCommentCount;
    }

    public void setNewApp(NewAppModel newApp) {
        this.newApp = newApp;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public void setRequestTimeoutCount(int requestTimeoutCount) {
        this.requestTimeoutCount = requestTimeoutCount;
    }

    public void setServerRequestCount(int serverRequestCount) {
        this.serverRequestCount = serverRequestCount;
    }

    public void setSpecialProduct(SpecialProductModel specialProduct) {
        this.specialProduct = specialProduct;
    }

    public void setTotalCommentCount(int totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
