/*
 * Checked subtitle-parsing error that keeps its message in a public final field and returns that
 * field as its localized message.
 */
package com.b.utils.subtitle.exception;

public class FatalParsingException extends Exception {

    private static final long serialVersionUID = 6798827566637277804L;
    public final String message;

    public FatalParsingException(String msg) {
        super(msg);
        this.message = msg;
    }

    @Override
    public final String getLocalizedMessage() {
        return message;
    }
}
