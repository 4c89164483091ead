package json.model;

import kotlinx.serialization.json.JsonElementSerializer;

import kotlinx.serialization.Serializable;

/**
 * Root of the JSON element types, serialised through JsonElementSerializer.
 */
@Serializable(with = JsonElementSerializer.class)
public abstract class JsonContentBase {
	public static final JsonNullCompanion Companion = new JsonNullCompanion();
}
