package json.model;

import kotlinx.serialization.json.JsonElementSerializer;

import kotlinx.serialization.KSerializer;

public final class JsonNullCompanion {
	public JsonNullCompanion() {}

	/**
	 * Returns JsonElementSerializer.INSTANCE, the serializer named on JsonContentBase.
	 */
	public final KSerializer serializer() {
		return JsonElementSerializer.INSTANCE;
	}
}
