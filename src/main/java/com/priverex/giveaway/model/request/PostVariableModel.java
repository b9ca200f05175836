/*
 * Carries an id, a first value and an optional after value as a request variable object.
 */
package com.priverex.giveaway.model.request;

public class PostVariableModel {

    private String id;
    private String first;
    private String after;

    /**
     * Leaves after null and fixes first at the string "12". The two-argument form also sets after.
     */
    public PostVariableModel(String id) {
        this.id = id;
        this.first = "12";
    }

    public PostVariableModel(String id, String after) {
        this.id = id;
        this.after = after;
        this.first = "12";
    }

    public String getFirst() {
        return first;
    }

    public String getId() {
        return id;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setId(String id) {
        this.id = id;
    }
}
