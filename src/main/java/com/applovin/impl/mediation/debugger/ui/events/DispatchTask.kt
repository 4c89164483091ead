package com.applovin.impl.mediation.debugger.ui.events

/**
 * Listener told when an option of support.OptionsBuilder changes.
 */
fun interface DispatchTask {
    fun onOptionChanged(key: Any?, value: Any?)
}
