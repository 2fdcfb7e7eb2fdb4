/*
 * Builds a FamilyParams result listener whose success handler stores the result through
 * ShareConfigSetter.
 */
package app.dialog

import app.coroutine.ResultListenerBuilder
import model.FamilyParams

val RequestIoConfigurer : ResultListenerBuilder<FamilyParams>.() -> Unit = {
    onSuccess = ShareConfigSetter
}
