package json.model;

import serialization.polymorphic.KSerializer;

public final class JsonPrimitiveCompanion {

	public JsonPrimitiveCompanion() {}

	public final KSerializer serializer() {
		// Returns OpenYxAction.INSTANCE, the serializer named on JsonElementBase.
		return OpenYxAction.INSTANCE;
	}
}
