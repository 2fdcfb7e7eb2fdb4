package com.king.net.Pojo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a request URL from a protocol, a host (which may carry ":port"), a path and query
 * parameters.
 */
public class HttpUrlUtils {
    private HttpProtocolType protocolType = HttpProtocolType.HTTPS;
    private String host = "";
    private String path = "";
    private final Map<String, Object> queryParams = new LinkedHashMap<>();

    public void setProtocolType(HttpProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    public HttpProtocolType getProtocolType() {
        return protocolType;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Takes protocol and host (with its port) from a base URL such as "http://127.0.0.1:8080"; a
     * blank value changes nothing.
     */
    public void setBaseUrl(String baseUrl) {
        if (baseUrl == null || baseUrl.trim().isEmpty()) return;
        String url = baseUrl.trim();
        int schemeEnd = url.indexOf("://");
        if (schemeEnd >= 0) {
            protocolType = url.substring(0, schemeEnd).equalsIgnoreCase("http") ? HttpProtocolType.HTTP : HttpProtocolType.HTTPS;
            url = url.substring(schemeEnd + 3);
        }
        while (url.endsWith("/")) url = url.substring(0, url.length() - 1);
        host = url;
    }

    public void addQueryParam(String key, Object value) {
        queryParams.put(key, value);
    }

    public String build() {
        StringBuilder sb = new StringBuilder();
        sb.append(protocolType.scheme).append("://").append(host);
        if (path != null && !path.isEmpty()) {
            if (!path.startsWith("/")) sb.append('/');
            sb.append(path);
        }
        boolean first = true;
        for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
            sb.append(first ? '?' : '&');
            first = false;
            sb.append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return build();
    }
}
