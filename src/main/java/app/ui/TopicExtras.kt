/*
 * Writes the given topic id into a Bundle under the key topicId.
 */
package app.ui

import android.os.Bundle

class TopicExtras(private val topicId: Int) : (Bundle) -> Unit {
  override fun invoke(bundle: Bundle) {
    bundle.putInt("topicId", topicId)
  }
}
