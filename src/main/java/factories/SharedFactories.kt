package factories

import settings.SettingHelper

/** Initializers handed to lazy() by the screens that share them. */
object SharedFactories {
    /** The settings screen's lazily made helper. */
    val settingModel: () -> SettingHelper = { SettingHelper() }
}
