/*
 * Part of the replacement for the private play-source resolver SDK (com.k.p), which no registry serves:
 * a subtitle track the resolver found for a video, as the app's callers read it (label and url).
 */
package com.k.p.pojo;

public class SubjectInfo {
    public String label;
    public String url;

    public SubjectInfo(String label, String url) {
        this.label = label;
        this.url = url;
    }
}
