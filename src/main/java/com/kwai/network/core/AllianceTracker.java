/*
 * Builds JSON summaries of request and page-show outcomes and passes them, through the shared
 * INSTANCE singleton, to the event strategy held in CustomLoggerInitializer.slowStrategy. Each
 * report method fills a fresh JSONObject and then passes it to sendEvent. The request report may
 * also pass that same object to sendRawEvent.
 */
package com.kwai.network.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class AllianceTracker {
    public static final AllianceTracker INSTANCE = new AllianceTracker();

    public final void reportRequestFinish(String trackId, Long creativeId, boolean success, boolean hasRiaid, String msg) {
        JSONObject summary = new JSONObject();
        try {
            summary.put("track_id", trackId);
            // Booleans are stored as the numbers 1 or 0, not as true or false.
            summary.put("success", success ? 1 : 0);
            summary.put("has_riaid", hasRiaid ? 1 : 0);
            summary.put("msg", msg);
            summary.put("creative_id", creativeId);
        } catch (JSONException e) {
            // rethrow never returns normally; the throw keyword only lets the compiler treat this
            // branch as ending.
            throw rethrow(e);
        }
        sendEvent("alliance_request_finish", summary);
        // A request that succeeded but has no riaid also emits a raw event, reusing the same
        // summary object.
        if (success && !hasRiaid) {
            sendRawEvent("alliance_riaid_empty", summary);
        }
    }

    public final void reportPageShowFinish(String trackId, Long creativeId, String riaId, boolean success, String msg) {
        JSONObject summary = new JSONObject();
        try {
            summary.put("track_id", trackId);
            summary.put("success", success ? 1 : 0);
            summary.put("msg", msg);
            summary.put("riaid_id", riaId);
            summary.put("creative_id", creativeId);
        } catch (JSONException e) {
            throw rethrow(e);
        }
        sendEvent("alliance_page_show_finish", summary);
    }

    /**
     * slowStrategy must hold an EventReportStrategy before any report call is made, or this cast
     * fails.
     */
    public final void sendEvent(String eventName, JSONObject data) {
        ((EventReportStrategy) CustomLoggerInitializer.slowStrategy).reportEvent(eventName, data);
    }

    public final void sendRawEvent(String eventName, JSONObject data) {
        ((EventReportStrategy) CustomLoggerInitializer.slowStrategy).reportRawEvent(eventName, data);
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
