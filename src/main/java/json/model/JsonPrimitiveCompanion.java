package json.model;

import kotlinx.serialization.json.JsonPrimitiveSerializer;

import kotlinx.serialization.KSerializer;

public final class JsonPrimitiveCompanion {

	public JsonPrimitiveCompanion() {}

	public final KSerializer serializer() {
		// Returns JsonPrimitiveSerializer.INSTANCE, the serializer named on JsonElementBase.
		return JsonPrimitiveSerializer.INSTANCE;
	}
}
