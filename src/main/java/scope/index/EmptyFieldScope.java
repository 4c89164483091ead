/*
 * Shared singleton Kotlin lambda object of arity zero, reached through EMPTY_FIELD_SCOPE.
 */
package scope.index;

import kotlin.jvm.internal.Lambda;

public final class EmptyFieldScope extends Lambda {
	public static final EmptyFieldScope EMPTY_FIELD_SCOPE = new EmptyFieldScope();

	protected EmptyFieldScope() {
		super(0);
	}
}
