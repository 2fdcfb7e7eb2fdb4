/*
 * Scrapes a title's video gallery page and returns a list of video ids, in page order. Each id is
 * the data-video attribute of the .video-modal element in one .search-results list item.
 */
package com.king.video.android.imdb;

import com.king.video.entity.DataMap;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GetTrailerList extends IMDBBaseOperation {

    final String _videoId;
    public GetTrailerList(String videoId){
        _videoId = videoId;
    }


    @Override
    public void generateContext() throws IOException {
        _url.setPath("/title/" + _videoId + "/videogallery/");
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() throws IOException {
        String decryptContent = execue().body().string();
        try {
            List<String> videos = new LinkedList<>();
            Document d = Jsoup.parse(decryptContent);
            Elements elements = d.select(".search-results li");
            for (Element element : elements) {
                // An item without .video-modal adds an empty string, because Jsoup's attr on an
                // empty selection returns "". So the list has one entry per list item.
                String videoId = element.select(".video-modal").attr("data-video");
                videos.add(videoId);
            }
            return DataMap.succ(videos);
        }catch (Throwable e){
            return DataMap.fail("error parse Data : " + decryptContent);
        }
    }
}
