package com.king.video.android.imdb.pojo;

import java.util.List;

/** An IMDb video: id, name, description, runtime in seconds and its playback URLs. */
public class TrailerInfo {
    public String id;
    public String name;
    public String des;
    public int timeLen;
    public List<PlayInfo> plays;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public List<PlayInfo> getPlays() {
        return plays;
    }
}
