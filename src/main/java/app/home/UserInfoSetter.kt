/*
 * Stores the given FamilyParams as AppConfig's shared familyParam, replacing any earlier value.
 */
package app.home

import app.config2.AppConfig
import model.FamilyParams

object UserInfoSetter:Function1<FamilyParams, Unit>{
    override fun invoke(p1: FamilyParams) {
        AppConfig.instance.familyParam=p1
    }

}
