package com.b.utils.play.cache.videocache;

import java.io.InterruptedIOException;

/**
 * Proxy cache error caused by an interruption.
 */
public class InterruptedProxyCacheException extends ProxyCacheException {
    /**
     * A separate type lets callers tell interrupted I/O apart from other proxy failures.
     */
    public InterruptedProxyCacheException(String message, InterruptedIOException cause) {
        super(message, cause);
    }
}
