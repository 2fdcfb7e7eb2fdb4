/*
 * Stores a received list of model.Account items, imported here as DownloadItem, in the reminder
 * view model's receivedList.
 */
package app.home

import model.Account as DownloadItem

class SetDownloadListLambda(private val viewModel: ReminderViewModel) : (List<DownloadItem>) -> Unit {

    override fun invoke(list: List<DownloadItem>) {
        viewModel.receivedList.value = list
    }


}
