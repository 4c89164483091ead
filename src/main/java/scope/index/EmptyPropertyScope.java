package scope.index;

import app.call.util.CoroutineUtils;

public final class EmptyPropertyScope extends CoroutineUtils {
	/**
	 * Shared instance; the constructor is protected, so callers use EMPTY_PROPERTY_SCOPE.
	 */
	public static final EmptyPropertyScope EMPTY_PROPERTY_SCOPE = new EmptyPropertyScope();

	protected EmptyPropertyScope() {
		super(0);
	}
}
