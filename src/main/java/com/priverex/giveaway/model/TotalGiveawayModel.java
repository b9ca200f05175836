/*
 * Pairs two lists of NodeModel entries, one for giveaways and one for winners, so both travel as a
 * single object.
 */
package com.priverex.giveaway.model;

import com.priverex.giveaway.model.response.NodeModel;

import java.util.ArrayList;
import java.util.List;

public class TotalGiveawayModel {

    public List<NodeModel> giveawayList;
    public List<NodeModel> winnerList;

    /**
     * Starts both lists empty, so the getters return a list until a setter or direct field
     * assignment replaces it, possibly with null.
     */
    public TotalGiveawayModel() {
        giveawayList = new ArrayList<>();
        winnerList = new ArrayList<>();
    }

    public List<NodeModel> getGiveawayList() {
        return giveawayList;
    }

    public List<NodeModel> getWinnerList() {
        return winnerList;
    }

    public void setGiveawayList(List<NodeModel> giveawayList) {
        this.giveawayList = giveawayList;
    }

    public void setWinnerList(List<NodeModel> winnerList) {
        this.winnerList = winnerList;
    }
}
