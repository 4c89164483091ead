package hm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The compiled form of kotlinx.coroutines' launch with defaults: (scope, context, start, block,
 * default mask). A null context is the empty context; the block is a compiled suspend lambda.
 */
object CoroutineLauncher {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Any?,
        block: Any,
        mask: Int
    ): Job {
        val body = block as suspend CoroutineScope.() -> Unit
        return scope.launch(context ?: EmptyCoroutineContext) { body() }
    }

    /** The compiled form of runBlocking: runs [block] and waits for its result on this thread. */
    @JvmStatic
    fun runBlocking(block: suspend () -> Any?): Any? = kotlinx.coroutines.runBlocking { block() }
}
