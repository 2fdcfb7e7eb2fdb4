/*
 * Resolves a media address to its redirect target: generateContext requests the given URI with
 * redirect following turned off, and getData returns the Location header of a 302 reply as a URI.
 */
package com.king.video.android;

import com.android.billingclient.api.z_2;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.net.URI;

import okhttp3.Response;

public class GetVideoMP4PlayAdd extends BaseOperation {
    private String _uriAdd;
    private String _host;
    private String _path;
    private String _token;

    public GetVideoMP4PlayAdd(URI uri){
        _uriAdd = uri.toString();
    }

    @Override
    public void generateContext() throws IOException {
        _build.url(_uriAdd);
        // Without this the client would follow the redirect itself, and the 302 with its Location
        // header would never reach getData.
        _client.followRedirects(false);
    }

    @Override
    public DataMap getData() {

        try {
            Response response = execue();

            // Only 302 counts, so other redirect codes such as 301 or 307 fall through to the
            // failure below.
            if(response.code() == 302) {
                String location = response.header("Location");
                if(!z_2.f(location)) {

                    return DataMap.succ(URI.create(location));
                }

            }


            return DataMap.fail("Response code[" + response.code() + "]  : " + response.body().string());
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
