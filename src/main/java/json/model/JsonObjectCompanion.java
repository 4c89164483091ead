/*
 * Companion whose serializer() always returns the shared JsonObjectSerializer.INSTANCE.
 */
package json.model;

import kotlinx.serialization.json.JsonObjectSerializer;

import kotlinx.serialization.KSerializer;

public final class JsonObjectCompanion {

	public JsonObjectCompanion() {}

	public final KSerializer serializer() {
		return JsonObjectSerializer.INSTANCE;
	}
}
