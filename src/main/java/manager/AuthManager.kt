package manager

import kotlinx.coroutines.flow.MutableStateFlow

/** The signed-in session's keys: a new key (after a new sign-in) makes pages reload what they show. */
object AuthManager {
    val hotKeysFlow = MutableStateFlow<String?>(null)
}
