/*
 * Context contract: look up an element by key, fold over the context, combine contexts with plus,
 * and drop a key with minusKey.
 */
package coroutines;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {


    CoroutineElement get(CoroutineKey key);

    Object fold(Object initial, Function2 operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(CoroutineKey key);


}
