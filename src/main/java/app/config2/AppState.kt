package app.config2

/** The app-wide state under its other name: the same object as [UserCenterViewModel]. */
typealias AppState = UserCenterViewModel
