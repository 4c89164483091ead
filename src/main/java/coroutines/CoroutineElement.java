/*
 * A context that is also an entry, reporting its own key.
 */
package coroutines;

public interface CoroutineElement extends CoroutineContext {
    CoroutineKey getKey();
}
