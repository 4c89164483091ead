/*
 * Shared singleton Kotlin lambda object of arity zero, reached through EMPTY_PROPERTY_SCOPE.
 */
package scope.index;

import kotlin.jvm.internal.Lambda;

public final class EmptyPropertyScope extends Lambda {
	public static final EmptyPropertyScope EMPTY_PROPERTY_SCOPE = new EmptyPropertyScope();

	protected EmptyPropertyScope() {
		super(0);
	}
}
