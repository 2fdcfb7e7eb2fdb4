/*
 * Asks a fixed streaming host's API for the playable address of one stream and returns it as a URI
 * inside a DataMap. generateContext fills the inherited _url and _build request state with a POST
 * that carries the stream id, and getData sends it through execue and reads the JSON reply. A
 * successful reply yields result.file, or else result.Original.file. Any other outcome becomes a
 * failure that carries the reply's message or the I/O error text.
 */
package com.king.video.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.z_2;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GetVideoM3u8ByStreamID extends BaseOperation {
    
    private String _streamID;



    public GetVideoM3u8ByStreamID(String streamID) {
        _streamID = streamID;
    }

    @Override
    public void generateContext() throws IOException {

        _url.setHost("streamlare.com");
        _url.setPath("/api/video/stream/get");



        // The body is encoded as UTF-8 bytes and labelled as JSON with that charset.
        RequestBody body = RequestBody.create(("" + _streamID + "").getBytes(StandardCharsets.UTF_8),MediaType.get("application/json;charset=UTF-8"));

        _build.post(body);

        _build.addHeader("X-Requested-With", "XMLHttpRequest");
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() {
        try {
            Response response = execue();
            String body = response.body().string();
            JSONObject jsonObject = (JSONObject)JSON.parse(body);

            String status = jsonObject.getString("status");

            if("success".equals(status)){

                JSONObject result = jsonObject.getJSONObject("result");

                String file = result.getString("file");
                if(!z_2.f(file)) {

                    return DataMap.succ(URI.create(file));
                }
                // This is reached only when the top-level file was rejected, and a reply without
                // an Original object goes straight to the failure below.
                JSONObject original = result.getJSONObject("Original");
                if(null != original){
                    file = original.getString("file");
                    if(!z_2.f(file)) {

                        return DataMap.succ(URI.create(file));
                    }

                }

                return DataMap.fail(jsonObject.getString("message"));

            }else{
                return DataMap.fail(jsonObject.getString("message"));

            }
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
