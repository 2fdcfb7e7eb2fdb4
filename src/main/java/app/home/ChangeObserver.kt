/*
 * Shared LiveData observer whose kind chooses what it recomputes. Kind 0 re-checks an auth form's
 * three hint lengths, 1 starts playback and follow-up loads when a movie arrives, 2 recomputes
 * whether the download screen has items, and any other kind re-checks a form's phone and code
 * inputs. The owner is cast to the type its kind expects, so kind and owner must be paired
 * correctly or a ClassCastException follows. Only kind 1 uses the changed value; the other kinds
 * re-read state from the owner's LiveData.
 */
package app.home

import androidx.lifecycle.Observer
import app.android.StringUtils
import app.coroutine.launchRequest
import app.payment.FormState
import app.ui.PlayerActivity
import app.ui.VideoPlayerView
import model.Movie

class ChangeObserver(private val owner: Any, private val kind: Int) :
    Observer<Any?> {
    public override fun onChanged(first: Any?) {
        when (kind) {
            0 -> {
                val authViewModel = owner as AuthViewModel
                val name = first as String?
                val len: Int = StringUtils.lengthOf(authViewModel.hint.value)
                val len2: Int = StringUtils.lengthOf(authViewModel.hintRight.value)
                val len3: Int = StringUtils.lengthOf(authViewModel.hintError.value)
                // Submit is enabled only when all three values have at least 6 characters. For
                // example, lengths 6, 8 and 5 leave it disabled.
                authViewModel.submitEnabled.value = len >= 6 && len2 >= 6 && len3 >= 6
            }

            1 -> {
                val player = owner as PlayerActivity
                val movie = first as Movie?
                if (movie != null && (player.viewModel as MovieDetailViewModel).requestState == 0) {
                    val videoView: VideoPlayerView? = player.videoView
                    if (videoView != null) {
                        // The player switches to movie mode only when the type is exactly "Movie".
                        videoView.setIsMovie(movie.type == "Movie")
                        player.viewModel.requestPlayInfo("start")
                    }

                    val homeViewModel = player.viewModel as MovieDetailViewModel
                    // RecordListLoader's success handler replaces the recommend list only when the
                    // result is non-empty.
                    homeViewModel.launchRequest(ActorListLoadJob(homeViewModel), RecordListLoader(homeViewModel))
                }
            }

            2 -> {
                val downloads = owner as DownloadViewModel
                val b: Boolean
                val value: Int? = downloads.progress.value
                // When progress is exactly 0, the task list decides. For any other value,
                // including null, the tasks list decides. A null or empty list gives false.
                if (value != null && value.toInt() == 0) {
                    val value1 = downloads.taskList.value
                    b = value1 != null && !value1.isEmpty()
                } else {
                    val value1 = downloads.tasks.value
                    b = value1 != null && !value1.isEmpty()
                }
                downloads.hasItems.value = b
            }

            else -> {
                val form = owner as FormState
                // canSubmit is true when StringUtils.isValidEmail accepts the phone input value
                // and the code input is not null or blank.
                val s = first as String?
                form.canSubmit.value =
                    StringUtils.isValidEmail(form.phoneInput.value) && !form.codeInput.value.isNullOrBlank()
            }
        }
    }
}
