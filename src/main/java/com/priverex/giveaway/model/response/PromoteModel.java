/*
 * Holds one item's data as read by Gson: plain fields such as app, itemID, reward and imageUrl,
 * two flags, and three PromoteLocalizeModel text sets for action, subtitle and description. Each
 * of getActionLocale, getDescriptionLocale and getSubtitleLocale maps the current default language
 * to one entry of its set. Each returns "" rather than null. Instances cross Android component
 * boundaries as Parcelables, so writeToParcel and the Parcel constructor share a fixed field order
 * that must stay in step.
 */
package com.priverex.giveaway.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class PromoteModel implements Parcelable {
    private String app;
    /**
     * Because this is a primitive int, an absent JSON key leaves it at 0 rather than null.
     */
    private int itemID;
    private String appID;
    private String detailURL;
    private String reward;
    /**
     * Both flags travel through the parcel as one byte each, 1 for true and 0 for false.
     */
    private boolean codeRequired;
    private boolean active;
    /**
     * Unlike the three text sets below, imageUrl and type are single strings with no per-language
     * variants.
     */
    private String imageUrl;
    private String type;
    @SerializedName("action")
    private PromoteLocalizeModel action;
    @SerializedName("subtitle")
    private PromoteLocalizeModel subtitle;
    @SerializedName("description")
    private PromoteLocalizeModel description;

    /**
     * Leaves every field at its default: null references, 0 for itemID and false for both flags.
     * The locale getters then return "".
     */
    public PromoteModel() {

    }

    /**
     * Reads in writeToParcel's order. The text sets come back as description, subtitle, action,
     * the reverse of their declaration order. Both methods agree on this, and reordering only one
     * of them would put the wrong text into each field.
     */
    public PromoteModel(Parcel in) {
        app = in.readString();
        itemID = in.readInt();
        appID = in.readString();
        detailURL = in.readString();
        reward = in.readString();
        // Any nonzero byte means true, which matches the 1 or 0 written by writeToParcel.
        codeRequired = in.readByte() != 0;
        active = in.readByte() != 0;
        imageUrl = in.readString();
        type = in.readString();
        description = in.readParcelable(PromoteLocalizeModel.class.getClassLoader());
        subtitle = in.readParcelable(PromoteLocalizeModel.class.getClassLoader());
        action = in.readParcelable(PromoteLocalizeModel.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild a PromoteModel from a Parcel; newArray only sizes
     * an empty array.
     */
    public static final Creator<PromoteModel> CREATOR = new Creator<PromoteModel>() {
        @Override
        public PromoteModel createFromParcel(Parcel in) {
            return new PromoteModel(in);
        }

        @Override
        public PromoteModel[] newArray(int size) {
            return new PromoteModel[size];
        }
    };

    public PromoteLocalizeModel getAction() {
        return action;
    }

    /**
     * Chooses the action text for the default language each time it is called. For example, fr-CA
     * yields "fr" and returns action.getFr(), while ko hits the default branch and returns
     * action.getEn(). A null action, or a null entry for the chosen language, gives "".
     */
    public String getActionLocale() {
        String selectedLanguage = Locale.getDefault().getLanguage().toLowerCase();
        String localizeValue = "";
        if (action != null)
            switch (selectedLanguage) {
                case "tr":
                    localizeValue = action.getTr();
                    break;
                case "ar":
                    localizeValue = action.getAr();
                    break;
                case "de":
                    localizeValue = action.getDe();
                    break;
                case "es":
                    localizeValue = action.getEs();
                    break;
                case "fr":
                    localizeValue = action.getFr();
                    break;
                // Locale.getLanguage can report Indonesian as "in", so both codes reach the id
                // entry.
                case "in":
                case "id":
                    localizeValue = action.getId();
                    break;
                case "it":
                    localizeValue = action.getIt();
                    break;
                case "ja":
                    localizeValue = action.getJa();
                    break;
                case "pt":
                    localizeValue = action.getPt_br();
                    break;
                case "ru":
                    localizeValue = action.getRu();
                    break;
                // Unlisted languages, en among them, read the English entry. A listed language
                // with a null entry is not redirected to English.
                default:
                    localizeValue = action.getEn();
                    break;
            }
        if (localizeValue == null)
            localizeValue = "";
        return localizeValue;
    }

    public String getApp() {
        return app;
    }

    public String getAppID() {
        return appID;
    }

    public PromoteLocalizeModel getDescription() {
        return description;
    }

    /**
     * Uses the same mapping as getActionLocale over description. A device in ru returns
     * description.getRu(), and pt-PT or pt-BR both return description.getPt_br().
     */
    public String getDescriptionLocale() {
        String selectedLanguage = Locale.getDefault().getLanguage().toLowerCase();
        String localizeValue = "";
        if (description != null)
            switch (selectedLanguage) {
                case "tr":
                    localizeValue = description.getTr();
                    break;
                case "ar":
                    localizeValue = description.getAr();
                    break;
                case "de":
                    localizeValue = description.getDe();
                    break;
                case "es":
                    localizeValue = description.getEs();
                    break;
                case "fr":
                    localizeValue = description.getFr();
                    break;
                case "in":
                case "id":
                    localizeValue = description.getId();
                    break;
                case "it":
                    localizeValue = description.getIt();
                    break;
                case "ja":
                    localizeValue = description.getJa();
                    break;
                case "pt":
                    localizeValue = description.getPt_br();
                    break;
                case "ru":
                    localizeValue = description.getRu();
                    break;
                default:
                    localizeValue = description.getEn();
                    break;
            }
        // Turns a null entry into "" so the caller never receives null.
        if (localizeValue == null)
            localizeValue = "";
        return localizeValue;
    }

    public String getDetailURL() {
        return detailURL;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getItemID() {
        return itemID;
    }

    public String getReward() {
        return reward;
    }

    public PromoteLocalizeModel getSubtitle() {
        return subtitle;
    }

    /**
     * Works like getActionLocale but reads subtitle. For example, the language it returns
     * subtitle.getIt(), and a missing subtitle set returns "".
     */
    public String getSubtitleLocale() {
        String selectedLanguage = Locale.getDefault().getLanguage().toLowerCase();
        String localizeValue = "";
        if (subtitle != null)
            switch (selectedLanguage) {
                case "tr":
                    localizeValue = subtitle.getTr();
                    break;
                case "ar":
                    localizeValue = subtitle.getAr();
                    break;
                case "de":
                    localizeValue = subtitle.getDe();
                    break;
                case "es":
                    localizeValue = subtitle.getEs();
                    break;
                case "fr":
                    localizeValue = subtitle.getFr();
                    break;
                case "in":
                case "id":
                    localizeValue = subtitle.getId();
                    break;
                case "it":
                    localizeValue = subtitle.getIt();
                    break;
                case "ja":
                    localizeValue = subtitle.getJa();
                    break;
                case "pt":
                    localizeValue = subtitle.getPt_br();
                    break;
                case "ru":
                    localizeValue = subtitle.getRu();
                    break;
                default:
                    localizeValue = subtitle.getEn();
                    break;
            }
        if (localizeValue == null)
            localizeValue = "";
        return localizeValue;
    }

    public String getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCodeRequired() {
        return codeRequired;
    }

    public void setAction(PromoteLocalizeModel action) {
        this.action = action;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setCodeRequired(boolean codeRequired) {
        this.codeRequired = codeRequired;
    }

    public void setDescription(PromoteLocalizeModel description) {
        this.description = description;
    }

    public void setDetailURL(String detailURL) {
        this.detailURL = detailURL;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSubtitle(PromoteLocalizeModel subtitle) {
        this.subtitle = subtitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because no file descriptors are among the parceled fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as single bytes, and the three nested sets go through writeParcelable, which
     * also records each one's class so readParcelable can find its CREATOR. A null set is written
     * as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(app);
        dest.writeInt(itemID);
        dest.writeString(appID);
        dest.writeString(detailURL);
        dest.writeString(reward);
        dest.writeByte((byte) (codeRequired ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(imageUrl);
        dest.writeString(type);
        dest.writeParcelable(description, flags);
        dest.writeParcelable(subtitle, flags);
        dest.writeParcelable(action, flags);
    }

}
