/*
 * Legacy SessionTask that runs one of two static MediaSessionLegacyStub helpers for the controller
 * it is given.
 */
package androidx.media3.session;

public final class q4_2 implements MediaSessionLegacyStub.SessionTask {
    public final int c;
    public final MediaSessionLegacyStub d;

    public q4_2(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.c = i;
        this.d = mediaSessionLegacyStub;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controller) {
        int i = this.c;
        MediaSessionLegacyStub mediaSessionLegacyStub = this.d;
        // Code 0 goes to n and any other code goes to h. Both receive the stub captured at
        // construction, so only the helper differs.
        switch (i) {
            case 0:
                MediaSessionLegacyStub.n(mediaSessionLegacyStub, controller);
                return;
            default:
                MediaSessionLegacyStub.h(mediaSessionLegacyStub, controller);
                return;
        }
    }
}
