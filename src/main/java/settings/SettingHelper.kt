package settings

/** Helper that SettingActivity keeps for its screen; SettingActivity calls no member of it. */
class SettingHelper
