package json.model;

import serialization.polymorphic.Serializable;

/**
 * Root of the JSON element types, serialised through PaymentPresenter.
 */
@Serializable(with = PaymentPresenter.class)
public abstract class JsonContentBase {
	public static final JsonNullCompanion Companion = new JsonNullCompanion();
}
