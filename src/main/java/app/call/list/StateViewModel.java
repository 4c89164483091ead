package app.call.list;

import kotlin.Unit;

import hm.CoroutineLauncher;
import hm.DispatcherHolder;

import f9.FlowFactory;

import km.EventBusHandle;

import mm.MainDispatcher;

import nm.IoDispatcher;

import u.ViewModelScopes;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import sj.Callback;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * View model that pushes UI states through a shared flow and runs actions in its own scope.
 */
public abstract class StateViewModel extends BaseViewModel {
    /**
     * Shared flow built from the parameters 50, 100 and 4, whose meaning lives in the factory.
     */
    public final EventBusHandle sharedFlow = FlowFactory.createSharedFlow(50, 100, 4);

    public StateViewModel() {
        // The queue is created and dropped straight away, so it holds nothing.
        new ConcurrentLinkedQueue();
    }

    public final void launchAction(Callback callback) {
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), null, 0, new StartCallCollector(this, callback, null), 3);
    }

    public final Object processState(UiState state, Continuation continuation2) {
        IoDispatcher ioDispatcher = DispatcherHolder.IO;
        // Emission is switched to the main dispatcher; the IO dispatcher read above is not used.
        Object result = CoroutineLauncher.withContext(continuation2, MainDispatcher.INSTANCE, new EmitStateCollector(this, state, null));
        // Passes the suspended marker through unchanged, and otherwise reports Unit instead of the
        // inner result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
