/*
 * Gson maps the JSON keys "username" and "profile_pic_url" onto the two fields; the class has
 * getters only and never changes them.
 */
package com.priverex.giveaway.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "owner" of a comment node: the commenter's username and profile picture. Either may be null.
 */
public class OwnerModel implements Serializable {

    @SerializedName("username")
    private String username;

    @SerializedName("profile_pic_url")
    private String profilePicUrl;

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public String getUsername() {
        return username;
    }

}
