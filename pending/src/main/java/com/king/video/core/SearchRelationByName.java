/*
 * Sends the name as a keyword parameter to /ajax/search. It reads matches from the raw response
 * text with the RegexStr.SEARCH_RELATION pattern instead of parsing HTML, and SearchRelation.parse
 * consumes the Matcher.
 */
package com.king.video.core;

import com.king.video.entity.DataMap;
import com.king.video.entity.RegexStr;
import com.king.video.entity.SearchRelation;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchRelationByName extends BaseOperation {

    String _name;
    public SearchRelationByName(String name){
        _name = name;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setPath("/ajax/search");
        _build.url(_url.build());
        // A LinkedHashMap keeps the parameters in insertion order; here it holds only keyword,
        // which goes to the inherited addParam.
        LinkedHashMap<String,String> maps = new LinkedHashMap<>();
        maps.put("keyword", _name);
        addParam(maps);
    }

    @Override
    public DataMap getData() {
        try {
            String page = execue().body().string();
            Pattern p = Pattern.compile(RegexStr.SEARCH_RELATION);
            Matcher m = p.matcher(page);
            return DataMap.succ(new SearchRelation().parse(m));
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
