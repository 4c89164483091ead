/*
 * Implements many small callback and factory interfaces in one class, where the constructor's
 * index picks the branch each method takes. Some methods return this or fixed values. Others act
 * on their argument: they fire player listener callbacks or DRM key events, score codecs by name
 * and build extractors. getExtractorConstructor loads optional decoder extensions by reflection,
 * and decodeBitmap turns decode failures into ImageDecoderException.
 */
package app.core

import android.graphics.Bitmap
import android.net.Uri

import androidx.media3.common.ParserException
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.image.ImageDecoderException

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class MediaHelper(val index:Int) : arch.Mapper, ResultTransform, session.SessionHandler, mediautil.ValueConsumer,
    mediautil.FinishedEvent, mediautil.ListenerEvent, drm.DrmHandler, codec.ScoreProvider,
    extractor.ConstructorSupplier, extractor.ExtractorFactory {

    fun isSupported(info: usecase.AttachInfo): Boolean {
        // Indices 9 and 10 require only attached; every other index also requires active.
        return  when(index){
             9 -> info.attached
             10 -> info.attached
            else -> info.active && info.attached
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun getExtractorConstructor(): Constructor<*>? {
        // Index 26 returns the FLAC extractor's Int constructor, or null when the library is not
        // available. Any other index returns the MIDI extractor's no-argument constructor, and a
        // missing class reaches the caller as ClassNotFoundException.
        return when(index) {
            26 -> {
                extractor.ExtractorRegistry.defaultOrder
                // the FLAC extension is only used when its native library is available
                if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null)) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(extractor.MediaExtractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else null
            }
            else->{
                extractor.ExtractorRegistry.defaultOrder
                Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(extractor.MediaExtractor::class.java)
                    .getConstructor()
            }
        }
    }

    /**
     * Ignores the parser factory and returns this same instance; withFlag does the same with its
     * flag.
     */
    override fun withInput(d: subtitle.ParserFactory): extractor.ExtractorFactory {
        return this
    }

    override fun invoke(p1: Any?) {
        // Index 14 reports a timeout to the listener as an unexpected playback error with code
        // 1003; any other index reports that the first frame was rendered.
        when(index){
            14 ->{
                val listener = p1 as common.PlayerListener
                player.PlayerCore.sessionCount
                val e = ExoTimeoutException(1)
                listener.onPlayerError(ExoPlaybackException.createForUnexpected(e, 1003))
            }
            else -> (p1 as common.PlayerListener).onRenderedFirstFrame()
        }
    }

    override fun apply(p1: Any?): Any? {
        // Index 0 maps any input to true, 2 to whether the list contains true, and 3 to false;
        // every other index gives null. Index 2 requires a List argument.
        when(index){
            0->{
                return true
            }
            2->{
                return  (p1 as List<*>).contains(true)
            }
            3->{
                CaptureState.sequence
                return false
            }
            6->return null
            7->{
                camera.CameraOptions.defaultOption
                return null
            }
            else->{
                return null
            }
        }

    }

    override fun withFlag(p0: Boolean): extractor.ExtractorFactory {
        return this
    }

    fun getNameOrDefault(p0: routing.RouteDescriptor): String {
        // Falls back to the id's string form when the descriptor has no name.
        return p0.name ?: p0.id.toString()
    }

    override fun onConfigured(p0: Any?, p1: common.EventFlags) {
    }

    override fun getScore(mime: Any?): Int {
        // For index 23, names starting with OMX.google or c2.android score 1, the raw MTK audio
        // decoder scores -1 below API 26, and everything else scores 0. Other indices score 1 only
        // for OMX.google names.
        return when(index){
            23 ->{
                val mInfo=mime as codec.CodecInfo
                codec.CodecUtil.profilePattern
                val name: String = mInfo.name
                if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    if (mediautil.SdkLevel.version < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") {
                        -1
                    } else {
                        0
                    }
                } else {
                    1
                }
            }
            else ->{
                val mInfo=mime as codec.CodecInfo
                codec.CodecUtil.profilePattern
                if (mInfo.name.startsWith("OMX.google")) {
                    1
                } else {
                    0
                }
            }
        }
    }

    override fun createExtractors(uri: Uri?,  responseHeaders: Map<*, *>?): Array<extractor.MediaExtractor> {
      // The URI and headers are ignored; every call returns a new one-element array.
      return createDefaultExtractors()
    }

    fun createDefaultExtractors(): Array<extractor.MediaExtractor> {
        return arrayOf<extractor.MediaExtractor>(formats.DefaultExtractor())
    }

    override fun release() {
       return
    }

    override fun accept(value: Any?){
       // Indices 17, 18 and 19 forward the keys loaded, restored and removed events to the DRM
       // listener. Any other index releases the holder's media source.
       when(index){
           17 ->{
               (value as drm.DrmEventListener).onKeysLoaded()
           }
           18 ->{
               (value as drm.DrmEventListener).onKeysRestored()
           }
           19 ->{
               (value as drm.DrmEventListener).onKeysRemoved()
           }
           else -> (value as source.SourceHolder).mediaSource.release()
       }
    }

    companion object{
        @JvmStatic
        @Throws(ImageDecoderException::class)
        fun decodeBitmap(inputLength: Int, decodeBuffer: kotlin.ByteArray): Bitmap{
           // A ParserException is rethrown with the buffer size and input length in its message;
           // an IOException is wrapped without a message.
           return try {
                kotlin.jvm.internal.j_2.n(decodeBuffer, inputLength)
            } catch (e: ParserException) {
                throw ImageDecoderException(
                    "Could not decode image data with BitmapFactory. (data.length = " +
                            decodeBuffer.size + ", input length = " + inputLength + ")",
                    e
                )
            } catch (e: IOException) {
                throw ImageDecoderException(e)
            }
        }
    }
}
