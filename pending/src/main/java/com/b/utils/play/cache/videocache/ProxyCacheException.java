/*
 * Checked proxy-cache error whose two constructors pass the message with a fixed suffix through
 * b_2.a before it reaches Exception.
 */
package com.b.utils.play.cache.videocache;

import androidx.concurrent.futures.b_2;

/**
 * Base error for proxy.
 */
public class ProxyCacheException extends Exception {
    public ProxyCacheException(String message) {
        super(b_2.a(message, ". Version: 8.1.2"));
    }

    public ProxyCacheException(String message, Exception cause) {
        super(b_2.a(message, ". Version: 8.1.2"), cause);
    }
}
