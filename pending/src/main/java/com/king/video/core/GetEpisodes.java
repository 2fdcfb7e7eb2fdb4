/*
 * Fetches the episode list for a TV season or a movie and maps each link to a VideoEpisodes
 * record. generateContext picks the endpoint from the VideoType. getData copies data-id, title and
 * href from every anchor inside the .nav-item elements.
 */
package com.king.video.core;

import com.king.video.android.entity.VideoEpisodes;
import com.king.video.android.entity.VideoType;
import com.king.video.entity.DataMap;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetEpisodes extends BaseOperation {

    VideoType _type;
    long _videoID;
    public GetEpisodes(VideoType type, long epid){
        _type = type;
        _videoID = epid;
    }

    @Override
    public void generateContext() throws IOException {
        // Only VideoType.TV uses the season endpoint; every other type uses the movie endpoint
        // with the same numeric id. A null _type throws here.
        if (_type.equals(VideoType.TV))
            _url.setPath("/ajax/v2/season/episodes/" + _videoID);
        else
            _url.setPath("/ajax/movie/episodes/" + _videoID );
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() {
        try {
            String page = execue().body().string();
            Document d = Jsoup.parse(page);
            Elements elements = d.select(".nav-item").select("a");
            VideoEpisodes[] episodesS;
            // No anchors gives an empty array rather than null, so callers can loop over the
            // payload without a check.
            if (elements.size()>0){
                episodesS = new VideoEpisodes[elements.size()];
                for (int i=0,j=episodesS.length;i<j;i++){
                    episodesS[i] = new VideoEpisodes();
                    // Jsoup returns "" for a missing attribute, so fields are never null.
                    episodesS[i].id = elements.get(i).attr("data-id");
                    episodesS[i].title = elements.get(i).attr("title");
                    episodesS[i].path = elements.get(i).attr("href");
                }
            }else {
                episodesS = new VideoEpisodes[0];
            }
            return DataMap.succ(episodesS);
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
