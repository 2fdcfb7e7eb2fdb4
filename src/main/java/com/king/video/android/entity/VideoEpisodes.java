/*
 * Plain holder for an episode's title, id and path, with a toString that joins them.
 */
package com.king.video.android.entity;

public class VideoEpisodes {
    public String title;
    public String id;
    public String path;



    @Override
    public String toString() {
        return "VideoEpisodes{" +
                "title='" + title + "" +
                id +
                "', path='" + path + "";
    }
}
