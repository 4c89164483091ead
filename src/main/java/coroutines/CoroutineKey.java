/*
 * Marker interface with no members, used as the lookup key for context elements.
 */
package coroutines;

public interface CoroutineKey {
}
