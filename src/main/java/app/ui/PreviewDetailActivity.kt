package app.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.android.bar
import app.android.intentExtra
import app.android.simpleAdapter
import app.controller.BaseBindingActivity
import app.controller.BindingVariables
import app.databinding.DetailBindingBase
import app.home.BeanBundleWriter as ActorBundleWriter
import app.home.AppBarOffsetListener2
import app.home.MovieListAdapter
import app.home.TrailerUrlLoader
import app.home.TrailerViewModel
import app.config2.UserCenterViewModel
import app.binding3.ToastUtils
import com.b.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import model.AvatarInfo
import model.Movie
import model.Trailer

class PreviewDetailActivity : BaseBindingActivity<DetailBindingBase, TrailerViewModel>(R.layout.activity_preview_detail, TrailerViewModel::class.java) {
    private val bean by intentExtra<Movie?>("bean")
    val videoIntent by lazy {
        Intent().apply {
            putExtra("videoId", viewModel.movieDetail.value?.movieId ?: 0)
        }
    }

    override fun getBindingVariables() = BindingVariables(17, this).apply {
        setVariable(16, UserCenterViewModel.getInstance())
        setVariable(44, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        bar(PreviewWindowSetup)

        bean?.let {
            viewModel.movieDetail.value = it
            viewModel.position = it.movieId
        }
        binding?.let {
            it.appBar.addOnOffsetChangedListener(AppBarOffsetListener2(1, it, this))

            it.relatedRecycler.simpleAdapter<AvatarInfo>(R.layout.item_preview_actor, onClick = { _, item, _ ->
                item?.let { mActor ->
                    val intent = Intent(this, ActorDetailActivity::class.java)
                    val bundle = Bundle()
                    ActorBundleWriter(mActor).invoke(bundle)
                    intent.putExtras(bundle)
                    ContextCompat.startActivity(this, intent, null)
                }
            }, bind = ActorAdapterBinder)
            // The cast heading's words come from the strings pack (the trailers and related headings have no key there: the layout words them).
            it.relatedSection.text = UserCenterViewModel.instance.profileData.value.video_preview_cast_title

            it.sourcesRecycler.simpleAdapter<Trailer>(R.layout.item_preview_trailer, onClick = { _, _, position ->
                playTrailer(position, false)
            }, bind = TrailerAdapterBinder)

            it.moviesRecycler.layoutManager = GridLayoutManager(null, UserCenterViewModel.getInstance().getColumnCount())
            val movieItemAdapter = MovieListAdapter()
            movieItemAdapter.itemClickListener = { _, item, _, _ ->
                item?.let { movie ->
                    PlayerActivity.PlayerLauncher.start(this, movie.movieId, genres = movie.genres)
                }
            }
            it.moviesRecycler.adapter = movieItemAdapter
        }

        viewModel.movieDetail.observe(this, PreviewBeanObserver(PreviewBeanBinder(this)))
        viewModel.loadData()
    }


    fun playTrailer(position: Int, autoPlay: Boolean) {
        viewModel.retryCount = position
        val trailer = viewModel.trailerSources.value?.getOrNull(viewModel.retryCount)
        if (trailer == null) {
            ToastUtils.show(1, UserCenterViewModel.getInstance().profileData.value.c_fail)
            return
        }
        showDefaultLoading()
        viewModel.viewModelScope.launch(Dispatchers.IO) { TrailerUrlLoader(trailer, autoPlay, viewModel, PlayerNavigator).load() }
    }


    companion object {
        const val defaultValue: Int = 0
    }


}
