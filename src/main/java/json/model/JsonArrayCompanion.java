package json.model;

import serialization.polymorphic.KSerializer;

public final class JsonArrayCompanion {

	public JsonArrayCompanion() {}

	/**
	 * Returns the shared JsonArraySerializer instance on every call.
	 */
	public final KSerializer serializer() {
		return JsonArraySerializer.INSTANCE;
	}
}
