package app.databinding

/** The B feedback rows' bindings (com.b mapper: VideoItemBinding, VideoItemBinding2, TimeContentBinding). */
typealias FeedbackContentBinding = VideoItemBase
typealias FeedbackMediaBinding = ProfileCardBinding
typealias FeedbackTextBinding = TitleSubtitleBinding
