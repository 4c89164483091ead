// Stand-in for the Kwai ads SDK's merged utility class (the SDK is not served): only the members the
// tree's files in the build call.
package com.kwai.network.core;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkUtils {
    private SdkUtils() {
    }

    /** Puts a value, ignoring a JSONException (which only a null key raises here). */
    public static void putString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putInt(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Puts a list as a JSON array (JSON values as they are, other items by their text). */
    public static void putList(JSONObject json, String key, List<?> values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (Object value : values) {
                array.put(value instanceof JSONObject || value instanceof JSONArray ? value : String.valueOf(value));
            }
        }
        try {
            json.put(key, array);
        } catch (JSONException ignored) {
        }
    }

    public static void putJsonObject(JSONObject json, String key, JSONObject value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Runs the task on the SDK's worker threads. */
    public static void runAsync(Runnable task) {
        ThreadUtils.execute(task);
    }

    /**
     * Opens an ad's landing page: the deeplink if an app takes it, else the URL. Gives null when one
     * was opened, else why not.
     */
    public static String openLandPage(android.content.Context context, String url, String deeplink) {
        if (context == null) {
            return "no context";
        }
        for (String target : new String[] {deeplink, url}) {
            if (target == null || target.isEmpty()) {
                continue;
            }
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(target));
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return null;
            } catch (RuntimeException e) {
                AdLogger.error("SdkUtils", "openLandPage " + target + " " + e.getMessage());
            }
        }
        return "no page could be opened";
    }

    /** Leaves a connection's TLS checks to the platform's default trust manager, as they are. */
    public static void applyDefaultTrustManager(java.net.HttpURLConnection connection) {
    }

    /** Tells a download's listener, on the main thread, that it starts. */
    public static void postToMainThread(RangeCondition listener) {
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(listener::onStart);
        }
    }

    /** Tells a download's listener, on the main thread, that it has ended. */
    public static void postToMainThreadAlt(RangeCondition listener) {
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(listener::onFinish);
        }
    }

    /** Hands a download's progress to its listener; true when the listener stops the download. */
    public static boolean checkCondition(RangeCondition listener, long downloaded, long total) {
        return listener != null && listener.onProgress(downloaded, total);
    }

    /** Closes a stream, ignoring null and a failing close. */
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /** The number a text holds, or 0 when it is null or not a number. */
    public static int parseIntOrZero(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The bytes of a base64 message, or null when there is none or it isn't base64. */
    public static byte[] decodeBase64Message(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            return android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The log tag of one step of the ad process. */
    public static String buildAdProcessTag(String name) {
        return "AdProcess-" + name;
    }

    /**
     * Prints a proto message, like protobuf-nano's MessageNanoPrinter: each public field as "name: value",
     * nested messages as "name <...>", arrays one line per element; null fields and empty arrays are left out.
     */
    public static void dumpProtoField(String name, Object object, StringBuffer indent, StringBuffer out)
            throws IllegalAccessException, InvocationTargetException {
        if (object == null) {
            return;
        }
        if (object instanceof ProtoMessage2) {
            int indentLength = indent.length();
            if (name != null) {
                out.append(indent).append(name).append(" <\n");
                indent.append("  ");
            }
            for (Field field : object.getClass().getFields()) {
                int modifiers = field.getModifiers();
                if ((modifiers & Modifier.STATIC) != 0 || field.getName().startsWith("_")) {
                    continue;
                }
                Object value = field.get(object);
                if (value != null && value.getClass().isArray() && value.getClass().getComponentType() != byte.class) {
                    int length = Array.getLength(value);
                    for (int i = 0; i < length; i++) {
                        dumpProtoField(field.getName(), Array.get(value, i), indent, out);
                    }
                } else {
                    dumpProtoField(field.getName(), value, indent, out);
                }
            }
            if (name != null) {
                indent.setLength(indentLength);
                out.append(indent).append(">\n");
            }
        } else {
            out.append(indent).append(name).append(": ");
            if (object instanceof String) {
                out.append('"').append(object).append('"');
            } else {
                out.append(object);
            }
            out.append('\n');
        }
    }
}
