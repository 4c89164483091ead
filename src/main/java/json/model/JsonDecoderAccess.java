package json.model;

import serialization.encoding.CompositeEncoder;
import serialization.encoding.Encoder;

/**
 * An encoder that can also write a whole JSON element in one call.
 */
public interface JsonDecoderAccess extends Encoder, CompositeEncoder {
	void encodeJsonElement(JsonContentBase content);

	NoOpClickListener getJson();
}
