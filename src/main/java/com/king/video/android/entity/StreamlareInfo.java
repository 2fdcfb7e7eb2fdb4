/*
 * Holds the type, link and title of a get_link reply, which fastjson fills by field name in
 * GetVideoPlayerByStreamlare.
 */
package com.king.video.android.entity;

public class StreamlareInfo {
    public String type;
    public String link;
    public String title;

    public String getVideoID(){
        int i = link.indexOf("");
        return link.substring(i + 3);

    }

    @Override
    public String toString() {
        return "StreamlareInfo{" +
                "type='" + type + '\'' +
                ", link='" + link + '\'' +
                ", title='" + title + "";
    }
}
