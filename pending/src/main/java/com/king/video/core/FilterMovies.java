/*
 * Builds a /filter listing request from a page number and a content type, then scrapes the result
 * page. generateContext writes the path and query onto the inherited _url and passes the built URL
 * to _build. getData fetches the page with execue(), selects the .block_area_category blocks and
 * has PageVideo turn them into the DataMap payload.
 */
package com.king.video.core;

import com.king.video.entity.DataMap;
import com.king.video.entity.PageVideo;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class FilterMovies extends BaseOperation {

    String _type = null;
    int _page;

    public FilterMovies(int page){
        _page = page;
    }
    public FilterMovies(){
        _page=0;
    }
    public FilterMovies(int page,String type){
        _page=page;_type=type;
    }
    public FilterMovies(String type){
        _page=0;_type=type;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setPath("/filter");

        // Page 0 is the value the page-less constructors set, and it drops the page parameter.
        if (_page != 0)
            _url.addQueryParam("page",_page);
        // Only "tv" and "movie" are passed through; null or any other string sends type=all.
        if ("tv".equals(_type))
            _url.addQueryParam("type","tv");
        else if ("movie".equals(_type))
            _url.addQueryParam("type","movie");
        else
            _url.addQueryParam("type","all");

        // The other four filters are always sent as all, so requests differ only in type and page.
        _url.addQueryParam("quality","all");
        _url.addQueryParam("release_year","all");

        _url.addQueryParam("genre","all");
        _url.addQueryParam("country","all");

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
