package app.home

/**
 * The check-in screen's view model under the name its result handlers use: they fill its
 * checkInStatus and receivedList (SetVideoInfoLambda, SetDownloadListLambda).
 */
typealias ReminderViewModel = CheckInViewModel

/** Keeps the user's reward state (/user/getUserSignRewards) in checkInStatus. */
typealias ReceivedRewardHandler = SetVideoInfoLambda

/** Keeps the reward table (/user/getSignRewardConfig) in receivedList. */
typealias RewardConfigHandler = SetDownloadListLambda
