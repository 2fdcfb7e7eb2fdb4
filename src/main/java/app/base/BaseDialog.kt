package app.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.controller.BindingVariables
import app.controller.LoadingView
import app.dialog.LoadingDialog

/**
 * Data-binding dialog: inflates [layoutId], sets the binding variables a subclass returns, and
 * lays the window out from the constructor arguments.
 *
 * - [width]/[height]: window size in px or MATCH_PARENT/WRAP_CONTENT; 0 keeps wrap content.
 * - [horizontalMargin], [margin_top], [bottom]: transparent insets around the content.
 * - [gravity]: window gravity. [dimAmount] (or [dim]): dim behind the window; null keeps the
 *   theme's.
 * - [cancelable]: back press (and, with [cancelOutsideTouch], an outside tap) closes the dialog.
 * - [adjustResize]: the window resizes for the soft keyboard.
 *
 * Subclasses name their hooks in several ways; every one of them is called: binding variables
 * ([getBindingVariables], [getDialogConfig], [createBindings], [createConfig],
 * [buildLayoutParams], [getViewConfig]), view set-up ([onViewCreated], [setupContent],
 * [bindViews]) and the window animation ([getAnimationStyle], [getWindowAnimations]).
 */
abstract class BaseDialog<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    private val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val horizontalMargin: Int = 0,
    private val margin_top: Int = 0,
    private val gravity: Int = Gravity.CENTER,
    private val cancelable: Boolean = true,
    private val dimAmount: Float? = null,
    private val bottom: Int = 0,
    private val dim: Float? = dimAmount,
    private val cancelOutsideTouch: Boolean = false,
    private val adjustResize: Boolean = false,
) : DialogFragment(), LoadingView {

    var binding: B? = null
        protected set

    /** The activity this dialog is attached to, between onAttach and onDetach. */
    protected var mActivity: FragmentActivity? = null

    val hostActivity: FragmentActivity?
        get() = mActivity

    private var loadingDialog: LoadingDialog? = null

    open fun getBindingVariables(): BindingVariables? = null
    open fun getDialogConfig(): BindingVariables? = null
    open fun createBindings(): BindingVariables? = null
    open fun createConfig(): BindingVariables? = null
    open fun buildLayoutParams(): BindingVariables? = null
    open fun getViewConfig(): BindingVariables? = null

    open fun onViewCreated(savedInstanceState: Bundle?) {}
    open fun setupContent(savedInstanceState: Bundle?) {}
    open fun bindViews(bundle: Bundle?) {}

    /** Window animation style resource; 0 keeps the default. */
    open fun getAnimationStyle(): Int = 0
    open fun getWindowAnimations(): Int = 0

    fun <T : ViewModel> createViewModel(clazz: Class<T>, owner: ViewModelStoreOwner): T =
        ViewModelProvider(owner)[clazz]

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager)

    fun show(fragment: Fragment) = show(fragment.childFragmentManager)

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as? FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = cancelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        b.lifecycleOwner = viewLifecycleOwner
        listOfNotNull(
            getBindingVariables(), getDialogConfig(), createBindings(),
            createConfig(), buildLayoutParams(), getViewConfig()
        ).forEach { vars ->
            vars.variables.forEach { (id, value) -> b.setVariable(id, value) }
        }
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(savedInstanceState)
        setupContent(savedInstanceState)
        bindViews(savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), horizontalMargin, margin_top, horizontalMargin, bottom)
        )
        val attributes = window.attributes
        if (width != 0) attributes.width = width
        if (height != 0) attributes.height = height
        attributes.gravity = gravity
        dim?.let { attributes.dimAmount = it }
        window.attributes = attributes
        if (adjustResize) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        getAnimationStyle().takeIf { it != 0 }?.let { window.setWindowAnimations(it) }
            ?: getWindowAnimations().takeIf { it != 0 }?.let { window.setWindowAnimations(it) }
        dialog?.setCanceledOnTouchOutside(cancelOutsideTouch && isCancelable)
    }

    override fun showLoading(msg: String?, cancelable: Boolean) {
        val context = context ?: return
        val loading = loadingDialog ?: LoadingDialog(context).prepare().also { loadingDialog = it }
        msg?.let { loading.setMessage(it) }
        loading.setCancelable(cancelable)
        loading.show()
    }

    override fun hideLoading() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
        binding?.unbind()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }
}
