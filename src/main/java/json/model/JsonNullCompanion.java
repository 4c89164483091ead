package json.model;

import serialization.polymorphic.KSerializer;

public final class JsonNullCompanion {
	public JsonNullCompanion() {}

	/**
	 * Returns PaymentPresenter.INSTANCE, the serializer named on JsonContentBase.
	 */
	public final KSerializer serializer() {
		return PaymentPresenter.INSTANCE;
	}
}
