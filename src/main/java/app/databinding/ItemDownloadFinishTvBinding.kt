package app.databinding

/** The finished-episode row (item_download_finish_tv), bound by [FileItemBinding2]. */
typealias ItemDownloadFinishTvBinding = PosterBinding
