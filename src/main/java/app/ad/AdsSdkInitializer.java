/*
 * Initializes the AppLovin SDK when an observed Boolean is true and AdUtil.nativeAdLoaded is still
 * false. It sets the user identifier, selects MAX mediation, and configures settings with verbose
 * logging off, a list of ad unit IDs and sound muted. It then starts initialization with an
 * SdkInitializedListener.
 */
package app.ad;

import androidx.lifecycle.Observer;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import app.main.MainApplication;

import app.config2.UserCenterViewModel;
import app.config2.AppConfig;

import java.util.Arrays;

public final class AdsSdkInitializer implements Observer {
    @Override
    public final void onChanged(Object obj) {
        if (!((Boolean) obj).booleanValue() || AdUtil.nativeAdLoaded) {
            return;
        }
        MainApplication mainApplication = MainApplication.mainApplication;
        AppLovinSdk appLovinSdkInstance = AppLovinSdk.getInstance(MainApplication.Companion.getContext());
        int userId = UserCenterViewModel.instance.userInfo.getValue().getUserId();
        // A nonzero user ID is used as text, for example 42 becomes "42"; a user ID of 0 falls
        // back to the device ID.
        appLovinSdkInstance.setUserIdentifier(userId != 0 ? String.valueOf(userId) : AppConfig.instance.getDeviceId2());
        appLovinSdkInstance.setMediationProvider("max");
        AppLovinSdkSettings settings = appLovinSdkInstance.getSettings();
        settings.setVerboseLogging(false);
        settings.setInitializationAdUnitIds(Arrays.asList(new String[]{"YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_3", "YOUR_AD_UNIT_ID_4", "YOUR_AD_UNIT_ID_5"}));
        settings.setMuted(true);
        appLovinSdkInstance.initializeSdk(new SdkInitializedListener());
    }
}
