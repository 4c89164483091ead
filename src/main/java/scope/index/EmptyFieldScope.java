package scope.index;

import app.call.util.CoroutineUtils;

public final class EmptyFieldScope extends CoroutineUtils {
	/**
	 * Shared instance; the constructor is protected, so callers use EMPTY_FIELD_SCOPE.
	 */
	public static final EmptyFieldScope EMPTY_FIELD_SCOPE = new EmptyFieldScope();

	protected EmptyFieldScope() {
		super(0);
	}
}
