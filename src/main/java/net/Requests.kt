package net

import app.net.ActorRequest
import app.net.FeedbackListRequest
import app.net.FeedbackSubmitRequest
import app.net.GetFeedbackSuspend

/** The A-side screens' names for the app.net request classes. */
typealias ActorRequestSuspend = ActorRequest

typealias FeedbackHistoryRequest = GetFeedbackSuspend

typealias MessageListRequest = FeedbackListRequest

typealias SendMessageRequest = FeedbackSubmitRequest

typealias UploadFileSuspend = app.net.UploadFileSuspend
