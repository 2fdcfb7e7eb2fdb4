package app.crypto;

import java.io.ByteArrayOutputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;

/**
 * Buffers bytes and feeds them to a MAC on request, so the caller can hold back a trailing part.
 */
public final class MacBuffer {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(4096);
    public final Mac mac;
    public final int macLength;

    public MacBuffer(String algorithm) {
        try {
            this.mac = Mac.getInstance(algorithm);
            this.macLength = this.mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    // Feeds the buffered bytes, except the last tailLength ones, to the MAC in 16-byte blocks and keeps only those last bytes in the buffer.
    public final void updateMac(int tailLength) {
        ByteArrayOutputStream byteArrayOutputStream = this.buffer;
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // If tailLength exceeds the buffered size, length goes negative and nothing is fed. All
        // buffered bytes are then kept as the tail.
        int length = bytes.length - tailLength;
        int offset = 0;
        while (offset < length) {
            int next = offset + 16;
            // The last chunk may be short. For 40 bytes to feed, the chunks are 16, 16 and 8.
            this.mac.update(bytes, offset, next <= length ? 16 : length - offset);
            offset = next;
        }
        byteArrayOutputStream.reset();
        int keep = Math.max(length, 0);
        byteArrayOutputStream.write(bytes, keep, bytes.length - keep);
    }
}
