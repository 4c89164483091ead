package app.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the requests the chat screen sends to its view model (MessageDispatcher.onMessageEvent);
 * [scopeOf] is the view model's own coroutine scope.
 */
abstract class ViewModelScopes {
    companion object {
        @JvmStatic
        fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    }
}
