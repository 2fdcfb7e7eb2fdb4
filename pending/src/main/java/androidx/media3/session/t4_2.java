/*
 * Runnable with five captured values, whose int code picks one of two static calls that each take
 * all five in constructor order. The Serializable slot holds whatever that position needs: an
 * AtomicInteger in one branch and a String in the other.
 */
package androidx.media3.session;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media3.common.Timeline;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class t4_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Serializable e;
    public final Object f;
    public final Object g;
    public final Object h;

    public t4_2(Object obj, Serializable serializable, Object obj2, Object obj3, Object obj4, int i) {
        this.c = i;
        this.d = obj;
        this.e = serializable;
        this.f = obj2;
        this.g = obj3;
        this.h = obj4;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object obj = this.h;
        Object obj2 = this.g;
        Object obj3 = this.f;
        Serializable serializable = this.e;
        Object obj4 = this.d;
        // Code 0 reads the values as a broadcast callback, an AtomicInteger, two Lists and a
        // Timeline. Any other code reads them as a Context, a String, a MediaSessionCompat.Token,
        // a MediaControllerCompat and a com.google.common.util.concurrent.p_2 for SessionToken.a.
        switch (i) {
            case 0:
                MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.a((MediaSessionLegacyStub.ControllerLegacyCbForBroadcast) obj4, (AtomicInteger) serializable, (List) obj3, (List) obj2, (Timeline) obj);
                return;
            default:
                SessionToken.a((Context) obj4, (String) serializable, (MediaSessionCompat.Token) obj3, (MediaControllerCompat) obj2, (com.google.common.util.concurrent.p_2) obj);
                return;
        }
    }
}
