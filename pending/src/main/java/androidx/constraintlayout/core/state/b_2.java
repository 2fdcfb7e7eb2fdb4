/*
 * Implements many unrelated callback interfaces in one final class, with an int selector fixed at
 * construction choosing the body run by the methods that switch on it. Several methods ignore the
 * selector and do one fixed thing, such as returning a registrar's components, a fresh ArrayList
 * or a device-type label. The cursor mapper, the JSON parser, both bundle factories and the
 * boolean callback branch on the selector. A value not named in a switch runs that switch's
 * default branch. The only per-instance state is the immutable selector; the callbacks otherwise
 * read or write static state elsewhere.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.view.SurfaceView;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Bundleable;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PercentageRating;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;

import com.applovin.exoplayer2.aj;
import com.applovin.exoplayer2.ba_2;
import com.facebook.internal.s_2;
import com.facebook.internal.w_2;
import com.facebook.internal.y_2;
import com.google.firebase.components.ComponentRegistrar;
import com.inmobi.commons.utils.json.Constructor;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import common.Descriptor;
import components.ComponentLoader;
import mapping.LevelMapping;
import model.ContextInfo;
import model.ContextInfoFactory;
import parsing.JsonParsers;
import platform.ContextValueExtractor;
import sdk.SdkConfig;
import settings.SettingsCache;
import storage.HomeViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class b_2 implements Interpolator, Bundleable.Creator, DebugViewProvider, ListenerSet.Event, com.applovin.exoplayer2.g_2.a_2, s_2.a_2, HomeViewModel.Function, ComponentLoader.RegistrarHandler, ContextValueExtractor, JsonParsers.ObjectParser, Constructor, INativeTokenGeneratorListener {
    // Selects which callback body the shared methods run.
    public final int c;

    /**
     * Any int is accepted without a range check, so unmatched values take each switch's default
     * branch.
     */
    public b_2(int n) {
        this.c = n;
    }

    @Override // components.ComponentLoader.RegistrarHandler
    public final List process(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override // com.inmobi.commons.utils.json.Constructor
    public final Object construct() {
        return new ArrayList<>();
    }

    @Override // platform.ContextValueExtractor
    public final String extract(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Features are tested in a fixed order, so a device reporting several types gets the first
        // match: television beats watch, and watch beats automotive. The embedded feature is
        // queried only on API 26 and above. A device with none of these features gets the empty
        // string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle_2(Bundle bundle) {
        // Selector 1 builds an ad playback state, 3 a DRM config, 4 a percentage rating and 6 a
        // track group. Selectors 2 and 5, and any other value such as 0 or 7, decode a cue group.
        switch (this.c) {
        case 1:
            return AdPlaybackState.a(bundle);
        case 2:
        case 5:
        default:
            return CueGroup.a(bundle);
        case 3:
            return MediaItem.DrmConfiguration.a(bundle);
        case 4:
            return PercentageRating.b(bundle);
        case 6:
            return TrackGroup.a(bundle);
        }
    }

    @Override // androidx.media3.common.DebugViewProvider
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.b(width, height);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return Transition.c(f);
    }

    /**
     * The argument is cast without a check, so anything other than a Player.Listener throws
     * ClassCastException.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public final void onReady(String str) {
        // The generated token goes straight to the static in-memory store, with no null check
        // here.
        InMemoryTokenStorage.a(str);
    }

    @Override // storage.HomeViewModel.Function
    public final Object apply(Object obj) {
        // Selector 13 maps every remaining cursor row into a list. Any other selector advances the
        // cursor one row and reports whether a row existed.
        switch (this.c) {
        case 13:
            Cursor cursor = (Cursor) obj;
            Descriptor descriptor = HomeViewModel.descriptor;
            ArrayList arrayList = new ArrayList<>();
            // Reading starts at the cursor's current position, so rows already passed are skipped;
            // an empty cursor yields an empty list.
            while (cursor.moveToNext()) {
                ContextInfo.Builder builder = ContextInfoFactory.builder();
                // Column indexes are fixed: 1 is the name, 2 the numeric level and 3 the Base64
                // payload. Column 0 is never read.
                builder.setName(cursor.getString(1));
                builder.setLevel(LevelMapping.fromValue(cursor.getInt(2)));
                String encoded = cursor.getString(3);
                // A null column leaves the payload null instead of being decoded; flag 0 is
                // Base64.DEFAULT.
                builder.payload = encoded == null ? null : Base64.decode(encoded, 0);
                arrayList.add(builder.build());
            }
            return arrayList;
        default:
            return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }

    @Override // parsing.JsonParsers.ObjectParser
    public final Object parse(JsonReader jsonReader) throws IOException {
        // Selector 17 reads a record and any other selector reads a generic value; IOExceptions
        // from the reader propagate to the caller.
        switch (this.c) {
        case 17:
            return JsonParsers.readRecord(jsonReader);
        default:
            return JsonParsers.readValue(jsonReader);
        }
    }

    @Override // com.facebook.internal.s_2.a_2
    public final void e(boolean enabled) {
        // Both branches act only when the flag is true.
        switch (this.c) {
        case 11:
            if (enabled) {
                // Under selector 11, passing false leaves the static flag as it was, so this
                // method never clears it.
                SdkConfig.flagEnabled = true;
            } else {
                SdkConfig config = SdkConfig.INSTANCE;
            }
            return;
        default:
            if (enabled) {
                y_2 manager = y_2.a;
                // The settings are looked up for the configured app id with false as the second
                // argument. A null result keeps whatever value was cached before.
                w_2 fetched = y_2.f(SdkConfig.getAppId(), false);
                if (fetched != null) {
                    SettingsCache.value = fetched.q;
                }
                // The loaded mark follows the cache rather than this lookup, so a value cached by
                // an earlier call still sets it when this lookup returns null.
                if (SettingsCache.value != null) {
                    SettingsCache.loaded = true;
                }
            }
            return;
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Selectors 8 and 9 pick dedicated factories; every other value uses the default one.
        switch (this.c) {
        case 8:
            return aj.c(bundle);
        case 9:
            return ba_2.a_2.b(bundle);
        default:
            return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
        }
    }
}
