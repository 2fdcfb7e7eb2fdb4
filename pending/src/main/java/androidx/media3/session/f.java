/*
 * Two static helpers: a checks the interface token of an incoming Parcel and reads a controller
 * binder from it, and b appends three values to sb and passes the text, with tag, to logger.c.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.Parcel;

public final class f {
    public static IMediaController a(Parcel parcel, String str) {
        // A mismatched token makes enforceInterface throw SecurityException before the binder is
        // read.
        parcel.enforceInterface(str);
        return IMediaController.Stub.asInterface(parcel.readStrongBinder());
    }

    public static void b(com.applovin.impl.mediation.g_2 entry, StringBuilder sb, String str, Bundle bundle, com.applovin.impl.sdk.y_2 logger, String tag) {
        sb.append(com.applovin.impl.mediation.g_2.b(entry));
        sb.append(str);
        sb.append(bundle);
        logger.c(tag, sb.toString());
    }
}
