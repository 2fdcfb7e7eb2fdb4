/*
 * Implements the delete-task callbacks with empty bodies, for callers that need a listener but
 * ignore every outcome.
 */
package app.screen.state

import com.common.m3u8.OnDeleteTaskListener

class NoOpDeleteTaskListener : OnDeleteTaskListener {
    override fun onStart() {
    }

    override fun onSuccess() {
    }

    override fun onFail() {
    }

    override fun onError(throwable: Throwable?) {
    }
}
