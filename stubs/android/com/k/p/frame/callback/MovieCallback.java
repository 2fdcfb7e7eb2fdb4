/*
 * Part of the replacement for the private play-source resolver SDK (com.k.p), which no registry serves:
 * the lookup's callbacks. onSuccess(VSource, PlayInfo) per source found, then onDestroy(PlayInfo) once the
 * lookup has ended; onError when one platform fails.
 */
package com.k.p.frame.callback;

import com.k.p.frame.pojo.video.PlayInfo;
import com.k.p.pojo.ResCodeInfo;
import com.k.p.pojo.VSource;

public interface MovieCallback {
    void onSuccess(VSource vSource, PlayInfo playInfo);

    void onSuccess(VSource vSource);

    void onDestroy(PlayInfo playInfo);

    void onDestroy();

    void onError(ResCodeInfo info, String msg);

    void onError(Throwable t);
}
