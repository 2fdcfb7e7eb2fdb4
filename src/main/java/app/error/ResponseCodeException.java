/*
 * Wraps an existing ResCodeInfo in a ResponseException whose message is null.
 */
package app.error;

import com.k.p.pojo.ResCodeInfo;

public final class ResponseCodeException extends ResponseException{

    public ResponseCodeException(ResCodeInfo resCodeInfo) {
        super(null);
        this.resCodeInfo = resCodeInfo;
    }
}
