package app.controller

/**
 * The loading contract [BaseBindingActivity] implements; the same interface as [LoadingView].
 */
typealias BaseActivity = LoadingView
