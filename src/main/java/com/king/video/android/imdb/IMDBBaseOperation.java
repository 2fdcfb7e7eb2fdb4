/*
 * Shared request code for the IMDb lookups. Subclasses fill _url and _build in generateContext,
 * and execue() calls it, builds the request, sets 30-second timeouts and runs it on a client built
 * from _client. The constructor presets the host, HTTPS and an optional base URL from stored
 * config, installs the default trust manager and adds a User-Agent with a random build id. Call
 * setProxy before execue(), since the client is only built there.
 */
package com.king.video.android.imdb;

import android.text.TextUtils;
import app.config2.AppConfig;
import com.king.net.Pojo.HttpProtocolType;
import com.king.net.Pojo.HttpUrlUtils;
import com.king.net.RequestProxy;
import com.king.video.entity.DataMap;

import buildinfo.BuildInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import buildlist.BuildInfoList;

import okhttp3.Authenticator;
import okhttp3.Call;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class IMDBBaseOperation {

    /**
     * execue() calls this right before building the request, so it must put the final URL on
     * _build.
     */
    public abstract void generateContext() throws IOException;
    public abstract DataMap getData() throws IOException;

    protected OkHttpClient.Builder _client = new OkHttpClient().newBuilder();
    protected Request.Builder _build = new Request.Builder();
    protected HttpUrlUtils _url;

    public IMDBBaseOperation() {
        _url   = new HttpUrlUtils();
        _url.setHost("www.imdb.com");
        _url.setProtocolType(HttpProtocolType.HTTPS);
        // The "imdb_url" setting points the lookups at another server (e.g. the backend replacement).
        _url.setBaseUrl(AppConfig.INSTANCE.getMmkv().decodeString("imdb_url", null));
        try {
            setSSLVerify();
            addHeader();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    private void addHeader(){
        ArrayList<BuildInfo> buildInfos = BuildInfoList.items;
        // BuildInfoList.items needs at least one entry, because with none nextInt(0)
        // throws.
        int i = buildInfos.size();
        // any entry may be picked
        int i2 = 0 + new Random().nextInt(i - 0);
        BuildInfo current = buildInfos.get(i2);

        StringBuilder sb = new StringBuilder();
        sb.append("Mozilla/5.0 (Linux; U; Android 8.1.0; en-us; BLA-AL00 Build/");
        sb.append(current.buildId);
        sb.append(") AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/57.0.2987.132 ");
        _build.addHeader("User-Agent", sb.toString());
    }
    /**
     * Reads the gzip stream into memory in 4096-byte chunks and decodes the bytes with the
     * platform default charset; the caller still owns the stream and must close it.
     */
    public String decompressGZIP(final InputStream is) throws IOException {
        final InputStream gzipStream = new GZIPInputStream(is);
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final byte[] data = new byte[4096];
        int bytesRead = 0;
        while ((bytesRead = gzipStream.read(data)) > 0) {
            bos.write(data, 0, bytesRead);
        }
        return new String(bos.toByteArray());
    }
    public Response execue() throws IOException {
        generateContext();

        Request request = _build.build();
        _client.connectTimeout(30, TimeUnit.SECONDS);
        _client.readTimeout(30, TimeUnit.SECONDS);
        _client.writeTimeout(30, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = _client.build();
        Call call = okHttpClient.newCall(request);

        // execute() blocks the calling thread. The caller must close the Response, which
        // subclasses do by calling body().string().
        return call.execute();
    }

    public void setProxy(RequestProxy requestProxy){
        if (requestProxy != null) {
            InetSocketAddress proxyAddr = new InetSocketAddress(requestProxy.getHostAddress(), requestProxy.getPort());
            Proxy proxy = new Proxy(requestProxy.getType(), proxyAddr);
            _client.proxy(proxy);
            if (!TextUtils.isEmpty(requestProxy.getUserName())) {
                Authenticator authenticator = new Authenticator() {
                    @Nullable
                    @Override
                    public Request authenticate(@Nullable Route route, @NotNull Response response) throws IOException {
                        // Returning null for any code other than 407 tells OkHttp not to retry the
                        // challenge.
                        if (response.code() != 407) {
                            return null;
                        }
                        String credential = Credentials.basic(requestProxy.getUserName(), requestProxy.getPassword());
                        return response.request().newBuilder().header("Proxy-Authorization", credential).build();
                    }
                };
                // The same authenticator is registered for server and proxy challenges, but it only
                // answers proxy (407) challenges.
                _client.authenticator(authenticator);
                _client.proxyAuthenticator(authenticator);
            }
        }
    }

    public void setSSLVerify() throws NoSuchAlgorithmException, KeyManagementException {
        // set up secure connection
        SSLContext ctx = SSLContext.getInstance("TLSv1.2");

        // Initialising with a null KeyStore loads the platform's default trusted certificates; the
        // first trust manager is then cast to X509TrustManager.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            tmf.init((KeyStore) null);
        } catch (KeyStoreException e) {
            throw new KeyManagementException(e);
        }
        X509TrustManager tm = (X509TrustManager) tmf.getTrustManagers()[0];
        ctx.init(null, new TrustManager[]{tm}, null);
        _client.sslSocketFactory(ctx.getSocketFactory(), tm);
    }

}
