package app.scheduler;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from a text or a string resource.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showMessageRes(int resId, Context context) {
        show(context, context.getString(resId));
    }

    public static void showToastRes(int resId, Context context) {
        showMessageRes(resId, context);
    }
}
