package app.config2

import model.SG
import ui.RQ

class set_list_action(private val host: RQ) : Function1<List<SG>, Unit> {
    override fun invoke(items: List<SG>) {
        // Replaces the related list wholesale; nothing from the previous value is kept.
        host.relatedItems.value = items
    }
}
