/*
 * Four report data categories, each given a snake_case label that is a constructor parameter only
 * and is not kept as a property.
 */
package report

enum class DataCategory(label: String) {
    USER_DATA("user_data"),
    APP_DATA("app_data"),
    CUSTOM_DATA("custom_data"),
    CUSTOM_EVENTS("custom_events")
}
