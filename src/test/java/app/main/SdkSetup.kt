package app.main

import android.content.pm.ServiceInfo
import android.os.Bundle
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test setup: the values the merged manifest and google-services resources give the SDKs in a
 * release build (Facebook app id and client token, the default Firebase app).
 */
object SdkSetup {
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        if (FirebaseApp.getApps(app).isNotEmpty()) return
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = "com.google.firebase.components.ComponentDiscoveryService"
            packageName = app.packageName
            metaData = Bundle().apply {
                listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar", "crashlytics.CrashlyticsRegistrar").forEach {
                    putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar")
                }
            }
        })
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
            .setApiKey("AIzaSyA0000000000000000000000000000000").setProjectId("b-side").build())
    }
}
