/*
 * Copies the received FamilyParams, null included, to owner.familyInfo.value and to
 * AppConfig.familyParam.
 */
package app.home

import model.FamilyParams
import app.config2.AppConfig

class ValueSetterBlock(@JvmField val owner: FamilyViewModel) : Function1<FamilyParams?, Unit> {
    override fun invoke(familyParams: FamilyParams?) {
        owner.familyInfo.value = familyParams
        AppConfig.familyParam = familyParams
    }
}
