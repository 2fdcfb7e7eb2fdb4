/*
 * Builds Duration raw values: a value that fits the nanosecond range is stored as nanoseconds
 * shifted left one bit with the low bit clear, and anything larger is stored as clamped
 * milliseconds with the low bit set.
 */
package duration

// 毫秒存储的原始值：左移一位后最低位置 1
fun durationOfMillis(millis: Long): Duration = Duration((millis shl 1) + 1)

fun durationOfLong(value: Long, unit: DurationUnit): Duration {
    val maxInUnit = TimeUnitConverter.convert(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    if (value in -maxInUnit..maxInUnit) return Duration(TimeUnitConverter.convert(value, unit, DurationUnit.NANOSECONDS) shl 1)
    else {
        // 限定范围防止溢出
        val millis = TimeUnitConverter.convert(value, unit, DurationUnit.MILLISECONDS)
            .coerceIn(-4611686018427387903L, 4611686018427387903L)
        return durationOfMillis(millis)
    }
}

/**
 * Units ordered at or below SECONDS take the nanosecond path without a range check, and larger
 * units go through durationOfLong.
 */
fun Int.toDuration(unit: DurationUnit): Duration =
    if (unit <= DurationUnit.SECONDS) Duration(TimeUnitConverter.convert(toLong(), unit, DurationUnit.NANOSECONDS) shl 1) else durationOfLong(toLong(), unit)
