/*
 * Runnable that defers one static call on the stored object, with the int code picking the target.
 */
package androidx.media3.session;

public final class o1_2 implements Runnable {
    public final int c;
    public final Object d;

    public o1_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object obj = this.d;
        // Code 0 casts the object to MediaControllerImplBase, and any other code casts it to
        // MediaSessionImpl, so the code and object must be paired to match.
        switch (i) {
            case 0:
                MediaControllerImplBase.d1((MediaControllerImplBase) obj);
                return;
            default:
                MediaSessionImpl.s((MediaSessionImpl) obj);
                return;
        }
    }
}
