package app.home

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.home.SwitchObserver
import app.controller.LoadingViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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

   /** Checks, copies and uploads the picked attachment ([UriUploadJob]) off the main thread. */
   fun onAttachmentPicked(uri: Uri) {
      viewModelScope.launch(Dispatchers.IO) { UriUploadJob(this@ContentViewModel, uri)(this) }
   }

   /** Drops the picked file (as the clear button does); safe off the main thread. */
   fun reset() {
      selectedUri.postValue(null)
      currentPath = ""
   }
}
