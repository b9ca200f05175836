/*
 * Holds one string per supported language, keyed in JSON by language code, and can travel through
 * Android Parcels. It has no lookup logic of its own: PromoteModel and PromoteDetailModel choose
 * an entry by device language and use en as the fallback. Gson leaves absent keys null, so any
 * entry may be null.
 */
package com.priverex.giveaway.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromoteLocalizeModel implements Parcelable {

    /**
     * The locale getters read this entry for every language that has no case of its own.
     */
    @SerializedName("en")
    private String en;

    @SerializedName("tr")
    private String tr;

    @SerializedName("ar")
    private String ar;

    @SerializedName("fr")
    private String fr;

    @SerializedName("de")
    private String de;

    /**
     * The locale getters pick this entry for the language codes "in" and "id"; its JSON key is
     * "id".
     */
    @SerializedName("id")
    private String id;

    @SerializedName("it")
    private String it;

    @SerializedName("ja")
    private String ja;

    /**
     * Every Portuguese locale reads this entry, because the getters map the language "pt" here.
     */
    @SerializedName("pt_br")
    private String pt_br;

    @SerializedName("ru")
    private String ru;

    @SerializedName("es")
    private String es;

    /**
     * Reads the eleven strings in the exact order writeToParcel writes them. A new language must
     * go in at the same position in both methods, or every later string lands in the wrong field.
     */
    public PromoteLocalizeModel(Parcel in) {
        en = in.readString();
        tr = in.readString();
        ar = in.readString();
        fr = in.readString();
        de = in.readString();
        id = in.readString();
        it = in.readString();
        ja = in.readString();
        pt_br = in.readString();
        ru = in.readString();
        es = in.readString();
    }

    /**
     * Lets the readParcelable calls in PromoteModel and PromoteDetailModel rebuild this type.
     */
    public static final Creator<PromoteLocalizeModel> CREATOR = new Creator<PromoteLocalizeModel>() {
        @Override
        public PromoteLocalizeModel createFromParcel(Parcel in) {
            return new PromoteLocalizeModel(in);
        }

        @Override
        public PromoteLocalizeModel[] newArray(int size) {
            return new PromoteLocalizeModel[size];
        }
    };

    public String getAr() {
        return ar;
    }

    public String getDe() {
        return de;
    }

    public String getEn() {
        return en;
    }

    public String getEs() {
        return es;
    }

    public String getFr() {
        return fr;
    }

    public String getId() {
        return id;
    }

    public String getIt() {
        return it;
    }

    public String getJa() {
        return ja;
    }

    public String getPt_br() {
        return pt_br;
    }

    public String getRu() {
        return ru;
    }

    public String getTr() {
        return tr;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setEs(String es) {
        this.es = es;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIt(String it) {
        this.it = it;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }

    public void setPt_br(String pt_br) {
        this.pt_br = pt_br;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout follows the field declaration order and must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(en);
        dest.writeString(tr);
        dest.writeString(ar);
        dest.writeString(fr);
        dest.writeString(de);
        dest.writeString(id);
        dest.writeString(it);
        dest.writeString(ja);
        dest.writeString(pt_br);
        dest.writeString(ru);
        dest.writeString(es);
    }


}
