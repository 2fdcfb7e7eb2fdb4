package app.config2

import app.android.getStringFormatted
import app.android.launchInLifecycleScope
import app.binding3.ActivityStack
import app.controller.BaseBindingActivity
import app.coroutine.launchRequestOnIO
import app.net.CreateOrderRequest
import app.net.Repository
import app.net.VerifyPurchaseRequest
import androidx.lifecycle.lifecycleScope
import app.main.MainApplication
import app.state.AppState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.apkfuns.logutils.LogUtils
import com.norvonor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.withContext
import model.DiscountItem
import app.config2.AnalyticsTracker as PurchaseTracker

/**
 * @description google支付管理器
 */
object BillingManager :
    PurchasesUpdatedListener, BillingClientStateListener, PurchasesResponseListener {
    /** The manager under the name its Java callers use. */
    @JvmField
    val instance: BillingManager = this

    /**
     * Built by BillingClientFactory on the first read of billingClient, so the client is created
     * only once and only when first needed; the factory returns Any, which is why billingClient
     * casts it.
     */
    val billingClientLazy = lazy(BillingClientFactory)

    /**
     * The purchase waiting to be shown in Play: sku is the Play product id, orderId is the backend
     * order, and listener receives a billing response code (or -1 for local failures) with a
     * user-facing message.
     */
    data class LaunchData(
        val sku: String,
        val orderId: String,
        val listener: (
            code: Int,
            msg: String
        ) -> Unit
    )
    /**
     * The item being bought, kept only for analytics events; startPurchase sets it and the
     * terminal paths reset it to null.
     */
    var currentBean: DiscountItem? = null
    var retryCount = 0
    /**
     * True while a startConnection call is in flight, so repeated purchases do not open parallel
     * connections; setup-finished and disconnect both reset it.
     */
    var connecting = false
    /**
     * Later callbacks take the caller's listener from here rather than capturing it, so it must be
     * set before billing starts and cleared after the outcome.
     */
    var pendingLaunch: LaunchData? = null
    /**
     * Set when the order arrived but the client was not ready; onBillingSetupFinished then
     * launches pendingLaunch, and launchBilling clears the flag.
     */
    var launchPending = false
    /**
     * Stays true until one subscription query answers OK, so a failed query is retried on the next
     * successful setup.
     */
    var shouldQuerySubs = true

    /**
     * 支付管理器
     */
    val billingClient: BillingClient get() = billingClientLazy.value as BillingClient

    /**
     * Picks the newest BaseBindingActivity on the stack, or null if there is none; callers re-read
     * it at each step instead of keeping it.
     */
    fun getCurrentActivity(): BaseBindingActivity<*, *>? {
        return ActivityStack.activities.findLast { activity ->
            activity is BaseBindingActivity<*, *>
        } as BaseBindingActivity<*, *>?
    }

    /**
     * 支付流程回调
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase?>?) {
        // Three outcomes: OK with purchases verifies them, a user cancel reports the cancel text,
        // and any other code is reported as a failure with Play's response code.
        LogUtils.i("onPurchasesUpdated $result")
        // purchases可能为null
        if (result.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            // Only PURCHASED entries are verified; purchases still in the PENDING state are
            // skipped here.
            purchases.forEach { purchase ->
                if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    handlePurchase(purchase)
                }
            }
        } else if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancel is tracked and reported like a failure, but with the cancel text and the
            // USER_CANCELED code.
            currentBean?.let {
                PurchaseTracker.trackPurchase(it, "cancel", AppState.textState.value.pay_cancel)
            }
            pendingLaunch?.listener?.invoke(
                result.responseCode,
                AppState.textState.value.c_cancel
            )
            currentBean = null
            pendingLaunch = null
            getCurrentActivity()?.hideLoading()
        } else {
            notifyFailure(
                pendingLaunch?.listener,
                app.android.getStringFormatted(R.string.fail),
                result.responseCode
            )
        }
    }

    /**
     * A successful connection first looks up existing subscriptions, then continues any purchase
     * that startPurchase deferred.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        connecting = false
        LogUtils.d(billingResult)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (shouldQuerySubs) {
                // 查询订阅商品
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(), this
                )
            }
            // 准备恢复未操作订单
            if (launchPending) {
                // pendingLaunch may already be null if that purchase failed in the meantime, in
                // which case nothing is launched.
                pendingLaunch?.let { launchBilling(it) }
            }
        } else {
            LogUtils.e("connect fail, ${billingResult.debugMessage}")
            // A failed connection fails the waiting purchase; notifyFailure clears pendingLaunch,
            // so a later setup will not launch it.
            notifyFailure(pendingLaunch?.listener, app.android.getStringFormatted(R.string.fail), billingResult.responseCode)
        }
    }

    /**
     * Nothing reconnects here; the next startPurchase that finds the client not ready starts a new
     * connection.
     */
    override fun onBillingServiceDisconnected() {
        connecting = false
    }

    /**
     * Existing subscriptions pass through the same verification as new ones, so an unacknowledged
     * purchase left over from an earlier session is sent to the backend again.
     */
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase?>) {
        LogUtils.d(purchases)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            shouldQuerySubs = false
            purchases.filterNotNull().forEach { purchase ->
                handlePurchase(purchase)
            }
        }
    }

    /**
     * 支付回调处理
     */
    fun handlePurchase(purchase: Purchase) {
        // 仅处理尚未确认的订单
        if (!purchase.isAcknowledged) {
            val purchaseToken = purchase.purchaseToken
            // 下单时把后台订单号写入了 obfuscatedProfileId
            val orderId: String? = purchase.accountIdentifiers?.obfuscatedProfileId
            // Without an order id the purchase is dropped silently: no listener call, and the
            // shared state is left as it was.
            if (orderId.isNullOrBlank()) return
            // Verification runs in an activity's lifecycleScope, so with no activity it is
            // reported as a verification failure at once.
            if (getCurrentActivity() == null) {
                val listener =
                    pendingLaunch?.listener
                notifyFailure(listener, (AppState.textState.value.pay_check_fail_please_refresh.takeIf { it != "Text" }
                    ?: "Verification failed, please try to refresh manually."), -1)
                return
            }
            getCurrentActivity()?.lifecycleScope?.launchRequestOnIO({
                Repository.request(VerifyPurchaseRequest(orderId, purchaseToken))
            }) {
                // On success the caller gets the OK code with the pay_success text, and the shared
                // state is cleared.
                onSuccess = {
                    val message = AppState.textState.value.pay_success
                    currentBean?.let { bean -> PurchaseTracker.trackPurchase(bean, "success", message) }
                    pendingLaunch?.listener?.invoke(BillingClient.BillingResponseCode.OK, message)
                    currentBean = null
                    pendingLaunch = null
                    getCurrentActivity()?.hideLoading()
                }
                // The fallback English text is used while the loaded text still equals "Text".
                onError = { _, _, _ ->
                    LogUtils.e("verify fail, ${purchase.orderId}")
                    notifyFailure(pendingLaunch?.listener, (AppState.textState.value.pay_check_fail_please_refresh.takeIf { it != "Text" }
                        ?: "Verification failed, please try to refresh manually."), -1)
                }
            }
        }
    }

    /**
     * Records a fail event for the current item, calls the listener if there is one, then clears
     * the shared purchase and hides loading, even when listener is null.
     */
    fun notifyFailure(
        listener: ((Int, String) -> Unit)?,
        message: String,
        code: Int
    ) {
        currentBean?.let {
            PurchaseTracker.trackPurchase(it, "fail", message)
        }

        listener?.invoke(code, message)
        currentBean = null
        pendingLaunch = null
        getCurrentActivity()?.hideLoading()
    }

    /**
     * 从后台请求订单ID
     */
    @JvmStatic
    fun startPurchase(
        bean: DiscountItem,
        refresh: Boolean,
        listener: (code: Int, msg: String) -> Unit
    ) {
        // Flow: track the commit, check for an activity, show loading, create the backend order,
        // then launch billing or connect first.
        retryCount = 0
        PurchaseTracker.trackPurchase(bean, "commit", null)
        currentBean = bean
        // 在启动前检查 activity
        if (getCurrentActivity() == null) {
            // The check happens before any server call, so no order is created when there is no
            // screen to show billing on.
            LogUtils.e("activity is null")
            notifyFailure(listener, app.android.getStringFormatted(R.string.fail), -1)
            return
        }
        /**
         * 2.启动订单获取loading
         */
        getCurrentActivity()?.showDefaultLoading()
        // id identifies the item for the backend order; productId is the Play product id later
        // used as LaunchData.sku.
        val id = bean.id
        val productId = bean.productId
        /**
         * 3.向后台服务器请求订单
         */
        getCurrentActivity()?.lifecycleScope?.launchRequestOnIO({
            Repository.request(
                CreateOrderRequest(
                    id,
                    refresh
                )
            )
        }) {
            // Only status 1 counts as a created order; any other status fails with the generic
            // message and code -1.
            onSuccess = {
                if (it.status == 1) {
                    // 4. 拿到服务器生成的Order，进行支付
                    val data = LaunchData(
                        productId,
                        it.order_id,
                        listener
                    )
                    // Stored before launching so onPurchasesUpdated and handlePurchase can reach
                    // this listener.
                    pendingLaunch = data
                    if (billingClient.isReady) {
                        launchBilling(data)
                    } else {
                        // 连接成功后在 onBillingSetupFinished 中继续支付
                        launchPending = true
                        // When a connection is already in flight, only launchPending is set, and
                        // that attempt's setup callback launches the purchase.
                        if (!connecting) {
                            connecting = true
                            billingClient.startConnection(BillingManager)
                        }
                    }
                } else {
                    notifyFailure(listener, getStringFormatted(R.string.fail), -1)
                }
            }
            onError = { _, _, _ ->
                notifyFailure(listener, getStringFormatted(R.string.fail), -1)
            }
        }
    }

    /**
     * 启动GOOGLE支付
     */
    fun launchBilling(data: LaunchData) {
        // The flag is cleared first so a later setup callback does not launch the same purchase
        // twice.
        launchPending = false
        // 检查activity
        val activity = getCurrentActivity()
        if (activity == null) {
            notifyFailure(pendingLaunch?.listener, app.android.getStringFormatted(R.string.fail), -1)
            LogUtils.e("fail, activity is null")
            return
        }
        activity.launchInLifecycleScope {
            val details = withContext(Dispatchers.IO) {
                QueryDetailsCoroutine(data).invoke()
            }
            val result = details.billingResult
            val productDetailsList = details.productDetailsList
            // Uses the first offer of the first returned product; a product with no subscription
            // offers gives a null token and fails as a goods-query error.
            val token = productDetailsList
                ?.getOrNull(0)
                ?.subscriptionOfferDetails
                ?.getOrNull(0)
                ?.offerToken
            if (result.responseCode == BillingClient.BillingResponseCode.OK && !productDetailsList.isNullOrEmpty() && !token.isNullOrBlank()) {
                val client = billingClient
                val params = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetailsList[0])
                        .setOfferToken(token)
                        .build()
                )
                // The account id is the user id when positive, otherwise "not_login"; the profile
                // id carries the backend order id that handlePurchase reads back.
                val obsID =
                    AppState.userState.value.userId.takeIf { it > 0 }
                //拉起支付
                val res = client.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(params)
                        //设置混淆账户ID
                        .setObfuscatedAccountId(obsID?.toString() ?: "not_login")
                        .setObfuscatedProfileId(data.orderId)
                        .build()
                )
                // An OK here means only that the sheet opened; the purchase outcome arrives later
                // through onPurchasesUpdated.
                if (res.responseCode != BillingClient.BillingResponseCode.OK) {
                    //拉取失败
                    notifyFailure(pendingLaunch?.listener, app.android.getStringFormatted(R.string.fail), -1)
                    LogUtils.e(res.debugMessage)
                }
            } else {
                //查询商品失败
                notifyFailure(pendingLaunch?.listener, (AppState.textState.value.pay_fail_query_goods.takeIf { it != "Text" } ?: "Failed to query goods"), -1)
                LogUtils.e("fail, code:${result.responseCode},msg:${result.debugMessage}")
            }
        }
    }

    /**
     * Turns the callback-based product query into a suspend call that resumes with
     * ProductDetailsResult; cancelling the coroutine does not cancel the query itself.
     */
    class QueryDetailsCoroutine(private val data: LaunchData) {
        suspend operator fun invoke() = with(
            billingClient
        ) {
            // 查询商品详细信息
            suspendCancellableCoroutine { continuation ->
                queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                    .setProductList(listOf(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(data.sku)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()))
                    .build()) { result, list -> continuation.resume(ProductDetailsResult(result, list)) }
            }
        }
    }

    /** The answer of a product query: its result and the products found. */
    class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

    /**
     * Creates the client on the application context with BillingManager as its purchase listener,
     * and enables pending purchases for one-time products.
     */
    object BillingClientFactory : Function0<Any> {
        override fun invoke(): Any {
            return BillingClient.newBuilder(MainApplication.getInstance())
                .setListener(BillingManager)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
        }
    }
}
