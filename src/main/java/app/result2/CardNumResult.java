/*
 * Immutable UiState value under DeviceResult that carries a card number and a show style;
 * equality, hashing and text are all built from both fields.
 */
package app.result2;

import app.text.StringUtils;

public final class CardNumResult extends DeviceResult {
    public final int cardNum;
    public final int showStyle;

    public CardNumResult(int cardNum, int showStyle) {
        this.cardNum = cardNum;
        this.showStyle = showStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardNumResult)) {
            return false;
        }
        CardNumResult cardNumResult = (CardNumResult) obj;
        // Both fields must match; checking cardNum first only lets a mismatch return early.
        if (this.cardNum != cardNumResult.cardNum) {
            return false;
        }
        return this.showStyle == cardNumResult.showStyle;
    }

    @Override
    public final int hashCode() {
        // Standard multiplier-31 combination. For example, cardNum 2 and showStyle 5 give 2*31+5 =
        // 67, so equal results always hash alike.
        return (this.cardNum * 31) + this.showStyle;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CardNumResult(cardNum=");
        builder.append(this.cardNum);
        builder.append(", showStyle=");
        return StringUtils.buildString(builder, String.valueOf(this.showStyle), ")");
    }
}
