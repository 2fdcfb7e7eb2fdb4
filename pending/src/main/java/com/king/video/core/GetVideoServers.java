/*
 * Requests the server list for one episode from /ajax/v2/episode/servers/ and parses the anchors
 * under .nav-item into a VideoServers array. The path depends only on _videoID; the stored
 * VideoType is not used in the request.
 */
package com.king.video.core;

import com.king.video.android.entity.VideoServers;
import com.king.video.android.entity.VideoType;
import com.king.video.entity.DataMap;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetVideoServers extends BaseOperation {

    VideoType _type;
    long _videoID;
    public GetVideoServers(VideoType type, long videoID){
        _type = type;
        _videoID = videoID;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setPath("/ajax/v2/episode/servers/" + _videoID);
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() {
        try {
            String page = execue().body().string();
            Document d = Jsoup.parse(page);
            // select("a") runs on the whole matched .nav-item set, so it gathers anchors nested in
            // any of them, in document order.
            Elements elements = d.select(".nav-item").select("a");
            VideoServers[] servers = VideoServers.parse(elements);
            return DataMap.succ(servers);
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
