/*
 * Defers one of four static callbacks until run(), storing a target and a value whose expected
 * types depend on the selector c.
 */
package androidx.media3.session;

import android.os.ResultReceiver;

import androidx.media3.common.util.Consumer;

import java.util.List;

public final class e3_2 implements Runnable {
    // Selects which deferred callback runs.
    public final int c;
    public final Object d;
    public final Object e;

    public e3_2(int i, Object target, Object value) {
        this.c = i;
        this.d = target;
        this.e = value;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object value = this.e;
        Object target = this.d;
        // The constructor accepts any objects, so a target and value that do not fit the chosen
        // branch throw ClassCastException here rather than at construction.
        switch (i) {
            case 0:
                MediaLibraryServiceLegacyStub.BrowserLegacyCb.a((MediaLibraryServiceLegacyStub.BrowserLegacyCb) target, (List) value);
                return;
            case 1:
                MediaSessionImpl.f((MediaSessionImpl) target, (com.google.common.util.concurrent.p_2) value);
                return;
            case 2:
                MediaSessionLegacyStub.c((com.google.common.util.concurrent.ListenableFuture) target, (ResultReceiver) value);
                return;
            default:
                // Any selector besides 0, 1 and 2 lands here, with the target read as a Consumer
                // and the value as the browser listener.
                MediaBrowser.b((Consumer) target, (MediaBrowser.Listener) value);
                return;
        }
    }
}
