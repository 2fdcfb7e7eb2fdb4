package model

/** The set-account screen (activity_set_account) under the name its handlers and binding use. */
typealias SetAccountModel = TL

/** The set-email screen (activity_set_email) under the name its handlers and binding use. */
typealias SetEmailModel = TM

/** The set-email screen again: its two-step code flow (NextClickJob, StepTwoSetter) names it so. */
typealias VerifyCodeActivity = TM

/** The settings screen (activity_settings) under the name its handlers and binding use. */
typealias SettingsActivity = TK
