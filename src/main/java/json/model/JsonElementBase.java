/*
 * Abstract primitive JSON element serialized with JsonPrimitiveSerializer. Its toString returns
 * the getContent text unchanged, for example "null" for JsonNullValue.
 */
package json.model;

import kotlinx.serialization.json.JsonPrimitiveSerializer;

import kotlinx.serialization.Serializable;

@Serializable(with = JsonPrimitiveSerializer.class)
public abstract class JsonElementBase extends JsonContentBase {
	public static final JsonPrimitiveCompanion Companion = new JsonPrimitiveCompanion();

	@Override
	public String toString() {
		return getContent();
	}

	abstract public String getContent();
}
