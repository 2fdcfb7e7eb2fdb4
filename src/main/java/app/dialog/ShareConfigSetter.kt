/*
 * Stores fetched FamilyParams as familyParam on the single AppConfig instance.
 */
package app.dialog

import app.config2.AppConfig
import model.FamilyParams

val ShareConfigSetter = { params: FamilyParams ->
    AppConfig.instance.familyParam = params
}
