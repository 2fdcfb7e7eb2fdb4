/*
 * Success callback of sendMsg: it reloads scrolled to the top, and empties keywordLiveData when
 * the sent text was not blank.
 */
package moden

class SearchResultHandler(val activity: FeedbackMsgActivity, val query: String?) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        activity.refresh(true)
        if (!query.isNullOrBlank()) {
            activity.keywordLiveData.value = ""
        }
    }
}
