/*
 * Kinds of metric value: plain numbers or time values.
 */
package app.metrics

enum class ValueType {
    NUMERIC,
    TIME,
}
