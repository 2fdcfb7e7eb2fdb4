/*
 * Implements another set of callback interfaces in one class, where an int selector set in the
 * constructor picks the branch in the methods that switch on it, while the other methods run one
 * fixed body. Enabling selector 14 queues a background task on the SDK executor. Enabling any
 * other selector starts a repeating scheduler task, but only if a static atomic flag was not
 * already set. The bundle factories, the consumer and the second factory dispatch on the selector
 * with a catch-all default, and onError has an empty body.
 */
package androidx.constraintlayout.core.state;

import android.os.Bundle;
import android.util.JsonReader;

import androidx.media3.common.Bundleable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.HeartRating;
import androidx.media3.common.Player;
import androidx.media3.common.StreamKey;
import androidx.media3.common.ThumbRating;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.h_2;
import com.facebook.internal.s_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import common.ErrorListener;
import databinding.ActivityVideoBinding;
import handlers.Dispatcher;
import layout.SpanSizeLookup;
import monitor.Scheduler;
import monitor.WindowStyleHelper;
import parsing.JsonParsers;
import registry.Registry;
import sdk.SdkConfig;
import sdk.SdkState;
import tasks.BackgroundTask;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class d_2 implements Interpolator, Bundleable.Creator, ListenerSet.IterationFinishedEvent, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Dispatcher.Callback, com.applovin.exoplayer2.g_2.a_2, h_2, s_2.a_2, ErrorListener, JsonParsers.ObjectParser, Continuation, SpanSizeLookup {
    // Selects which callback body the shared methods run.
    public final int c;

    /**
     * Any int is stored; values with no matching case run each switch's default branch.
     */
    public d_2(int n) {
        this.c = n;
    }

    @Override
    public final void onError(Exception exc) {
    }

    @Override // parsing.JsonParsers.ObjectParser
    public final Object parse(JsonReader jsonReader) {
        return JsonParsers.readEntry(jsonReader);
    }

    @Override // com.facebook.internal.s_2.a_2
    public final void e(boolean enabled) {
        // Both branches act only when the flag is true.
        switch (this.c) {
        case 14:
            if (enabled) {
                ConcurrentHashMap entries = Registry.entries;
                BackgroundTask backgroundTask = new BackgroundTask(1);
                // Any exception thrown while submitting, such as a rejected execution, is caught
                // here, so the caller never sees a submission failure.
                try {
                    SdkConfig.getExecutor().execute(backgroundTask);
                } catch (Exception e) {
                }
            }
            return;
        default:
            if (enabled) {
                AtomicBoolean started = WindowStyleHelper.started;
                // The class lock together with getAndSet lets only the first enabling call
                // schedule the task. Later calls find the flag already true and do nothing.
                synchronized (WindowStyleHelper.class) {
                    if (!WindowStyleHelper.started.getAndSet(true)) {
                        SdkConfig config = SdkConfig.INSTANCE;
                        // Setup runs only if the SDK is ready at that moment, but the polling task
                        // is scheduled either way.
                        if (SdkState.isReady()) {
                            WindowStyleHelper.setUp();
                        }
                        // The task starts with no initial delay and repeats 500 ms after each run
                        // finishes, because fixed-delay timing waits for a run to complete.
                        Scheduler.executor.scheduleWithFixedDelay(Scheduler.task, 0L, 500, TimeUnit.MILLISECONDS);
                    }
                }
            }
            return;
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle_2(Bundle bundle) {
        // Selector 1 decodes a heart rating, 2 a stream key, 3 player commands and 4 a thumb
        // rating. Every other value, such as 0 or 5, decodes tracks.
        switch (this.c) {
        case 1:
            return HeartRating.b(bundle);
        case 2:
            return StreamKey.fromBundle(bundle);
        case 3:
            return Player.Commands.a(bundle);
        case 4:
            return ThumbRating.b(bundle);
        default:
            return Tracks.a(bundle);
        }
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() {
        return DefaultExtractorsFactory.c();
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return Transition.b(f);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.n0((AnalyticsListener) obj, flagSet);
    }

    /**
     * The Task argument is ignored, and the result is always the boxed integer 403 whatever the
     * task's outcome.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Object lock = ActivityVideoBinding.lock;
        return 403;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Selector 7 tells a DRM dispatcher that keys were restored. Other values cast to the
        // second listener type, so an object of the wrong type throws ClassCastException.
        switch (this.c) {
        case 7:
            ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
            return;
        default:
            ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
            return;
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Selectors 10 and 11 use their own factories; anything else uses the default one.
        switch (this.c) {
        case 10:
            return ab_2.e_2.b(bundle);
        case 11:
            return an.a_2.b(bundle);
        default:
            return com.applovin.exoplayer2.i.a_2.b(bundle);
        }
    }
}
