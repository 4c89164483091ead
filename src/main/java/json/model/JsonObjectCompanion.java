package json.model;

import serialization.polymorphic.KSerializer;

public final class JsonObjectCompanion {

	public JsonObjectCompanion() {}

	/**
	 * Returns the shared JsonObjectSerializer instance on every call.
	 */
	public final KSerializer serializer() {
		return JsonObjectSerializer.INSTANCE;
	}
}
