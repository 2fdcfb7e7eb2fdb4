/*
 * Receives the InMobi unified-ID fetch result and only logs it, with the response at info level
 * and any error at error level.
 */
package app.ad;

import com.apkfuns.logutils.LogUtils;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

public final class UnifiedIdCallback implements InMobiUnifiedIdInterface {
    @Override
    public final void onFetchCompleted(JSONObject response, Error error) {
        LogUtils.i("InmobiUnifiedId = " + response, new Object[0]);
        if (error != null) {
            LogUtils.e(error);
        }
    }
}
