package app.android

import java.security.MessageDigest
import java.util.Locale
import java.util.regex.Pattern

/**
 * Check if the [CharSequence] is valid email.
 */
@Suppress("RegExpUnnecessaryNonCapturingGroup", "RegExpDuplicateAlternationBranch")
fun CharSequence?.isValidEmail(): Boolean {
    return if (this.isNullOrEmpty()) {
        false
    } else {
        // Pattern.matches needs the whole sequence to match. Null or empty input returns false
        // before this.
        return Pattern.matches(
            "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$",
            this
        )
    }
}

/**
 * Calculate MD5 value
 */
fun String?.md5(): String {
    // Null and empty input both give "" rather than a digest.
    if (this == null || isEmpty()) return ""
    val md5 = MessageDigest.getInstance("MD5")
    val hex = md5.digest(this.toByteArray())
    val sb = StringBuilder(hex.size * 2)
    for (b in hex) {
        // A negative byte gives eight hex digits, e.g. -1 gives "ffffffff". Taking the last two
        // gives "ff". Values below 0x10, including all negative bytes, get a leading zero so
        // single digits become two, e.g. 0x0a becomes "0a".
        var hexByte = Integer.toHexString(b.toInt())
        if (b < 0x10) {
            hexByte = "0$hexByte"
        }
        sb.append(hexByte.substring(hexByte.length - 2))
    }
    return sb.toString().lowercase(Locale.ROOT)
}

/**
 * Get the length of [CharSequence] but where leading and trailing whitespace is omitted.
 *
 * @return the length, in characters, of the sequence.
 */
fun CharSequence?.trimmedLength() = this?.trim()?.length ?: 0

/**
 * Parse [String] to [Int] or null
 *
 * @receiver [String]
 */
fun String?.parseIntOrNull(): Int? {
    // Parsed as a double first, so "3.7" gives 3 (truncated toward zero). Out-of-range values
    // clamp to the Int limits, and "NaN" gives 0.
    return this?.toDoubleOrNull()?.toInt()
}

/**
 * Parse [String] to [Int] or 0
 *
 * @return [Int] or 0
 */
fun String?.parseIntOrZero(): Int {
    return this?.toDoubleOrNull()?.toInt() ?: 0
}
