package app.home

/** The feedback chat adapter as the image callbacks name it. */
typealias ImageMessageAdapter = FeedbackMessageAdapter

/** The largest edge a chat image is shown at, in pixels. */
val FeedbackMessageAdapter.imageSize: Float get() = maxImageWidth
