/*
 * Converts a count between DurationUnit values using each unit's javaUnit.
 */
package duration

/**
 * 时间单位转换器，借助各单位对应的 TimeUnit 完成换算
 */
object TimeUnitConverter {
    @JvmStatic
    fun convert(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.javaUnit.convert(duration, sourceUnit.javaUnit)
    }
}
