/*
 * Looks up an IMDb title id from the suggestion service. generateContext builds a JSON path from
 * the title and uses the titles/ bucket whenever a year is given. getData scans the array under
 * "d" and returns the id of the first entry whose label or year matches, ignoring colons when
 * comparing labels.
 */
package com.king.video.android.imdb;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import android.text.TextUtils;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.util.Locale;

public class FindVideoId extends IMDBBaseOperation {

    private final String _year, _title;
    public FindVideoId(String title, String year) {
        _title = title;
        _year = year;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setHost("v2.sg.media-imdb.com");
        // The title must be non-empty, since its first character picks the path bucket. For
        // example, "The Matrix" with TextUtils.isEmpty(_year) false gives
        // /suggestion/titles/t/The_Matrix.json.
        String t = _title.replaceAll(" ", "_");
        if (TextUtils.isEmpty(_year)){
            _url.setPath("/suggestion/" + t.substring(0, 1).toLowerCase(Locale.ROOT) + "/" + t + ".json");
        }else {
            _url.setPath("/suggestion/titles/" + t.substring(0, 1).toLowerCase(Locale.ROOT) + "/" + t + ".json");
        }
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() throws IOException {
        // The network read is outside the try, so an IOException from execue() reaches the caller.
        // Parse errors become DataMap.fail carrying the raw body.
        String decryptContent = execue().body().string();
        try {
            JSONArray objDs = JSON.parseObject(decryptContent).getJSONArray("d");
            String videoID;
            if (objDs != null) {
                // An empty d array fails early with the same message used when nothing matches.
                if (objDs.size()<1) return DataMap.fail("not found video trailer source !");
                // For each entry the label test runs before the year test. For example, title
                // "Alien: Covenant" matches label "Alien Covenant" once colons are removed from
                // both.
                for (JSONObject f : (Iterable<JSONObject>) (Iterable) objDs) {
                    String l = f.getString("l");
                    String y = f.getString("y");
                    if (!TextUtils.isEmpty(l) && l.replaceAll(":","").equals(_title.replaceAll(":",""))) {
                        videoID = f.getString("id");
                        if (!TextUtils.isEmpty(videoID)) return DataMap.succ(videoID);
                    }
                    if (!TextUtils.isEmpty(y) && y.equals(_year)) {
                        videoID = f.getString("id");
                        if (!TextUtils.isEmpty(videoID)) return DataMap.succ(videoID);
                    }
                }
            }
        }catch (Throwable e){
            return DataMap.fail("error parse Data : " + decryptContent);
        }
        return DataMap.fail("not found video trailer source !");
    }
}
