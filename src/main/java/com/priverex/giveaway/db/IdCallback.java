/*
 * Receives the row id that InsertPostIdTask gets from insertPost.
 */
package com.priverex.giveaway.db;

public interface IdCallback {
    void onIdReceived(long id);
}
