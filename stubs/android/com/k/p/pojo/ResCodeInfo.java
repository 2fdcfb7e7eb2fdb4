/*
 * Part of the replacement for the private play-source resolver SDK (com.k.p), which no registry serves:
 * why one platform gave no source (reported by the app with the failure event).
 */
package com.k.p.pojo;

public class ResCodeInfo {
    public int code;
    public String name;
    public String platform;

    public ResCodeInfo() {}

    public ResCodeInfo(int code, String name, String platform) {
        this.code = code;
        this.name = name;
        this.platform = platform;
    }

    public int getCode() { return code; }
    public String getName() { return name; }
    public String getPlatform() { return platform; }
}
