/*
 * Fetches the link record for one server id from a fixed host's get_link endpoint and returns it
 * as a StreamlareInfo. generateContext builds the GET address with the id in the path and a _token
 * query parameter, and getData runs it and maps the JSON reply onto the entity.
 */
package com.king.video.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.video.android.entity.StreamlareInfo;
import com.king.video.entity.DataMap;

import java.io.IOException;

import okhttp3.Response;

public class GetVideoPlayerByStreamlare extends BaseOperation{

    private long _serverID;

    public GetVideoPlayerByStreamlare(long serverID){
        _serverID = serverID;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setHost("myflixer.to");

        _url.setPath("/ajax/get_link/" + _serverID);
        _url.addQueryParam("_token","");

        _build.url(_url.build());
    }

    @Override
    public DataMap getData() {
        try {
            Response response = execue();

            JSONObject jsonObject = (JSONObject) JSON.parse(response.body().string());
            // fastjson fills type, link and title by matching key names to the public fields.
            StreamlareInfo streamlareInfo = jsonObject.toJavaObject(StreamlareInfo.class);

            return DataMap.succ(streamlareInfo);
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
