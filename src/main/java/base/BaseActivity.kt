package base

import app.controller.BaseBindingActivity

/**
 * The screen base under the name some activities use; the same class as [BaseBindingActivity].
 */
typealias BaseActivity<VB, VM> = BaseBindingActivity<VB, VM>
