/*
 * Holds a user's session, read by Moshi under the JSON names in @Json and passed between Android
 * components as a Parcelable. Login and membership checks use the token and the three expiry
 * timestamps, each compared with the clock at call time, so results can change with no field
 * changing. Expiry and account text comes from UserCenterViewModel.profileData, so its current
 * value must be set first. writeToParcel and ParcelCreator must keep the same field order and
 * types.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import app.android.trimmedLength
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Every property has a default, so JSON missing a key still parses, with 0, empty text or false
 * for that property.
 */
@JsonClass(generateAdapter = true)
@Keep
data class UserSession(
    @Json(name = "id")
    val userId: Int = 0,
    @Json(name = "token")
    val token: String = "",
    @Json(name = "username")
    val account: String = "",
    @Json(name = "nickname")
    val nickname: String = "",
    @Json(name = "email")
    val email: String = "",
    @Json(name = "login_type")
    val loginType: String = "",

    @Json(name = "vip_end_time")
    var expireMillis: Long = 0,

    @Json(name = "user_end_time")
    var userExpireMillis: Long = 0,

    @Json(name = "family_end_time")
    var familyExpireMillis: Long = 0,

    @Json(name = "isFamily")
    var isFamily: Int = 0,

    @Json(name = "isOwner")
    var isOwner: Int = 0,

    @Json(name = "isDeviceVip")
    var isDeviceVip: Boolean = false,

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSession> = ParcelCreator()
    }

    fun isVip(): Boolean {
        // Expiry values are epoch milliseconds; 0 is always in the past, so an unset expiry reads
        // as not VIP.
        return expireMillis > System.currentTimeMillis()
    }

    fun isUserVip(): Boolean {
        return userExpireMillis > System.currentTimeMillis()
    }

    fun isFamilyVip(): Boolean {
        return familyExpireMillis > System.currentTimeMillis()
    }

    fun isJoinFamilyVip(): Boolean {
        // Any nonzero isFamily counts as joined, whatever familyExpireMillis holds.
        return isFamily != 0
    }

    fun expireDate(): String = expireDate(expireMillis)
    fun userExpireDate(): String = expireDate(userExpireMillis)
    fun familyExpireDate(): String = expireDate(familyExpireMillis)

    private fun expireDate(millis: Long): String {
        // Zero or negative millis skip formatting and pick a fallback text by login state.
        return if (millis > 0) {
            StringFormatter.formatSafely(
                UserCenterViewModel.profileData.value.vip_expiry_date,
                if (millis == 0L) {
                    ""
                } else {
                    val date = Date(millis)
                    // Formats as year/month/day with slashes in the device locale; a new formatter
                    // per call means no SimpleDateFormat is shared between threads.
                    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    dateFormat.format(date)
                }
            )
        } else {
            if (isLogin()) UserCenterViewModel.profileData.value.vip_expiry_date_no_vip else UserCenterViewModel.profileData.value.vip_expiry_date_not_login
        }
    }

    fun firstNickname(): String {
        // A nickname of only whitespace yields an empty string; otherwise the first character is
        // returned as is, so a leading space gives " ".
        return nickname.takeIf {
            !it.isBlank()
        }?.let {
            return it.first().toString()
        } ?: ""
    }

    /**
     * Login is judged from the token alone; showAccount tests the same token with isBlank instead.
     */
    fun isLogin(): Boolean = token.trimmedLength() > 0

    fun showAccount(): String {
        return if (token.isBlank()) {
            UserCenterViewModel.profileData.value.home_not_login_account
        } else {
            // Any other loginType, empty included, falls through to the username.
            if (loginType == "email") {
                email
            } else if (loginType == "google") {
              nickname
            } else{
                account
            }
        }
    }

    fun isSetAccount(): Boolean {
        // matches() needs the whole account to be IMID plus exactly 20 digits; such accounts
        // return false, every other value, empty included, returns true.
        val imidPattern = Pattern.compile("IMID\\d{20}")
        return !imidPattern.matcher(account).matches()
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<UserSession> {
        /**
         * Reads values in exactly the order writeToParcel wrote them; each !! throws if a null
         * string is read there.
         */
        override fun createFromParcel(parcel: Parcel) = UserSession(
            userId = parcel.readInt(),
            token = parcel.readString()!!,
            account = parcel.readString()!!,
            nickname = parcel.readString()!!,
            email = parcel.readString()!!,
            loginType = parcel.readString()!!,
            expireMillis = parcel.readLong(),
            userExpireMillis = parcel.readLong(),
            familyExpireMillis = parcel.readLong(),
            isFamily = parcel.readInt(),
            isOwner = parcel.readInt(),
            isDeviceVip = parcel.readInt() != 0,

        )

        override fun newArray(size: Int): Array<UserSession?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userId)
        out.writeString(token)
        out.writeString(account)
        out.writeString(nickname)
        out.writeString(email)
        out.writeString(loginType)
        out.writeLong(expireMillis)
        out.writeLong(userExpireMillis)
        out.writeLong(familyExpireMillis)
        out.writeInt(isFamily)
        out.writeInt(isOwner)
        // Stored as 1 or 0, matching the != 0 test in createFromParcel.
        out.writeInt(if (isDeviceVip) 1 else 0)
    }

    override fun toString(): String {
        return "WO(userId=$userId, token=$token, account=$account, nickname=$nickname, email=$email, " +
            "loginType=$loginType, expireMillis=$expireMillis, userExpireMillis=$userExpireMillis, " +
            "familyExpireMillis=$familyExpireMillis, isFamily=$isFamily, isOwner=$isOwner, isDeviceVip=$isDeviceVip)"
    }
}
