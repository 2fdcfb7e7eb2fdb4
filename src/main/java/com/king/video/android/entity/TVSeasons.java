/*
 * Holds a season's title and id, and builds an array of them from jsoup elements.
 */
package com.king.video.android.entity;

import org.jsoup.select.Elements;

public class TVSeasons {
    public String title;
    public String id;


    /**
     * Each element yields one entry at the same index, with its id from the data-id attribute and
     * its title from the element text; an empty selection gives an empty array.
     */
    public static TVSeasons[] parse(Elements elements){
        TVSeasons[] tvSeasons = new TVSeasons[elements.size()];
        for(int i = 0 ; i < elements.size(); ++ i){
            TVSeasons tvSeason = new TVSeasons();
            tvSeason.id = elements.get(i).attr("data-id");
            tvSeason.title = elements.get(i).text();
            tvSeasons[i] = tvSeason;
        }


        return tvSeasons;
    }


    @Override
    public String toString() {
        return "TVSeasons{" +
                "title='" + title + "" +
                id + "";
    }
}
