/*
 * Downloads a playlist from a host, an optional port and a path, and turns it into a map keyed by
 * resolution through VideoPlayInfo.parse(String). GetVideoSource creates it from the file address
 * of its first source.
 */
package com.king.video.android;

import com.king.video.android.entity.Resolution;
import com.king.video.android.entity.VideoPlayInfo;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Objects;

import okhttp3.ResponseBody;

public class GetVideoPlayerList extends BaseOperation {


    String _host;
    String _token;
    int _port;


    public GetVideoPlayerList(String host,int port, String token){
        _host = host;
        _token = token;
        _port = port;
    }


    @Override
    public void generateContext() throws IOException {
        // a port of -1 means the URI carried no explicit port
        if (_port != -1) {
            // For host h and port 8443 the host becomes h:8443.
            _url.setHost(_host + ":" + _port);
        } else {
            _url.setHost(_host);
        }

        _url.setPath( _token);

        _build.url(_url.build());
    }



    @Override
    public DataMap getData() {

        try {
            ResponseBody body = execue().body();
            // A null body throws NullPointerException here, which this catch does not handle; when
            // GetVideoSource is the caller, its own catch turns it into a failure.
            Objects.requireNonNull(body);
            String string = body.string();


            LinkedHashMap<Resolution, VideoPlayInfo> videoList = VideoPlayInfo.parse(string);



            return DataMap.succ(videoList);
        } catch (IOException | NoSuchElementException e) {
            return DataMap.fail(e.getMessage());
        }
    }


}
