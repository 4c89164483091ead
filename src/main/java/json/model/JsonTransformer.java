package json.model;

import serialization.encoding.CompositeDecoder;
import serialization.encoding.Decoder;

/**
 * A decoder that can also read a whole JSON element in one call.
 */
public interface JsonTransformer extends Decoder, CompositeDecoder {
	JsonContentBase decodeJsonElement();

    NoOpClickListener getJson();
}
