package app.call.util;

import kotlin.ResultKt;

/**
 * Helpers that the coroutine state machines call.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /**
     * Rethrows the failure that a resumed value carries (a kotlin.Result failure); any other value
     * passes.
     */
    public static void throwOnFailure(Object value) {
        ResultKt.throwOnFailure(value);
    }
}
