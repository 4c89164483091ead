package json.model;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonNullSerializer;

/**
 * Builds JsonNullValue's serializer when its lazy is first read.
 */
public final class JsonNullSerializerProvider implements Function0<KSerializer<?>> {
	public static final JsonNullSerializerProvider INSTANCE = new JsonNullSerializerProvider();

	@Override
	public KSerializer<?> invoke() {
		return JsonNullSerializer.INSTANCE;
	}
}
