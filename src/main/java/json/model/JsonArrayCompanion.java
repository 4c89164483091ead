/*
 * Companion whose serializer() always returns the shared JsonArraySerializer.INSTANCE.
 */
package json.model;

import kotlinx.serialization.json.JsonArraySerializer;

import kotlinx.serialization.KSerializer;

public final class JsonArrayCompanion {

	public JsonArrayCompanion() {}

	public final KSerializer serializer() {
		return JsonArraySerializer.INSTANCE;
	}
}
