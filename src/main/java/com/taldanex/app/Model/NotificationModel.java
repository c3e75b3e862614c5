/*
 * Plain data holder for one notification entry: a name and offer text set at construction, plus
 * optional refer id, fb_id, type, designation and date_time filled in through setters.
 */
package com.taldanex.app.Model;

public class NotificationModel {
    /**
     * refer_id has no constructor argument, so this returns null until setRefer_id is called.
     */
    public String getRefer_id() {
        return refer_id;
    }

    public String getOffer_text() {
        return offer_text;
    }

    public void setOffer_text(String offer_text) {
        this.offer_text = offer_text;
    }

    String refer_id;

    public String getFb_id() {
        return fb_id;
    }

    public void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }

    String fb_id;

    public void setRefer_id(String refer_id) {
        this.refer_id = refer_id;
    }

    String name, type, designation, date_time,offer_text;


    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * Only name and offer_text are set here; every other field stays null until its setter runs,
     * so callers of getType, getDate_time and the rest must allow null.
     */
    public NotificationModel(String Name, String text) {
        this.name = Name;
        this.offer_text = text;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
