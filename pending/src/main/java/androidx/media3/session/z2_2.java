/*
 * Runnable that replays one of two legacy library-stub calls, passing its stored objects in order
 * after the stub. Tag 0 casts them to an AtomicReference, a controller, LibraryParams and a
 * ConditionVariable. Any other tag casts them to an AtomicInteger, a
 * com.google.common.collect.y_2, a List and a concurrent p_2.
 */
package androidx.media3.session;

import androidx.media3.common.util.ConditionVariable;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class z2_2 implements Runnable {

    public final int c;

    public final MediaLibraryServiceLegacyStub d;

    /**
     * Typed Serializable so both branches fit, since AtomicReference and AtomicInteger each
     * implement it.
     */
    public final Serializable e;

    public final Object f;

    public final Object g;

    public final Object h;

    public z2_2(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, Serializable serializable, Object first, Object second, Object third, int i) {
        this.c = i;
        this.d = mediaLibraryServiceLegacyStub;
        this.e = serializable;
        this.f = first;
        this.g = second;
        this.h = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                MediaLibraryServiceLegacyStub.i(this.d, (AtomicReference) this.e, (MediaSession.ControllerInfo) this.f, (MediaLibraryService.LibraryParams) this.g, (ConditionVariable) this.h);
                return;
            default:
                MediaLibraryServiceLegacyStub.g(this.d, (AtomicInteger) this.e, (com.google.common.collect.y_2) this.f, (List) this.g, (com.google.common.util.concurrent.p_2) this.h);
                return;
        }
    }
}
