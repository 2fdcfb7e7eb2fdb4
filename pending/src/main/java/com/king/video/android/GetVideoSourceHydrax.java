/*
 * Reads the get_link record for one id from a fixed host and returns only its link string.
 * generateContext builds the GET address with the id in the path, and getData runs it and pulls
 * out the link field.
 */
package com.king.video.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.z_2;
import com.king.video.entity.DataMap;

import java.io.IOException;

import okhttp3.Response;

public class GetVideoSourceHydrax extends  BaseOperation {

    String _id;

    public GetVideoSourceHydrax(String id){
        _id = id;
    }

    @Override
    public void generateContext()
            throws IOException {


        _url.setHost("myflixer.to");

        _url.setPath("/ajax/get_link/" + _id);


        String urlPath = _url.build();
        _build.url(  urlPath);



    }

    @Override
    public DataMap getData() {
        try {
            Response response = execue();
            String string = response.body().string();
            JSONObject jsonObject = JSON.parseObject(string);
            String link = jsonObject.getString("link");
            if(!z_2.f(link)){
                return DataMap.succ(link);
            }
            // The raw reply text goes into the message, so a reply without a usable link can be
            // inspected.
            return DataMap.fail("unknown data parse : " + string);
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }

    }
}
