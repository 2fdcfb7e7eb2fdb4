/*
 * Runs a name search by requesting /search/ followed by the given name. A fresh SearchRelation's
 * parse turns each .flw-item card on the result page into entries.
 */
package com.king.video.core;

import com.king.video.entity.DataMap;
import com.king.video.entity.SearchRelation;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class SearchByName extends BaseOperation {

    String _name;
    public SearchByName(String name){
        _name = name;
    }

    @Override
    public void generateContext() throws IOException {
        // The name goes into the path exactly as passed in.
        _url.setPath("/search/" + _name);
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() {
        try {
            String page = execue().body().string();
            Document d = Jsoup.parse(page);
            Elements elements = d.select(".flw-item");
            return DataMap.succ(new SearchRelation().parse(elements));
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
