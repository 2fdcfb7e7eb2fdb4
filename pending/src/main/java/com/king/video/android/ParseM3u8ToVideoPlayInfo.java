/*
 * Downloads a master playlist from the given URI and parses it with VideoPlayInfo.parse(URI,
 * String), which needs the same URI to derive each variant's host, path and player address.
 */
package com.king.video.android;

import com.king.video.android.entity.VideoPlayInfo;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.net.URI;

import okhttp3.Response;

public class ParseM3u8ToVideoPlayInfo extends BaseOperation {

    private URI _uri;

    public ParseM3u8ToVideoPlayInfo(URI  uri ){
        _uri = uri;
    }

    @Override
    public void generateContext()
            throws IOException {

        _build.url(  _uri.toString());

    }


    @Override
    public DataMap getData() {
        try {
            Response response = execue();
            String body = response.body().string();

            return DataMap.succ(VideoPlayInfo.parse(_uri,body));

        } catch (IOException | NoSuchElementException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
