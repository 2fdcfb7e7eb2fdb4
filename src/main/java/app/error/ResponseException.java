/*
 * Base checked exception with a message and a public, mutable resCodeInfo field; subclasses assign
 * it after this constructor runs, and otherwise it stays null.
 */
package app.error;

import com.k.p.pojo.ResCodeInfo;

public class ResponseException extends Exception {
    public ResCodeInfo resCodeInfo;

    public ResponseException(String message) {
        super(message);
    }
}
