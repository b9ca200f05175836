/*
 * Declares one no-argument callback, onSuccess, that returns nothing.
 */
package com.priverex.giveaway.db;

public interface SuccessCallback {
    public abstract void onSuccess();
}
