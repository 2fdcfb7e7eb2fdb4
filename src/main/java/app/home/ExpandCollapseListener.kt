/*
 * Toggles a movie detail binding between its expandable and plain description views, so exactly
 * one of tvExpandableDes and tvDes is visible and the other is GONE.
 */
package app.home

import android.view.View
import app.main.ExpandView
import app.databinding.MovieDetailBinding

/**
 * 切换视图
 */
class ExpandCollapseListener(private val binding: MovieDetailBinding) : ExpandView.Listener {
    override fun onShowExpandable() {
        binding.tvExpandableDes.visibility = View.VISIBLE
        binding.tvDes.visibility = View.GONE
    }

    override fun onShowPlain() {
        binding.tvExpandableDes.visibility = View.GONE
        binding.tvDes.visibility = View.VISIBLE
    }

}
