package app.call.list

import androidx.lifecycle.viewModelScope
import callback.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * View model that pushes UI states through a shared flow and runs actions in its own scope.
 */
abstract class StateViewModel : BaseViewModel() {
    /**
     * Replays the last 50 states to each new collector and buffers 100 more; its overflow policy
     * is the default, as the 4 of the first commit's createSharedFlow(50, 100, 4) leaves it.
     */
    val sharedFlow = MutableSharedFlow<UiState>(50, 100)

    init {
        // The queue is created and dropped straight away, so it holds nothing.
        ConcurrentLinkedQueue<Any>()
    }

    /**
     * [callback] gets every state from now on, on the main thread (StartCallCollector, through
     * CallEventCollector kind 0).
     */
    fun launchAction(callback: Callback) {
        viewModelScope.launch { StartCallCollector(this@StateViewModel, callback).start() }
    }

    private var observeJob: Job? = null

    /**
     * [handler] gets every state this view model sends from now on, on the main thread; a second
     * call, from a screen made again while this view model lives, replaces the first handler.
     */
    fun observe(handler: (Any?) -> Unit) {
        observeJob?.cancel()
        observeJob = viewModelScope.launch { sharedFlow.collect { handler(it) } }
    }

    /** An effect sent to this view model; subclasses handle the ones they know. */
    open fun onEffect(effect: Any) {
    }

    suspend fun processState(state: UiState) {
        // Emission is switched to the main dispatcher.
        withContext(Dispatchers.Main) { EmitStateCollector(this@StateViewModel, state).run() }
    }
}
