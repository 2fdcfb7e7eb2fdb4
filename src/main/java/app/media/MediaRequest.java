/*
 * Carries the settings for loading one media item from either a URL, with headers and a MIME type,
 * or an already opened BufferedInputStream. Fields a constructor does not set stay null: the
 * stream constructor leaves url null, and the URL constructor leaves stream null. Both
 * constructors overwrite the default scale of 1.0.
 */
package app.media;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.Map;

public final class MediaRequest {
    public final File file;
    public final boolean compressed;
    public final boolean cacheEnabled;
    public final Map<String, String> headers;
    public final String mimeType;
    public float scale = 1.0f;
    public String url;
    public BufferedInputStream stream;

    public MediaRequest(String url, Map<String, String> headers, boolean cacheEnabled, float scale, boolean compressed, File file, String mimeType) {
        this.url = url;
        this.headers = headers;
        this.cacheEnabled = cacheEnabled;
        this.scale = scale;
        this.compressed = compressed;
        this.file = file;
        this.mimeType = mimeType;
    }

    public MediaRequest(BufferedInputStream stream, Map headers, boolean cacheEnabled, float scale, boolean compressed, File file) {
        this.headers = headers;
        this.cacheEnabled = cacheEnabled;
        this.scale = scale;
        this.compressed = compressed;
        this.file = file;
        this.mimeType = null;
        this.stream = stream;
    }
}
