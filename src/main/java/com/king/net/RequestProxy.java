package com.king.net;

import java.net.Proxy;

/** A proxy for scraper requests, with optional Basic credentials. */
public class RequestProxy {
    private final Proxy.Type type;
    private final String hostAddress;
    private final int port;
    private final String userName;
    private final String password;

    public RequestProxy(Proxy.Type type, String hostAddress, int port, String userName, String password) {
        this.type = type;
        this.hostAddress = hostAddress;
        this.port = port;
        this.userName = userName;
        this.password = password;
    }

    public RequestProxy(Proxy.Type type, String hostAddress, int port) {
        this(type, hostAddress, port, null, null);
    }

    public Proxy.Type getType() {
        return type;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public int getPort() {
        return port;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
