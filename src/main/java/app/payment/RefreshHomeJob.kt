package app.payment

import app.config2.UserCenterViewModel
import app.net.ListRefreshSuspend
import app.net.Repository

class RefreshHomeJob : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Two rows' worth: with 3 columns the first page asks for 6 items.
        val size = UserCenterViewModel.instance.getColumnCount() * 2
        return Repository.request(ListRefreshSuspend(page = 1, pageNum = 1, pageSize = size))
    }
}
