package model

/** The change-password screen (activity_update_pw) under the name its handlers and binding use. */
typealias UpdatePasswordModel = TO
