/*
 * Stateless UserActionResult using Object equality, so compare against the shared INSTANCE.
 */
package actionresult;

public final class NoneResult extends UserActionResult {
    public static final NoneResult INSTANCE = new NoneResult();
}
