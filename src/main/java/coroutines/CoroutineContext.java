package coroutines;

import functions.Comparison;

/**
 * get and minusKey select elements by key; fold combines elements through a Comparison.
 */
public interface CoroutineContext {


    CoroutineElement get(CoroutineKey key);

    Object fold(Object initial, Comparison operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(CoroutineKey key);


}
