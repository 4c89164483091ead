/*
 * Static entry point that submits a link on a background coroutine. launch wraps
 * SubmitCodeCoroutine.submitCode in a block and starts it in one shared scope backed by a
 * supervisor job and the IO dispatcher.
 */
package navigation;

import kotlinx.coroutines.Dispatchers;
import hm.CoroutineLauncher;

import app.remote.ApiHolderB;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * 静态门面：提供最简 launch()，隐藏线程池/作用域
 */
public abstract class ChatLauncher {

    public static final ApiHolderB threadPool = new ApiHolderB(5);

    /**
     * With a supervisor job, one failed launch does not cancel the scope for later launches.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())
    );

    public static void launch(String link) {
        final kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object> block =
                (ignored, continuation) -> SubmitCodeCoroutine.INSTANCE.submitCode(link, continuation);
        CoroutineLauncher.launch(scope, null, 0, block, 3);
    }
}
