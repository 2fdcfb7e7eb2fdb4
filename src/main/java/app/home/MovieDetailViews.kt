package app.home

import android.widget.TextView
import app.databinding.MovieDetailBinding
import app.databinding.PlayerView
import app.main.ExpandView

/** The actor panel's views (include_actor_data) under their layout ids. */
val MovieDetailBinding.tvDes: TextView get() = nameText
val MovieDetailBinding.tvExpandableDes: ExpandView get() = expandView

/** The player screen's actor panel. */
val PlayerView.movieDetail: MovieDetailBinding? get() = movieDetailBinding
