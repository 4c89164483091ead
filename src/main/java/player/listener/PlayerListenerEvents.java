/*
 * Collects static hooks named after media3 player events. Each takes an IKeepListener first and
 * then that event's values, such as a Timeline, Tracks, VideoSize, PositionInfo or
 * PlaybackException. Every method returns void and has an empty body, so a call reads none of its
 * arguments and changes no state. Calls may therefore come in any order and may be repeated. The
 * class holds no fields and, being abstract, cannot be instantiated, so its methods are reached
 * statically. Any behaviour must be written inside the method for the event concerned.
 */
package player.listener;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.TrackSelectionArray;

import com.kwai.network.library.keep.IKeepListener;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Player.Events;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.VideoSize;

import java.util.List;

//onTimelineChanged中的timeline参数 >> IndexedCollector
public abstract class PlayerListenerEvents {
    //设置倒退增长
    public static void onSeekBackIncrementChanged(IKeepListener pl, long periodMs) {
    }

    //设置正向增长
    public static void onSeekForwardIncrementChanged(IKeepListener pl, long periodMs) {

    }

    //首次渲染
    public static void onRenderedFirstFrame(IKeepListener pl) {

    }

    /**
     * Receives whether silence skipping is now on; the empty body ignores the flag.
     */
    public static void onSkipSilenceEnabledChanged(IKeepListener pl, boolean skipSilenceEnabled) {

    }

    //设置随机模式
    public static void onShuffleModeEnabledChanged(IKeepListener pl, boolean shuffleModeEnabled) {

    }

    //改变尺寸
    public static void onSurfaceSizeChanged(IKeepListener pl, int width, int height) {

    }

    //时间轴改变
    public static void onTimelineChanged(IKeepListener pl, Timeline timeline, int reason) {

    }

    //改变元粒度数据
    public static void onMediaMetadataChanged(IKeepListener ikListener, MediaMetadata mm) {

    }

    //音视频轨道改变
    public static void onTracksChanged(IKeepListener keepListener, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

    }

    //音视频 / 文字 轨道
    public static void onTracksInfoChanged(IKeepListener pl, Tracks tracksInfo) {

    }

    //监听视频尺寸改变 >> VideoSize.class
    public static void onVideoSizeChanged(IKeepListener pl, VideoSize videoSize) {

    }

    //音量改变
    public static void onVolumeChanged(IKeepListener pl, float volume) {

    }

    //音频变化 >> AudioAttributes.class
    public static void onAudioAttributesChanged(IKeepListener pl, AudioAttributes audioAttributes) {

    }

    //模式改变
    public static void onRepeatModeChanged(IKeepListener pl, int repeatMode) {

    }

    //改变播放器参数
    public static void onPlaybackParametersChanged(IKeepListener pl, PlaybackParameters parameters) {

    }

    //字幕
    public static void onCues(IKeepListener keepListener, List cue) {

    }

    /**
     * Takes a media3 DeviceInfo for the playback device; nothing is read from it.
     */
    public static void onDeviceInfoChanged(IKeepListener pl, DeviceInfo deviceInfo) {

    }

    /**
     * The arguments come in the order playbackState then playWhenReady, the reverse of
     * onPlayerStateChanged further down; because the types are int and boolean, a swapped call
     * fails to compile rather than passing silently.
     */
    public static void onPlayWhenReadyChanged(IKeepListener pl, int playbackState, boolean playWhenReady) {
    }

    /**
     * Gets the Player and its batched Player.Events together; neither is queried here.
     */
    public static void onEvents(IKeepListener pl, Player player, Events events) {
    }

    /**
     * Takes a single isLoading flag; onLoadingStatusChanged below also takes one boolean, named
     * redirectLoader.
     */
    public static void onIsLoadingChanged(IKeepListener pl, boolean isLoading) {

    }

    //播放进不进行
    public static void onIsPlayingChanged(IKeepListener keepListener, boolean isPlaying) {

    }

    /**
     * The boolean parameter is named redirectLoader; the empty body gives it no meaning.
     */
    public static void onLoadingStatusChanged(IKeepListener pl, boolean redirectLoader) {

    }

    /**
     * Receives the maximum seek-to-previous position in milliseconds as a long; the value is
     * unused.
     */
    public static void onMaxSeekToPreviousPositionChanged(IKeepListener pl, long maxSeekToPreviousPositionMs) {

    }

    //播放item切换
    public static void onMediaItemTransition(IKeepListener pl, MediaItem mediaItem, int mediaItemTransitionReason) {

    }

    //改变错误信息
    public static void onPlayerErrorChanged(IKeepListener pl, PlaybackException error) {

    }

    //改变播放列表的元数据
    public static void onPlaylistMetadataChanged(IKeepListener pl, MediaMetadata mediaMetadata) {

    }

    //播放器状态修改
    public static void onPlayerStateChanged(IKeepListener pl, boolean playWhenReady, int playbackState) {

    }

    //仓位信息改变
    public static void onPositionInfoChanged(IKeepListener pl, PositionInfo position) {

    }

    //音频 session id
    public static void onAudioSessionIdChanged(IKeepListener pl, int audioSessionId) {

    }

    //原因
    public static void onPlaybackSuppressionReasonChanged(IKeepListener pl, int playbackSuppressionReason) {

    }

    //播放器异常
    public static void onPlayerError(IKeepListener pl, PlaybackException error) {

    }

    /**
     * Takes the same PlaybackException type as onPlayerError and onPlayerErrorChanged; all three
     * are empty, so calling any of them behaves the same.
     */
    public static void onPlayerErrorTimeline(IKeepListener pl, PlaybackException error) {

    }

    //准备好变化的原因
    public static void onPlayWhenReadyReasonChanged(IKeepListener pl, boolean playWhenReady, int reason) {

    }

    //选择轨道改变
    public static void onTrackSelectionChanged(IKeepListener pl, PlaybackException error) {

    }

    //重复模式更新
    public static void onRepeatModeUpdated(IKeepListener listener, int repeatMode) {

    }

    //视频不连续
    public static void onPositionDiscontinuity(IKeepListener listener, PositionInfo oldPosition, PositionInfo newPosition, int reason) {

    }

    //seek到state播放
    public static void onSeekProcessed(IKeepListener listener) {
    }

    //播放状态改变
    public static void onPlaybackStateChanged(IKeepListener listener, int state) {

    }
}
