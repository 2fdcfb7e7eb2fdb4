/*
 * Holds a server's title and id, and builds an array of them from jsoup elements in the same way
 * TVSeasons does for seasons.
 */
package com.king.video.android.entity;

import org.jsoup.select.Elements;

public class VideoServers {

    public String title;
    public String id;


    /**
     * Entry i takes its id from element i's data-id attribute and its title from that element's
     * text, so the order of the selection is kept.
     */
    public static VideoServers[] parse(Elements elements){
        VideoServers[] videoServers = new VideoServers[elements.size()];
        for(int i = 0 ; i < elements.size(); ++ i){
            VideoServers videoServer = new VideoServers();
            videoServer.id = elements.get(i).attr("data-id");
            videoServer.title = elements.get(i).text();
            videoServers[i] = videoServer;
        }


        return videoServers;
    }

    @Override
    public String toString() {
        return "VideoServers{" +
                "title='" + title + "" +
                id + "";
    }
}
