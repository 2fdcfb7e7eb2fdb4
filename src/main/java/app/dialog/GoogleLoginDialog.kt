/*
 * Bottom-sheet dialog that signs the user in with Google and hands the account to the app's own
 * login. On opening it signs out any cached Google account. startGoogleSignIn launches the Google
 * picker, and onActivityResult reads the returned account for RC_SIGN_IN only. A non-blank id and
 * ID token go to login, which runs LoginSuspend behind a loading dialog and reports to
 * LoginResultHandler. Any other outcome shows the failure toast.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.auth.SignOutListener
import app.base.BaseDialog
import app.binding3.ToastUtils
import app.config2.AnalyticsTracker
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.coroutine.launchRequestWithDialog
import app.databinding.AccountHeaderBinding
import com.apkfuns.logutils.LogUtils
import com.b.BR
import com.b.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.safedk.android.utils.Logger

/**
 * @Description :Google Login
 */
class GoogleLoginDialog : BaseDialog<AccountHeaderBinding>(
    R.layout.dialog_google_login,
    -1,
    gravity = Gravity.BOTTOM,
    cancelable = true
) {

    /**
     * Binds this dialog under BR.dialog and the shared UserCenterViewModel in variable slot 16,
     * which the layout reads for its texts.
     */
    override fun buildLayoutParams(): BindingVariables? {
        return BindingVariables(BR.dialog, this)
            .setVariable(
                16, UserCenterViewModel.instance
            )
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Records that the login dialog was shown, before any sign-in work starts.
        AnalyticsTracker.trackInPage("login_dialog", null)

        val activity = requireActivity()

        // Uses the same options as startGoogleSignIn, so the client signed out here matches the
        // one used to sign in; change both together.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(SERVER_CLIENT_ID)
            .requestEmail()
            .build()


        val googleSignInClient = GoogleSignIn.getClient(activity, gso)

        // Clears any Google account left signed in, so the next sign-in starts from no cached
        // account; SignOutListener receives the completion.
        googleSignInClient.signOut()
            .addOnCompleteListener(SignOutListener())

    }


    /**
     * 跳转登录页
     */
    fun startGoogleSignIn() {
        // Requires the dialog to be attached, since requireActivity throws otherwise.
        val activity = requireActivity()

        // [START config_signin]
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(SERVER_CLIENT_ID)
            .requestEmail()
            .build()

        val googleSignInClient = GoogleSignIn.getClient(activity, gso)
        // [END config_signin]

        startActivityForResultSafe(this, googleSignInClient.signInIntent, RC_SIGN_IN)
    }


    /**
     * 登录-谷歌  响应返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored here after the super call.
        if (requestCode == RC_SIGN_IN) {
            try {
                // The Task returned from this call is always completed, no need to attach
                // a listener.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // Throws ApiException when sign-in did not succeed; the catch below turns that
                // into the failure toast and a log line.
                val account = task.getResult(ApiException::class.java)

                val id = account.id
                val idToken = account.idToken
                val photoUrl = account.photoUrl
                val displayName = account.displayName
                val familyName = account.familyName
                val givenName = account.givenName
                val email = account.email


                """
                    id：$id
                    idToken：$idToken
                    photoUrl：$photoUrl
                    displayName：$displayName
                    familyName：$familyName
                    givenName：$givenName
                    email：$email
                    """.trimIndent()


                LogUtils.i(account.zad())


                // The backend login needs both values; null and blank are both treated as missing,
                // so the user sees the failure toast and login_fail is logged.
                if (id.isNullOrBlank() || idToken.isNullOrBlank()) {
                    LogUtils.e("Google login id or token is null")
                    ToastUtils.show(
                        params = UserCenterViewModel.instance.profileData.value.c_fail
                    )

                    val params = HashMap<String, Any?>()
                    // The "msg" key is added only when the value is non-null, so the event may
                    // carry no parameters.
                    account.zad()?.let { params["msg"] = it }
                    AnalyticsTracker.logEvent("login_fail", params, null)
                } else {
                    login(id, idToken)
                }


            } catch (e: ApiException) {
                // The ApiException status code indicates the detailed failure reason.
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                ToastUtils.show(
                    params = UserCenterViewModel.instance.profileData.value.c_fail
                )

                LogUtils.e("Get google login data fail\n$e")

            }
        }


    }

    /**
     * Shows the c_loading text while LoginSuspend runs; LoginResultHandler receives this dialog so
     * it can act on it when the request ends.
     */
    private fun login(id: String, idToken: String) {
        val loading = UserCenterViewModel.instance.profileData.value.c_loading
        launchRequestWithDialog(
            LoginSuspend(id, idToken) ::invoke,
            loading,
            listenerBuilder = LoginResultHandler(this) ::invoke
        )
    }

    companion object {
        /**
         * Any request code works as long as startGoogleSignIn and onActivityResult use the same
         * one.
         */
        private const val RC_SIGN_IN = 789

        /**
         * The backend's OAuth web client id that ID tokens are issued for. None is configured in
         * this build, so Google refuses the sign-in and the failure toast shows.
         */
        private const val SERVER_CLIENT_ID = "unconfigured.apps.googleusercontent.com"

        // Logs the call for SafeDK, then starts the activity when an intent is present
        @JvmStatic
        fun startActivityForResultSafe(fragment: Fragment, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }


}
