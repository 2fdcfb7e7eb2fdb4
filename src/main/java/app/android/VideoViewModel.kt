package app.android

/**
 * A view's padding, margins and size as they were before any window insets were applied, kept in
 * the view's tag by [WindowInsetsPaddingListener] so that insets are always added to the originals.
 */
data class VideoViewModel(
    val padding: ViewDimensions,
    val margin: ViewDimensions,
    val width: Int,
    val height: Int,
)
