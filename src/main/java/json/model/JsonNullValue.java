/*
 * Singleton JSON null whose serializer is created lazily, on the first call to serializer().
 */
package json.model;

import kotlinx.serialization.json.JsonNullSerializer;

import app.call.util.LazyUtils;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Represents literal `null` value in JSON; its content is the string "null".
 */
@Serializable(with = JsonNullSerializer.class)
public final class JsonNullValue extends JsonElementBase {
	public static final JsonNullValue INSTANCE = new JsonNullValue();
	/**
	 * PUBLICATION mode lets several threads run the initializer at once but keeps only the first
	 * value, so serializer() always yields one shared instance.
	 */
	public static final Lazy lazySerializer = LazyUtils.lazy(LazyThreadSafetyMode.PUBLICATION, JsonNullSerializerProvider.INSTANCE);

	public final KSerializer serializer() {
		return (KSerializer) lazySerializer.getValue();
	}

	@Override
	public final String getContent() {
		return "null";
	}
}
