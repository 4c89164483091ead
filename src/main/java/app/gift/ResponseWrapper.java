/*
 * Holds an ApiResponse together with a GiftDialog in two final fields set only by the constructor.
 */
package app.gift;

import com.torletor.http.ApiResponse;

public final class ResponseWrapper {
    public final ApiResponse response;
    public final GiftDialog dialog;

    public ResponseWrapper(ApiResponse apiResponse, GiftDialog giftDialog) {
        this.response = apiResponse;
        this.dialog = giftDialog;
    }
}
