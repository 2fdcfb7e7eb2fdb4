/*
 * Fetches the season list at /ajax/v2/tv/seasons/ followed by the _page value. It converts the
 * .dropdown-item entries into TVSeasons through TVSeasons.parse and returns them inside a DataMap.
 */
package com.king.video.core;

import com.king.video.android.entity.TVSeasons;
import com.king.video.entity.DataMap;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetVideoSeasons extends BaseOperation {

    long _page;
    public GetVideoSeasons(){
        _page=0;
    }
    public GetVideoSeasons(long page){
        _page=page;
    }

    @Override
    public void generateContext() throws IOException {
        // _page is appended as a plain number, so the no-argument constructor yields a path ending
        // in /0.
        _url.setPath("/ajax/v2/tv/seasons/" + _page);
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() {
        try {
            String page = execue().body().string();
            Document d = Jsoup.parse(page);
            Elements elements = d.select(".dropdown-item");
            TVSeasons[] tvSeason = TVSeasons.parse(elements);
            return DataMap.succ(tvSeason);
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
