package config

/** The app-wide state under its other name: the same object as [app.config2.UserCenterViewModel]. */
typealias AppState = app.config2.UserCenterViewModel
