/*
 * Fetches a video page and reads the JSON embedded in the first script whose type is
 * application/json. It walks props.pageProps.videoPlaybackData.video into a TrailerInfo with id,
 * name, description, runtime and playback URLs. A page without that script fails with the whole
 * body, and one without videoPlaybackData fails with the video id.
 */
package com.king.video.android.imdb;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.video.android.imdb.pojo.PlayInfo;
import com.king.video.android.imdb.pojo.TrailerInfo;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryTrailerPlayInfo extends IMDBBaseOperation{

    final String videoId;
    public QueryTrailerPlayInfo(String videoId){
        this.videoId = videoId;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setPath("/video/" + videoId + "/");
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() throws IOException {
        String decryptContent = execue().body().string();
        // The lazy .*? stops at the first closing script tag, and since . does not match line
        // breaks, the JSON must sit on one line to match.
        Pattern p = Pattern.compile("type=\"application/json\">(.*?)</script>");
        Matcher m = p.matcher(decryptContent);
        if (m.find()){
            String json = m.group(1);
            // A root that is not an object, or missing props or pageProps keys, throws at runtime
            // instead of returning a failed DataMap.
            JSONObject props = ((JSONObject) JSON.parse(json)).getJSONObject("props");
            JSONObject pageProps = props.getJSONObject("pageProps");
            if (!pageProps.containsKey("videoPlaybackData")){
                return DataMap.fail("Not found source : " + this.videoId);
            }
            JSONObject videoObj = pageProps.getJSONObject("videoPlaybackData").getJSONObject("video");
            TrailerInfo trailerInfo = new TrailerInfo();
            trailerInfo.id = videoObj.getString("id");
            trailerInfo.name = videoObj.getJSONObject("name").getString("value");
            trailerInfo.des = videoObj.getJSONObject("description").getString("value");
            trailerInfo.timeLen = videoObj.getJSONObject("runtime").getIntValue("value");
            trailerInfo.plays = videoObj.getJSONArray("playbackURLs").toJavaList(PlayInfo.class);
            return DataMap.succ(trailerInfo);
        }
        return DataMap.fail("error parse Data : " + decryptContent);
    }
}
