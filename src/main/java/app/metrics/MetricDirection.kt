package app.metrics

/**
 * 定义指标的优化方向
 * @param label 枚举对应的逻辑标签
 */
enum class MetricDirection(val label: String) {
    /** 越小越优 */
    LowerIsBetter("LOWER_IS_BETTER"),

    /** 越大越优 */
    HigherIsBetter("HIGHER_IS_BETTER"),
    ;

    override fun toString(): String {
        return label // 打印枚举时返回其逻辑标签
    }
}
