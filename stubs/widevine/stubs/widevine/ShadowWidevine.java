package stubs.widevine;

import android.media.MediaDrm;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A plain stand-in for the device's Widevine DRM module, which this host (Robolectric) has none of: a shadow of
 * {@link MediaDrm} that supports the Widevine scheme and reports this device's fixed unique id
 * ({@link MediaDrm#PROPERTY_DEVICE_UNIQUE_ID}), as a phone's module does. Registered for the start and all
 * tests in src/test/resources/robolectric.properties.
 */
@Implements(MediaDrm.class)
public class ShadowWidevine {
    private static final UUID WIDEVINE_UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
    private static final byte[] DEVICE_UNIQUE_ID = "robolectric-host-widevine-device".getBytes(StandardCharsets.US_ASCII);

    @Implementation
    protected static boolean isCryptoSchemeSupportedNative(byte[] uuid, String mimeType, int securityLevel) {
        ByteBuffer widevine = ByteBuffer.allocate(16).putLong(WIDEVINE_UUID.getMostSignificantBits())
            .putLong(WIDEVINE_UUID.getLeastSignificantBits());
        return Arrays.equals(uuid, widevine.array());
    }

    @Implementation
    protected byte[] getPropertyByteArray(String propertyName) {
        if (!MediaDrm.PROPERTY_DEVICE_UNIQUE_ID.equals(propertyName))
            throw new IllegalArgumentException("no property " + propertyName);
        return DEVICE_UNIQUE_ID.clone();
    }
}
