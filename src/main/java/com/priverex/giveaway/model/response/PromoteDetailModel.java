/*
 * Holds an app string, a list of code strings and two per-language text sets, description and
 * imageUrl, and can be sent between Android components as a Parcelable. The two Locale getters
 * read the device's default language each time they are called, so the result follows locale
 * changes. They pick one entry of the matching set and fall back to English.
 */
package com.priverex.giveaway.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class PromoteDetailModel implements Parcelable {
    private String app;
    private List<String> code;

    @SerializedName("description")
    private PromoteLocalizeModel description;

    @SerializedName("imageUrl")
    private PromoteLocalizeModel imageUrl;

    /**
     * Reads the fields in the order writeToParcel writes them: app, code, description, imageUrl.
     * Changing the order in only one of the two methods puts data into the wrong fields.
     */
    public PromoteDetailModel(Parcel in) {
        app = in.readString();
        code = in.createStringArrayList();
        description = in.readParcelable(PromoteLocalizeModel.class.getClassLoader());
        imageUrl = in.readParcelable(PromoteLocalizeModel.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an empty array
     * of the given size.
     */
    public static final Creator<PromoteDetailModel> CREATOR = new Creator<PromoteDetailModel>() {
        @Override
        public PromoteDetailModel createFromParcel(Parcel in) {
            return new PromoteDetailModel(in);
        }

        @Override
        public PromoteDetailModel[] newArray(int size) {
            return new PromoteDetailModel[size];
        }
    };

    public String getApp() {
        return app;
    }

    public List<String> getCode() {
        return code;
    }

    public PromoteLocalizeModel getDescription() {
        return description;
    }

    /**
     * Picks the description text for the current default language. For example, a device set to
     * de-AT gives "de" and returns description.getDe(), while zh falls to the default branch and
     * returns getEn(). It returns "" when description is null or the chosen entry is null, so the
     * result is never null.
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
                // Locale.getLanguage can report Indonesian by its legacy code "in", so both codes
                // reach the id entry.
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
                // Every Portuguese locale, pt-PT as well as pt-BR, gets the pt_br text.
                case "pt":
                    localizeValue = description.getPt_br();
                    break;
                case "ru":
                    localizeValue = description.getRu();
                    break;
                // Unlisted languages, en among them, read the English entry. A listed language
                // whose entry is null is not sent on to English; it ends up as "".
                default:
                    localizeValue = description.getEn();
                    break;
            }
        if (localizeValue == null)
            localizeValue = "";
        return localizeValue;
    }

    /**
     * Uses the same language mapping as getDescriptionLocale, applied to imageUrl. A device in ja
     * returns imageUrl.getJa(), and a missing set or entry gives "".
     */
    public String getImageLocale() {
        String selectedLanguage = Locale.getDefault().getLanguage().toLowerCase();
        String localizeValue = "";
        if (imageUrl != null)
            switch (selectedLanguage) {
                case "tr":
                    localizeValue = imageUrl.getTr();
                    break;
                case "ar":
                    localizeValue = imageUrl.getAr();
                    break;
                case "de":
                    localizeValue = imageUrl.getDe();
                    break;
                case "es":
                    localizeValue = imageUrl.getEs();
                    break;
                case "fr":
                    localizeValue = imageUrl.getFr();
                    break;
                case "in":
                case "id":
                    localizeValue = imageUrl.getId();
                    break;
                case "it":
                    localizeValue = imageUrl.getIt();
                    break;
                case "ja":
                    localizeValue = imageUrl.getJa();
                    break;
                case "pt":
                    localizeValue = imageUrl.getPt_br();
                    break;
                case "ru":
                    localizeValue = imageUrl.getRu();
                    break;
                default:
                    localizeValue = imageUrl.getEn();
                    break;
            }
        if (localizeValue == null)
            localizeValue = "";
        return localizeValue;
    }

    public PromoteLocalizeModel getImageUrl() {
        return imageUrl;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setCode(List<String> code) {
        this.code = code;
    }

    public void setDescription(PromoteLocalizeModel description) {
        this.description = description;
    }

    public void setImageUrl(PromoteLocalizeModel imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns 0 because none of the parceled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is passed on to the nested sets, whose own writeToParcel does not use it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(app);
        dest.writeStringList(code);
        dest.writeParcelable(description, flags);
        dest.writeParcelable(imageUrl, flags);
    }

}
