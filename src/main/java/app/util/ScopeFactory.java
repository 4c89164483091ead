package app.util;

import android.util.Base64;
import java.nio.charset.StandardCharsets;

/**
 * Encodes the device id that device login sends as its account.
 */
public final class ScopeFactory {

    private ScopeFactory() {
    }

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
