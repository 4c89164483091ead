package androidx.media3.exoplayer.rtsp;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.Allocator;
import java.io.IOException;

/**
 * Stands in for media3-exoplayer-rtsp's RtspMediaSource (no version of that module is served): the
 * factory makes a source for the item, which reports that RTSP streams can't be played here when the
 * player prepares it.
 */
public final class RtspMediaSource extends BaseMediaSource {

  /** Makes RTSP sources. */
  public static final class Factory {
    public MediaSource createMediaSource(MediaItem mediaItem) {
      return new RtspMediaSource(mediaItem);
    }
  }

  private final MediaItem mediaItem;

  private RtspMediaSource(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
  }

  @Override
  protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {}

  @Override
  protected void releaseSourceInternal() {}

  @Override
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() throws IOException {
    throw new IOException("RTSP is not available: " + mediaItem.localConfiguration);
  }

  @Override
  public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
    throw new IllegalStateException("RTSP is not available");
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {}
}
