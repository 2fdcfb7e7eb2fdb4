/*
 * Scrapes the /movie listing page. generateContext sets the path and an optional page number, and
 * getData parses the fetched HTML with Jsoup and hands the .block_area_category elements to
 * PageVideo.parse.
 */
package com.king.video.core;

import com.king.video.entity.DataMap;
import com.king.video.entity.PageVideo;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetMovies extends BaseOperation {

    int _page;
    public GetMovies(){
        _page=0;
    }
    public GetMovies(int page){
        _page=page;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setPath("/movie");

        // A page of 0, as set by the no-argument constructor, sends no page parameter.
        if (_page != 0)
            _url.addQueryParam("page",_page);

        _build.url(_url.build());
    }

    @Override
    public DataMap getData() {
        try {
            String page = execue().body().string();
            Document d = Jsoup.parse(page);
            Elements elements = d.select(".block_area_category");
            PageVideo pageVideo = new PageVideo();
            return DataMap.succ(pageVideo.parse(elements));
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
