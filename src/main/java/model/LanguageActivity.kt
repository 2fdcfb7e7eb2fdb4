/*
 * Shows a swipe-refresh list of languages inside a binding dialog and marks the current one.
 * Languages come from AppConfig's appSupportLanguage string. If that string is absent or cannot be
 * parsed, refresh asks UserCenterViewModel to reload the common config and then parses again. The
 * parsed list, the starting selection and the adapter's callback value are held in LiveData
 * fields.
 */
package model

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.b.R
import app.config2.AppConfig
import app.config2.LocaleUtil
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.databinding.SwipeListBinding
import app.dialogs.BaseBindingDialog
import app.home.LanguageItemAdapter
import kotlin.Pair as i_2
import app.binding3.ToastUtils

class LanguageActivity:BaseBindingDialog<SwipeListBinding,LoadingViewModel>(
    R.layout.activity_language,
    LoadingViewModel::class.java
) {

    var selectedCode:String?=null

    val languagesLiveData= MutableLiveData<List<i_2<String,String>>>()

    val selectedIndexLiveData= MutableLiveData(-1)
    val pendingIndexLiveData= MutableLiveData(-1)

    val adapter=LanguageItemAdapter{
        pendingIndexLiveData.value=it
    }

    override fun getBindingVariables(): BindingVariables? {
        val variables=BindingVariables(17,this)
        variables.addVariable(16,UserCenterViewModel.getInstance())
        return variables
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (!loadLanguages()){
            refresh()
        }
    }

    /**
     * Returns true only when the list is parsed and a selection is set. Every failure returns
     * false, including an entry with no comma, which makes list[1] throw.
     */
    fun loadLanguages():Boolean{
        val config=try {
            AppConfig.getInstance().appSupportLanguage?:return false
        }catch (e: Throwable){
            return false
        }
        try {
            // Entries are separated by "|", the two parts of each entry by ","
            languagesLiveData.value=config.split("|").map {
                val list=it.split(",")
                i_2(list[0],list[1])
            }
            var selectedIndex=0
            // The saved app language wins over the locale tag and is matched case-insensitively
            // against each entry's first part. With entries en,English and fr,French, a code of FR
            // selects index 1, while an unknown or absent code falls back to 0.
            val languageCode=AppConfig.getInstance().appLanguage2?:LocaleUtil.getInstance().localeTag
            if (languageCode!=null){
                selectedIndex=languagesLiveData.value?.indexOfFirst { languageCode.equals(it.first, ignoreCase = true) }?:-1
                if (selectedIndex==-1){
                    selectedIndex=0
                }
            }

            selectedIndexLiveData.value=selectedIndex
            adapter.apply {
                // The adapter's own selection is set only while it is still -1, so a reload after
                // refresh leaves an existing choice alone; both changed rows are redrawn.
                if (this.selectedIndex==-1){
                    val newIndex=selectedIndexLiveData.value?:0
                    if (newIndex!=this.selectedIndex){
                        this.selectedIndex.also {
                            this.selectedIndex=newIndex
                            notifyItemChanged(it)
                            notifyItemChanged(this.selectedIndex)
                        }
                    }
                }
            }
        }catch (e: Throwable){
            return false
        }

        return true
    }

    fun refresh(){
        binding?.swipeRefresh?.isRefreshing=true
        // The callback hides the spinner and, on success, parses again. A failed refresh or failed
        // parse shows profileData's c_fail text, so profileData must hold a value by then or !!
        // throws.
        UserCenterViewModel.getInstance().refreshCommonConfig(true) {
            binding?.swipeRefresh?.isRefreshing=false
            if (it){
                if (!loadLanguages()){
                    ToastUtils.show(0,UserCenterViewModel.getInstance().profileData.value!!.c_fail)
                }
            }else{
                ToastUtils.show(0,UserCenterViewModel.getInstance().profileData.value!!.c_fail)
            }
        }
    }
    
    companion object{
        const val DEFAULT_POSITION=0
    }
}
