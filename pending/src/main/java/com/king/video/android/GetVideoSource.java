/*
 * Fetches the sources for one embed id and builds a VideoSource from two requests. generateContext
 * builds the getSources query with the id, token and number, plus an XMLHttpRequest header.
 * getData runs it, takes the first entry of sources and hands that entry's file address to
 * GetVideoPlayerList, which fetches the resolution list. The subtitles come from the tracks array
 * of the first reply.
 */
package com.king.video.android;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.king.video.android.entity.Resolution;
import com.king.video.android.entity.VideoPlayInfo;
import com.king.video.android.entity.VideoSource;
import com.king.video.entity.DataMap;
import com.king.video.entity.SubTitle;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.LinkedHashMap;

public class GetVideoSource extends  BaseOperation {

    String _id;
    String _token;
    int _number;

    public GetVideoSource(String id,String token,int number){
        _id = id;

        _token = token;
        _number = number;

    }


    private DataMap getVideoPlayList(JSONObject jsonObject)
            throws MalformedURLException {
        // android.net.Uri splits the file address so that GetVideoPlayerList can rebuild it from
        // host, port and path; the scheme, query and fragment are not passed on.
        Uri uri = Uri.parse(jsonObject.getString("file"));
        String host = uri.getHost();
        String path = uri.getPath();
        int port = uri.getPort();


        return
                new GetVideoPlayerList(host,port,path).getData();


    }

    @Override
    public void generateContext() throws IOException {
        _url.setPath( "ajax/embed-4/getSources");

        _url.addQueryParam("",_id);
        _url.addQueryParam("_token",_token);
        _url.addQueryParam("_number",_number);

        String urlPath = _url.build();
        _build.url(  urlPath);

        _build.addHeader("X-Requested-With", "XMLHttpRequest");


    }

    @Override
    public DataMap getData() {
        try {
            VideoSource videoSource = new VideoSource();
            String string = execue().body().string();
            JSONObject jsonObject = JSON.parseObject(string);


            DataMap videoPlayListData = getVideoPlayList(jsonObject.getJSONArray("sources").getJSONObject(0));
            // On failure the inner DataMap is returned as it is, so its message reaches the caller
            // unchanged.
            if(videoPlayListData.state){

                // The cast relies on the success value being the LinkedHashMap that
                // GetVideoPlayerList passes to DataMap.succ.
                videoSource.videoList = (LinkedHashMap<Resolution, VideoPlayInfo>) videoPlayListData.mapObj;
                JSONArray jsonArray = jsonObject.getJSONArray("tracks");

                videoSource.subTitles = jsonArray.toJavaList(SubTitle.class);

                return  DataMap.succ(videoSource);
            }else{
                return videoPlayListData;
            }


        } catch (IOException | NullPointerException | IndexOutOfBoundsException e) {
            // a reply without its sources or tracks is a failure too
            return DataMap.fail(e.getMessage());
        }
    }
}
