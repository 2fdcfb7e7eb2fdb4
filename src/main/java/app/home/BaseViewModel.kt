/*
 * View model base that adds a shared ReminderAdapter store to LoadingViewModel.
 */
package app.home

import app.controller.LoadingViewModel
import app.list.ReminderAdapter

open class BaseViewModel : LoadingViewModel() {
    val store = ReminderAdapter()

}
