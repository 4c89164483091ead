/*
 * Abstract player base that turns a MediaSource into the url and playPath a subclass plays, and
 * logs prepare, error, first-frame and prepared events to the media event logger with the url and
 * this object's hashCode. prepare() comes first: it stamps prepareStartTime and sets url, and the
 * notify methods later read both to compute duration_ms. onError, notifyOnFirstFrame and
 * notifyOnPrepared each log their event and then forward to the matching listener field when it is
 * set. notifyOnPrepared also calls start() when startWhenPrepared is true, and reset() clears the
 * timing and most listeners.
 */
package com.kwai.network.core;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMediaPlayer implements OpenChatAction.AudioCompletionListener {
    private static final String TAG = "ks_ad_video_log";

    /**
     * Used only to look up the CacheManager when choosing playPath.
     */
    @NonNull
    public final Context appContext;

    @Nullable
    public String url;

    @Nullable
    public String playPath;

    @Nullable
    public MediaSource mediaSource;

    /**
     * Read by notifyOnPrepared: when true, start() runs right after the prepared listener.
     */
    public boolean startWhenPrepared = false;
    /**
     * Set to true only in notifyOnPrepared; nothing here sets it back to false, including reset().
     */
    public boolean prepared;
    /**
     * Elapsed-realtime millis at the start of prepare(); 0 means untimed, and the notify methods
     * then report duration_ms as 0.
     */
    public long prepareStartTime = 0L;

    @Nullable
    public OpenChatAction.AudioCompletionListener.OnPreparedListener preparedListener;
    @Nullable
    public OpenChatAction.AudioCompletionListener.OnInfoListener infoListener;
    @Nullable
    public OpenChatAction.AudioCompletionListener.OnVideoSizeListener videoSizeListener;
    @Nullable
    public OpenChatAction.AudioCompletionListener.OnBufferingListener bufferingListener;
    @Nullable
    public OpenChatAction.AudioCompletionListener.OnSeekCompleteListener seekCompleteListener;
    @Nullable
    public OpenChatAction.AudioCompletionListener.OnErrorListener errorListener;
    @Nullable
    public OpenChatAction.AudioCompletionListener.OnProgressListener progressListener;
    @Nullable
    public OpenChatAction.AudioCompletionListener.OnFirstFrameListener firstFrameListener;


    public BaseMediaPlayer(@NonNull Context context) {
        this.appContext = context;
    }

    /**
     * Resolves the source to a target string, logs the prepare event, stores url, then picks
     * playPath from a stream-while-caching URL, a cached copy or the raw target.
     */
    @Override
    public void prepare() {
        // The error listener is told through onError before the exception is thrown, so it fires
        // even though prepare() then fails.
        if (mediaSource == null) {
            MediaUtils.log(ErrorCodes.Source.code, "MediaSource is null");
            onError(ErrorCodes.Source.code, ErrorCodes.Source.code);
            throw new IllegalStateException("MediaSource is null");
        }
        prepareStartTime = SystemClock.elapsedRealtime();
        // URL sources use mediaSource.url; every other type, MANIFEST included, starts from
        // mediaSource.path.
        String target = mediaSource.type == MediaSource.SourceType.URL ? mediaSource.url : mediaSource.path;
        if (mediaSource.type == MediaSource.SourceType.MANIFEST) {
            // The cast requires parseManifest to return an ArrayList; only its first entry is
            // played, and an empty list leaves target null so the empty check below throws.
            ArrayList<String> mediaResources = (ArrayList<String>) MediaUtils.parseManifest(target);
            if (!mediaResources.isEmpty()) {
                target = mediaResources.get(0);
            } else {
                target = null;
            }
        }
        // The prepare event is logged before the empty-target check, so a failing prepare still
        // reports its (null or empty) url.
        JSONObject params = new JSONObject();
        try {
            params.put("url", target);
            params.put("hash_code", hashCode());
        } catch (JSONException e) {
            AdLogger.d(TAG, "媒体播放器埋点上报失败，e: " + e.getMessage());
        }
        ((EventLogger) LoggerRegistry.mediaLogger).logEvent("alliance_media_player_prepare", params);

        if (TextUtils.isEmpty(target)) {
            MediaUtils.log(ErrorCodes.Source.code, "MediaSource url is null");
            throw new IllegalStateException("MediaSource url is null");
        }
        // url is assigned only after the target is known non-empty; on the throw paths it keeps
        // its earlier value.
        url = target;
        try {
            AdLogger.d(TAG, "play real.");
            AdLogger.info(TAG, "video path: " + target);

            boolean shouldDownload = mediaSource.download;

            String scheme = null;
            if (TextUtils.isEmpty(target)) {
                MediaUtils.log(ErrorCodes.Path.code, "path is null or empty string");
            } else {
                Uri uri = Uri.parse(target);
                scheme = uri.getScheme();
                if (TextUtils.isEmpty(scheme)) {
                    MediaUtils.log(ErrorCodes.Path.code, "path scheme is null");
                }
            }
            // Only an http or https scheme counts, compared case-insensitively; a missing scheme
            // makes this false.
            boolean schemeIsHttp = !TextUtils.isEmpty(scheme)
                    && ("http".equalsIgnoreCase(scheme)
                    || "https".equalsIgnoreCase(scheme));
            // Example: an https target with download false streams through the cache manager; the
            // same target with download true goes through the cached-or-raw branch below.
            boolean playAndDownload = !shouldDownload && schemeIsHttp;
            // 直接边播边存
            if (playAndDownload) {
                AdLogger.d(TAG, "play and download");
                playPath = CacheManager.getInstance(appContext).getPlayUrl(target);
            } else {
                // 命中缓存
                boolean currentSourceIsCached = mediaSource != null ? CacheManager.getInstance(appContext).isCached(target) : false;
                // A cached non-http target, such as a local file already stored, is still played
                // through the cache manager's URL.
                if (currentSourceIsCached) {
                    AdLogger.d(TAG, "play cache video");
                    playPath = CacheManager.getInstance(appContext).getPlayUrl(target);
                } else {
                    AdLogger.d(TAG, "play url video");
                    playPath = target;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.log(ErrorCodes.Source.code, e.getMessage());
        }
    }

    /**
     * Logs the failure and reports it with the current url, which may be null or stale when called
     * before prepare() sets it.
     */
    public boolean onError(int what, int extra) {
        MediaUtils.log(ErrorCodes.Playback.code, "播放失败，what: " + what + ", extra: " + extra);
        String url = this.url;
        int hashCode = hashCode();
        JSONObject params = new JSONObject();
        try {
            params.put("url", url);
            params.put("error_code", what);
            params.put("error_message", "播放失败");
            params.put("hash_code", hashCode);
        } catch (JSONException e) {
            AdLogger.d(TAG, "媒体播放器埋点上报失败，e: " + e.getMessage());
        }
        ((EventLogger) LoggerRegistry.mediaLogger).logEvent("alliance_media_player_error", params);
        // Returns true only when an error listener is set and itself returns true; with no
        // listener the error counts as unhandled.
        return errorListener != null && errorListener.onError(this, what, extra);
    }

    /**
     * Clears the start time and every listener except firstFrameListener; url, playPath,
     * mediaSource, prepared and startWhenPrepared keep their values.
     */
    public void reset() {
        prepareStartTime = 0L;
        preparedListener = null;
        infoListener = null;
        bufferingListener = null;
        videoSizeListener = null;
        seekCompleteListener = null;
        progressListener = null;
        errorListener = null;
    }

    public void notifyOnFirstFrame() {
        AdLogger.d(TAG, "notifyOnFirstFrame");
        long duration = 0L;
        // Example: prepare at elapsed 10000 ms and first frame at 10350 ms give duration_ms 350;
        // without a prepare stamp it stays 0.
        if (prepareStartTime > 0L) {
            duration = SystemClock.elapsedRealtime() - prepareStartTime;
        }
        String url = this.url;
        int hashCode = hashCode();
        JSONObject params = new JSONObject();
        try {
            params.put("url", url);
            params.put("duration_ms", duration);
            params.put("hash_code", hashCode);
        } catch (JSONException e) {
            AdLogger.d(TAG, "媒体播放器埋点上报失败，e: " + e.getMessage());
        }
        ((EventLogger) LoggerRegistry.mediaLogger).logEvent("alliance_media_player_first_frame", params);
        if (firstFrameListener != null) {
            firstFrameListener.onFirstFrame();
        }
    }

    /**
     * Final so that subclasses cannot skip the prepared flag or the startWhenPrepared handling.
     */
    public final void notifyOnPrepared() {
        AdLogger.d(TAG, "notifyOnPrepared");
        long duration = 0L;
        if (prepareStartTime > 0L) {
            duration = SystemClock.elapsedRealtime() - prepareStartTime;
        }
        String url = this.url;
        int hashCode = hashCode();
        JSONObject params = new JSONObject();
        try {
            params.put("url", url);
            params.put("duration_ms", duration);
            params.put("hash_code", hashCode);
        } catch (JSONException e) {
            AdLogger.d(TAG, "媒体播放器埋点上报失败，e: " + e.getMessage());
        }
        ((EventLogger) LoggerRegistry.mediaLogger).logEvent("alliance_media_player_prepared", params);
        // Set before the listener runs, so the listener already sees the player as prepared.
        prepared = true;
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
        // start() runs after the prepared listener, so a listener that changes state affects
        // playback before it begins.
        if (startWhenPrepared) {
            start();
        }
    }
}
