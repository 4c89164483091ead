/*
 * Encoder that can write a whole JSON element tree directly and exposes the Json instance that
 * configures it.
 */
package json.model;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public interface JsonDecoderAccess extends Encoder, CompositeEncoder {
	void encodeJsonElement(JsonContentBase content);

	Json getJson();
}
