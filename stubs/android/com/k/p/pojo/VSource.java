/*
 * Part of the replacement for the private play-source resolver SDK (com.k.p), which no registry serves:
 * a resolved play source: the platform it came from, its URLs by clarity, and its subtitle tracks.
 */
package com.k.p.pojo;

import java.util.List;
import java.util.Map;

public class VSource {
    private final String platform;
    private final Map<String, String> source;
    private final List<SubjectInfo> subject;

    public VSource(String platform, Map<String, String> source, List<SubjectInfo> subject) {
        this.platform = platform;
        this.source = source;
        this.subject = subject;
    }

    public String platform() { return platform; }

    /** Clarity name ("auto", "1080p"...) to URL. */
    public Map<String, String> source() { return source; }

    public List<SubjectInfo> subject() { return subject; }
}
