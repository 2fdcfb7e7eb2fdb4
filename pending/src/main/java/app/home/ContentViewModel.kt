package app.home

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.home.SwitchObserver
import app.controller.LoadingViewModel

class ContentViewModel : LoadingViewModel() {
   val nameInput = MutableLiveData("")
   val urlInput = MutableLiveData("")
   /**
    * Both inputs feed one observer, so a change to either recomputes validity.
    */
   val inputValid = MediatorLiveData<Boolean>().apply {
      val observer = SwitchObserver(this@ContentViewModel, 1)
      addSource(nameInput, observer)
      addSource(urlInput, observer)
   }
   val loading = MutableLiveData(false)
   val selectedUri = MutableLiveData<Uri?>(null)

   var autoStart = true
   var progress = 0f
   var currentTitle = ""
   var currentUrl = ""
   var currentPath = ""
}
