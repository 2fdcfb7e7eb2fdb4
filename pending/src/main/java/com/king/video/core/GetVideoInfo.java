/*
 * Loads the detail page at the path held by a SearchRelation and has that same relation parse the
 * #main-wrapper section. The result is whatever parseOther returns for the caller's instance.
 */
package com.king.video.core;

import com.king.video.entity.DataMap;
import com.king.video.entity.SearchRelation;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetVideoInfo extends BaseOperation {

    SearchRelation _relation;
    public GetVideoInfo(SearchRelation relation){
        _relation = relation;
    }

    @Override
    public void generateContext() throws IOException {
        // The relation's path is set as it is; a null relation throws here.
        _url.setPath(_relation.path );
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() {
        try {
            String page = execue().body().string();
            Document d = Jsoup.parse(page);
            Elements elements = d.select("#main-wrapper");
            return DataMap.succ(_relation.parseOther(elements));
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
