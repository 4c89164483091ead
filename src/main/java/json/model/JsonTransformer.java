/*
 * Decoder that can read the current input as a whole JSON element tree and exposes its Json
 * configuration.
 */
package json.model;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public interface JsonTransformer extends Decoder, CompositeDecoder {
	JsonContentBase decodeJsonElement();

    Json getJson();
}
