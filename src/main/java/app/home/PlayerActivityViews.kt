package app.home

import android.view.View
import app.databinding.PlayerView

/** The view the episode-list follow-ups are posted to (the episode list). */
val PlayerView.eventLoader: View? get() = episodeList
