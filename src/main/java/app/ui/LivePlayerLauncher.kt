package app.ui

import androidx.fragment.app.FragmentActivity

/**
 * Opens the player on live channel [movieId] of live genre [typeId] ([type] is the play type,
 * "live"; [title] heads the channel list).
 */
fun PlayerActivity.PlayerLauncher.startActivity(
    activity: FragmentActivity,
    movieId: Int,
    typeId: Int,
    type: String,
    title: String
) = start(activity, movieId, playType = type, liveChannelId = typeId, liveTitle = title)
