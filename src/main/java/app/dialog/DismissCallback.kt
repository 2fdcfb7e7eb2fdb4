/*
 * Runs the dialog's optional confirm action, then dismisses it; the argument is ignored.
 */
package app.dialog

class DismissCallback(private val dialog: TransformVipDialog) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        dialog.onConfirm?.invoke()
        dialog.dismissAllowingStateLoss()
    }
}
