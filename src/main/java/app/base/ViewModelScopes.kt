package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * An event of the like and match lists' view model (MatchListViewModel.handleEvent): a list
 * request (ListIntentAction) or a reload of one list (Loading). [scopeOf] gives a view model's
 * own coroutine scope.
 */
abstract class ViewModelScopes {
    companion object {
        @JvmStatic
        fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    }
}
