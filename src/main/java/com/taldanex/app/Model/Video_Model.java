/*
 * Holds one video's code and link as two strings, both set by the constructor and replaceable
 * through setters.
 */
package com.taldanex.app.Model;

public class Video_Model {

    String videocode,videolink;

    /**
     * Stores the arguments as given, null included.
     */
    public Video_Model(String videocode,String videolink)
    {
        this.videocode=videocode;
        this.videolink=videolink;
    }

    public String getVideocode() {
        return videocode;
    }

    public void setVideocode(String videocode) {
        this.videocode = videocode;
    }

    public String getVideolink() {
        return videolink;
    }

    public void setVideolink(String videolink) {
        this.videolink = videolink;
    }
}
