package app.home

/** A row of the video reminder list (/user/getSubscribeHD). */
typealias VideoReminder = model.ShowDetails
