package com.king.net.Pojo;

/** The scheme of a {@link HttpUrlUtils} URL. */
public enum HttpProtocolType {
    HTTP("http"),
    HTTPS("https");

    public final String scheme;

    HttpProtocolType(String scheme) {
        this.scheme = scheme;
    }
}
