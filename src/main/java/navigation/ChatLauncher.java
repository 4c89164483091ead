package navigation;

import coroutine.DispatcherHolder;
import coroutine.CoroutineLauncher;

import remote.ApiHolder;

import dispatcher.DispatcherProvider;

import factory.ScopeFactory;

import scope.CallScope;

/**
 * 静态门面：提供最简 launch()，隐藏线程池/作用域
 */
public abstract class ChatLauncher {

    public static final ApiHolder threadPool = new ApiHolder(5);

    public static final CallScope scope = ScopeFactory.create(
            DispatcherProvider.newContext().plus(DispatcherHolder.background)
    );

    public static void launch(String link) {
        // Runs the link submission on the shared background scope; nothing is returned to the
        // caller.
        final SubmitCodeCoroutine block = new SubmitCodeCoroutine(link, null);
        CoroutineLauncher.launch(scope, null, 0, block, 3);
    }
}
