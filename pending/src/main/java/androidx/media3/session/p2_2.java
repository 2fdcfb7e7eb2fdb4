/*
 * Runnable whose int code selects one of two deferred static calls on the two stored objects.
 */
package androidx.media3.session;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public final class p2_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public p2_2(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object obj = this.e;
        Object obj2 = this.d;
        // Code 0 reads the pair as a legacy controller and a MediaSessionCompat.Token. Every other
        // code reads them as a com.google.common.util.concurrent.p_2 and a List for
        // MediaLibraryServiceLegacyStub.b.
        switch (i) {
            case 0:
                MediaControllerImplLegacy.y((MediaControllerImplLegacy) obj2, (MediaSessionCompat.Token) obj);
                return;
            default:
                MediaLibraryServiceLegacyStub.b((com.google.common.util.concurrent.p_2) obj2, (List) obj);
                return;
        }
    }
}
