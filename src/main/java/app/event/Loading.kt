package app.event

import camera.impl.ViewModelScopes

/**
 * Data class, so two events with the same source are equal.
 */
data class Loading(val source: String) : ViewModelScopes()
