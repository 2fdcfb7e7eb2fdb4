/*
 * Runs one of two background jobs chosen by the constructor flag: collecting in-app purchases for
 * BillingClient, or restoring a saved session into SessionStore. The billing job first asks
 * BillingReflection for current purchases. Only when none come back does it page through the
 * reflected purchase history on the service object that BillingServiceConnection stores in
 * BillingClient.billingService, keeping recent entries, and either list goes to
 * BillingClient.instance.handleResult. The session job rebuilds a SessionInfo from default shared
 * preferences, but leaves SessionStore.currentSession alone if one already exists.
 */
package app.billing

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import sdk.SdkContext
import sessions.SessionInfo
import sessions.SessionStore
import sessions.SourceAppInfo

internal class BackgroundTask(val startSession: Int) : Runnable {
    override fun run() {
        // A startSession of 0 selects the purchase job; any other value selects session loading.
        when (startSession) {
            0 -> startBillingConnection()
            else -> loadSessionInfo()
        }
    }

    private fun startBillingConnection() {
        val serviceClass: Context = SdkContext.getApplicationContext()
        val purchases: MutableList<BillingClient.PurchaseModel> =
            BillingReflection.getPurchases(serviceClass, BillingClient.billingService, "inapp")
                .toPurchaseList()
        var destination = purchases
        // History is consulted only when the direct query found nothing; a non-empty result goes
        // straight to handleResult.
        if (destination.isEmpty()) {
            val buy: Any? = BillingClient.billingService
            // Reset to an empty list, so a missing service, class or method, or an unsupported
            // type, all end in handleResult with no purchases.
            destination = ArrayList()
            if (buy != null) {
                val modelClass =
                    BillingReflection.findClass(serviceClass, "com.android.vending.billing.IInAppBillingService")
                if (modelClass != null) {
                    val replaceMethod = BillingReflection.findMethod(modelClass, "getPurchaseHistory")
                    if (replaceMethod != null) {
                        val newList = ArrayList<String>()
                        if (BillingReflection.isSupported(serviceClass, buy, "inapp")) {
                            // newArr counts kept purchases across pages, userBundle carries the
                            // continuation token into the next request, and sessionInfo becomes 1
                            // once an entry outside the time window is met.
                            var newArr = 0
                            var userBundle: String? = null
                            var sessionInfo = 0
                            while (true) {
                                val listSize =
                                    BillingReflection.invokeMethod(
                                        serviceClass,
                                        "com.android.vending.billing.IInAppBillingService",
                                        "getPurchaseHistory",
                                        buy,
                                        arrayOf<Any?>(
                                            6,
                                            BillingReflection.packageName,
                                            "inapp",
                                            userBundle,
                                            Bundle()
                                        )
                                    )
                                // 只有成功取到下一页时才继续
                                userBundle = null
                                // A null result leaves the token null, which ends the loop at the
                                // check below.
                                if (listSize != null) {
                                    val userId = System.currentTimeMillis() / 1000L
                                    val bundle = listSize as Bundle
                                    if (bundle.getInt("RESPONSE_CODE") == 0) {
                                        val localList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                                        if (localList != null) {
                                            val longValue = localList.iterator()
                                            while (true) {
                                                if (!longValue.hasNext()) break
                                                val purchaseJson = longValue.next()
                                                // A purchase string that isn't valid JSON or lacks
                                                // purchaseTime is skipped without being counted.
                                                try {
                                                    // Age in whole seconds, with both now and
                                                    // purchaseTime (milliseconds) divided by 1000: with
                                                    // now at 10,000 s, a purchase at 9,500,000 ms is 500
                                                    // s old and kept, while one at 8,000,000 ms is 2,000
                                                    // s old and stops the scan.
                                                    val id = ((userId - ((JSONObject(purchaseJson).getLong("purchaseTime") / 1000L)))).toLong()
                                                    // 只收集最近 1200 秒内的购买记录
                                                    if (id <= 1200L) {
                                                        newList.add(purchaseJson)
                                                        ++newArr
                                                    } else {
                                                        sessionInfo = 1
                                                        // Only the inner scan ends here, so later entries on
                                                        // this page are not read; the token is still taken
                                                        // below and the flag then ends the outer loop.
                                                        break
                                                    }
                                                } catch (ignore: JSONException) {
                                                }
                                            }
                                            userBundle = bundle.getString("INAPP_CONTINUATION_TOKEN")
                                        }
                                    }
                                }
                                // The cap is tested only after a whole page, so two pages of 20
                                // give 40 entries before stopping.
                                if (newArr >= 30 || userBundle == null || sessionInfo != 0) break
                            }
                        }
                        destination = newList.toPurchaseList()
                    }
                }
            }
        }
        BillingClient.instance.handleResult(serviceClass, destination, false)
    }

    private fun loadSessionInfo() {
        // An already active session is kept as is, and nothing is read from preferences.
        if (SessionStore.currentSession != null) {
            return
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(SdkContext.getApplicationContext())
        val storedStartTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0)
        val storedEndTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0)
        val storedSessionId = preferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
        // If start time, end time or id is missing (0 or null), currentSession is set to null
        // rather than to a partial session.
        val loadedSession: SessionInfo?
        if (storedStartTime == 0L || storedEndTime == 0L || storedSessionId == null) {
            loadedSession = null
        } else {
            val session = SessionInfo(storedStartTime, storedEndTime)
            session.interruptionCount =
                preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
            // The same default preferences again; the source app is attached only when its package
            // key is present, with openedByApplink defaulting to false.
            val sourcePreferences = PreferenceManager.getDefaultSharedPreferences(SdkContext.getApplicationContext())
            session.sourceAppInfo =
                if (!sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                    null
                } else {
                    SourceAppInfo(
                        sourcePreferences.getString(
                            "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                            null
                        ),
                        sourcePreferences.getBoolean(
                            "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                            false
                        )
                    )
                }
            // lastEventTime is set to the moment of loading, not to a stored value.
            session.lastEventTime = System.currentTimeMillis()
            session.sessionId = UUID.fromString(storedSessionId)
            loadedSession = session
        }
        SessionStore.currentSession = loadedSession
    }
}
