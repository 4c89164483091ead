/*
 * Bundles many unrelated zero-argument actions into one function object, chosen by caseIndex.
 * invoke switches on caseIndex and either does the work inline or passes it to decode,
 * createViewModel, createController or runAction, and each of these switches on the same index
 * again. target is cast to a different type in each case, so pairing an index with a target of the
 * wrong type fails with ClassCastException. Cases return what they build (a file, an SQLite
 * helper, a decode result, a view model, an adapter, a dialog or a pixel width), or Unit when they
 * only cause side effects.
 */
package app.datastore.flow

import account.AccountStore
import actions.LoadHomeAction
import actions.LoadLikesAction
import actions.LoadListAction
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.camera.extensions.internal.sessionprocessor.c_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import animation.MovieDrawable
import app.AppContext
import base.BaseModelFragment
import base.LoadParams
import calling.CallManager
import channel.ChannelInfo
import app.adapter2.ChatMessageAdapter
import chatui.ChatAction
import com.kwai.network.core.ld_2
import com.kwai.network.feature.interstitial.kwai.KwaiInterstitialFragment
import com.kwai.network.feature.reward.kwai.KwaiRewardFragment
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.call.CallRecordActivity
import com.torletor.chat.PrivateVideoActivity
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.call.InvitedCall
import com.torletor.login.LoginActivity
import com.torletor.login.RegisterActivity
import com.torletor.mine.BlackUserActivity
import com.torletor.mine.SettingActivity
import com.torletor.mine.TagActivity
import com.torletor.uibase.media.preview.VideoPreviewActivity
import com.torletor.uibase.route.provider.IGiftService
import common.RuntimeChecks
import coroutines.CoroutineLauncher
import database.SharedStatement
import decode.BitmapDecoder
import decode.DecodeResult
import decode.DecodeStreamWrapper
import decode.DecodeUtils
import decode.ExifInputStream
import decode.ExifSupport
import decode.GifDecoder
import decode.ResourceMetadata
import decode.RewritingSource
import detail.DetailFragment
import dialogs.ContextDialog
import app.sdk.DisplayUtil
import exif.ExifReader
import feed.HomeListViewModel
import feed.HomeViewModel
import feed.LikeListViewModel
import graphics.BitmapHelper
import holders.NullableHolder
import home.HomeFragment
import home.HomeListFragment
import imageutil.AnimationCallbacks
import app.coroutines.ImageDefaults
import imaging.ExifData
import io.agora.rtm.RemoteInvitation
import java.io.File
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.j_2
import app.flow2.LikeListFragment
import app.flow2.MatchListFragment
import app.flow2.MyLikeListFragment
import app.media.picker.MediaAdapter
import picker.PickerBuilder
import app.blacklist.BlackListViewModel
import profile.ProfileViewModel
import profileactions.LoadBlackListAction
import profileactions.ProfileAction
import profileui.ProfileFragment
import app.call.action.CallRecordSyncCoroutine
import records.CallRecordViewModel
import app.router.RouterProvider
import camera.impl.ViewModelScopes
import screen.ScreenControllers
import sqlite.DatabaseConfig
import sqlite.OpenHelper
import tabs.TabFragment
import tags.ContextPanel
import ui.viewholder.TagAdapter
import transform.OpacityMode
import util.BitmapConfigs
import util.Buffers
import viewmodel.ViewModelFactory

/**
 * Shared function object; [caseIndex] selects which action runs on [target].
 */
class SwitchingLambda(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Serves cases 8 and 9. It reads the model class from the second type argument of the target's
     * direct generic superclass and asks a ViewModelFactory bound to the target to create it. Case
     * 8 treats the target as an activity and any other index treats it as a fragment. For example,
     * a class Foo : BaseModelFragment<A, HomeViewModel> yields HomeViewModel. The
     * ParameterizedType cast only succeeds when the concrete class itself extends the base class
     * with type arguments, and not through a further subclass.
     */
    fun createViewModel(): ViewModel {
        return when (caseIndex) {
            8 -> {
                val activity = target as BaseModelActivity<*, *>
                val factory = ViewModelFactory(activity as ViewModelStoreOwner)
                val genericSuperclass = activity.javaClass.genericSuperclass as ParameterizedType
                // The second type argument is the model class.
                val type = genericSuperclass.actualTypeArguments[1]
                factory.create(type as Class<ViewModel>)
            }
            else -> {
                val fragment = target as BaseModelFragment<*, *>
                val factory = ViewModelFactory(fragment as ViewModelStoreOwner)
                val genericSuperclass = fragment.javaClass.genericSuperclass as ParameterizedType
                val type = genericSuperclass.actualTypeArguments[1]
                factory.create(type as Class<ViewModel>)
            }
        }
    }

    /**
     * Case 4 decodes a still image with BitmapFactory in several passes over one buffered source.
     * Any other index (case 5 from invoke) decodes a GIF into a MovieDrawable. Both return a
     * DecodeResult whose flag tells whether the pixels were sampled or scaled.
     */
    fun decode(): DecodeResult {
        return when (caseIndex) {
            4 -> {
                val decoder = target as BitmapDecoder
                val options = BitmapFactory.Options()
                val imageSource = decoder.source
                // The wrapper exposes an exception field that is checked and rethrown after each
                // read pass. A recorded read failure therefore surfaces as that exception rather
                // than as a null or partial result.
                val exceptionSource = DecodeStreamWrapper(imageSource.source())
                val bufferedSource = Buffers.buffer(exceptionSource)

                // First pass only reads the bounds and MIME type.
                options.inJustDecodeBounds = true
                // peek() reads ahead without consuming, so the same bytes remain available for the
                // EXIF read and the final decode.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                exceptionSource.exception?.let { throw it }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // Ordinal 0 never reads EXIF. Ordinal 1 reads it only for MIME types in
                // ExifSupport.supportedMimeTypes, and a null MIME type counts as unsupported.
                // Ordinal 2 always reads it.
                val shouldReadExif = when (decoder.exifPolicy.ordinal) {
                    0 -> false
                    1 -> outMimeType != null && ExifSupport.supportedMimeTypes.contains(outMimeType)
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val exifData = if (shouldReadExif) {
                    val exif = ExifReader(ExifInputStream(bufferedSource.peek().inputStream()))
                    val orientation = exif.getIntAttribute(1, "Orientation")
                    // Orientation values 2, 4, 5 and 7 are the EXIF orientations that include a
                    // mirror. The rotation angle is taken separately from rotationDegrees().
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    ExifData(isFlipped, exif.rotationDegrees())
                } else {
                    ExifData.NONE
                }
                exceptionSource.exception?.let { throw it }

                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val requestOptions = decoder.options
                // The requested color space is applied only from API 26.
                if (sdkInt >= 26) {
                    val colorSpace = requestOptions.colorSpace
                    if (colorSpace != null) {
                        BitmapHelper.setColorSpace(options, colorSpace)
                    }
                }
                options.inPremultiplied = requestOptions.premultiplied

                val rotationDegrees = exifData.rotationDegrees
                val isFlipped = exifData.isFlipped
                var config = requestOptions.config
                // The flip and rotation are later drawn onto a new bitmap through a software
                // Canvas, so a null or hardware config is replaced by ARGB_8888 whenever a
                // transform is pending.
                if ((isFlipped || rotationDegrees > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is chosen only for JPEG, which carries no alpha, and only when the
                // request allows it and the config is ARGB_8888 at this point. This includes a
                // null or hardware config that the previous step turned into ARGB_8888.
                if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // outConfig comes from the bounds pass. When it reports RGBA_F16, half-float
                // output is kept unless the caller asked for HARDWARE.
                options.inPreferredConfig =
                    if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val metadata = imageSource.metadata()
                val context = requestOptions.context
                val size = requestOptions.size
                // When the source is a resource and j_2.z(size) holds, there is no sampling, and
                // BitmapFactory scales by density from the resource's density to the screen's
                // densityDpi.
                if (metadata is ResourceMetadata && j_2.z(size)) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // With a 90 or 270 degree rotation the decoded width and height swap roles.
                    // The target size is therefore compared against the image as it will finally
                    // appear.
                    val rotated = rotationDegrees == 90 || rotationDegrees == 270
                    val srcWidth = if (rotated) options.outHeight else options.outWidth
                    val srcHeight = if (rotated) options.outWidth else options.outHeight
                    val scale = requestOptions.scale
                    val dstWidth = if (j_2.z(size)) srcWidth else ImageDefaults.toPx(size.width, scale)
                    val dstHeight = if (j_2.z(size)) srcHeight else ImageDefaults.toPx(size.height, scale)

                    // Each axis gets the largest power of two not above its integer
                    // source-to-target ratio. For example, 4000x3000 to 1000x1000 gives ratios 4
                    // and 3, so the samples are 4 and 2. Ordinal 0 takes the minimum, 2, and
                    // ordinal 1 takes the maximum, 4. A ratio below 1 gives highestOneBit(0) = 0,
                    // which the next check raises to 1.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize

                    // Whatever scaling sampling did not cover is computed against the sampled
                    // size. Continuing the example with sample 2, the decode is 2000x1500, so
                    // widthScale is 0.5 and heightScale is about 0.667. Ordinal 0 takes the max
                    // (0.667) and ordinal 1 the min (0.5).
                    val sample = sampleSize.toDouble()
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var scaleFactor = when (scale.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // With limitUpscale the image is never enlarged beyond its sampled size.
                    if (requestOptions.limitUpscale && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    options.inScaled = scaleFactor != 1.0
                    // BitmapFactory scales by inTargetDensity / inDensity. Pinning one side at
                    // Int.MAX_VALUE gives the finest ratio that ints can express. For example, 0.5
                    // gives inDensity MAX_VALUE and inTargetDensity 1073741824.
                    if (options.inScaled) {
                        if (scaleFactor > 1.0) {
                            options.inDensity = DisplayUtil.roundToInt(Int.MAX_VALUE / scaleFactor)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = DisplayUtil.roundToInt(Int.MAX_VALUE * scaleFactor)
                        }
                    }
                } else {
                    // When the bounds pass found no positive width and height, the image is
                    // decoded at full size with no scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // This is the only pass that consumes the buffered source instead of peeking, and
                // use closes it afterwards.
                val decoded = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                exceptionSource.exception?.let { throw it }
                var bitmap = checkNotNull(decoded) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                // Giving the bitmap the screen density keeps BitmapDrawable from applying a second
                // density scale on top of the scaling done by the decode.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation to the decoded pixels.
                if (isFlipped || rotationDegrees > 0) {
                    // The flip is applied first and then the rotation, both about the bitmap's
                    // center. Mapping the original bounds shows how far the result moved from the
                    // origin, and translating back by that offset places it inside the new bitmap.
                    // For 90 or 270 degrees the new bitmap swaps width and height.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    val transformed = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, DecodeUtils.paint)
                    // The decoded bitmap is recycled once it has been copied, so only transformed
                    // may be used after this.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = context.resources
                val drawable = BitmapDrawable(resources, bitmap)
                DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            else -> {
                // When rewriteSource is set, the source is wrapped in RewritingSource and buffered
                // again before Movie reads it.
                val decoder = target as GifDecoder
                val imageSource = decoder.source
                val source = if (decoder.rewriteSource) {
                    Buffers.buffer(RewritingSource(imageSource.source()))
                } else {
                    imageSource.source()
                }
                val movie = source.use { Movie.decodeStream(it.inputStream()) }
                // A null Movie, or one with zero width or height, fails here with
                // IllegalStateException.
                check(movie != null && movie.width() > 0 && movie.height() > 0) { "Failed to decode GIF." }

                val requestOptions = decoder.options
                // An opaque GIF uses RGB_565 when the request allows it. Otherwise a HARDWARE
                // request on API 26+ is swapped for ARGB_8888, and any other config, null
                // included, passes through unchanged.
                val config = if (movie.isOpaque && requestOptions.allowRgb565) {
                    Bitmap.Config.RGB_565
                } else {
                    val preferred = requestOptions.config
                    if (Build.VERSION.SDK_INT >= 26 && preferred == Bitmap.Config.HARDWARE) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        requestOptions.config
                    }
                }
                val drawable = MovieDrawable(movie, config, requestOptions.scale)
                // A missing repeat count becomes -1, and any value below -1 fails with
                // IllegalArgumentException.
                val repeatCount = requestOptions.parameters.value("coil#repeat_count") as Int? ?: -1
                require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                drawable.repeatCount = repeatCount

                // A callbacks entry is added only when at least one of the start and end callbacks
                // is present.
                val onStart = requestOptions.parameters.value("coil#animation_start_callback") as (() -> Unit)?
                val onEnd = requestOptions.parameters.value("coil#animation_end_callback") as (() -> Unit)?
                if (onStart != null || onEnd != null) {
                    drawable.callbacks.add(AnimationCallbacks(onStart, onEnd))
                }
                RuntimeChecks.checkCast(requestOptions.parameters.value("coil#animated_transformation"))
                drawable.transformation = null
                drawable.opacityMode = OpacityMode.UNCHANGED
                drawable.isTransformed = false
                drawable.invalidateSelf()
                DecodeResult(drawable, false)
            }
        }
    }

    /**
     * Cases 13 and 20 build controllers for their activities through ScreenControllers. Any other
     * index, reached from invoke's else branch, calls c_2.a with a VideoPreviewActivity target.
     */
    fun createController() = when (caseIndex) {
        13 -> ScreenControllers.forActivity(target as PrivateVideoActivity)
        20 -> ScreenControllers.forActivity(target as LoginActivity)
        else -> c_2.a(target as VideoPreviewActivity)
    }

    /**
     * Every index not listed here falls to createController, which then expects a
     * VideoPreviewActivity.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 resolves the DataStore's file and registers its absolute path in a shared
                // set while holding activeFilesLock. A second registration of the same path fails
                // with IllegalStateException. The path string is the key, so two distinct File
                // objects for the same path still collide.
                val file = (target as FileDataStore).produceFile.invoke()
                val absolutePath = file.absolutePath
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            1 -> j_2.v(target as ViewModelStoreOwner)
            // Case 2 builds a new statement from the SharedStatement target.
            2 -> SharedStatement.`access$createNewStatement`(target as SharedStatement)
            3 -> {
                val sdkInt = Build.VERSION.SDK_INT
                val config = target as DatabaseConfig
                val helper: SQLiteOpenHelper
                // On API 23+, a named database with useNoBackupDirectory is opened by absolute
                // path inside noBackupFilesDir, which Android excludes from automatic backup.
                // Otherwise the configured name is passed as given.
                if (sdkInt >= 23 && config.name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = config.context.noBackupFilesDir
                    val file = File(noBackupFilesDir, config.name)
                    helper = OpenHelper(
                        config.context,
                        file.absolutePath,
                        NullableHolder(null, 19),
                        config.callback,
                        config.allowDataLoss,
                    )
                } else {
                    helper = OpenHelper(
                        config.context,
                        config.name,
                        NullableHolder(null, 19),
                        config.callback,
                        config.allowDataLoss,
                    )
                }
                // The write-ahead logging setting is applied to the helper before it is returned.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            4 -> decode()
            5 -> decode()
            6 -> {
                val fragment = target as KwaiInterstitialFragment
                ld_2.a("KwaiInterstitialFragment", "finishAdPage")
                fragment.e()
                Unit
            }
            7 -> {
                (target as KwaiRewardFragment).d()
                Unit
            }
            // Cases 8 and 9 share createViewModel, which uses the index to decide between activity
            // and fragment.
            8 -> createViewModel()
            9 -> createViewModel()
            10 -> {
                // The side-effect cases delegate to runAction and return Unit, so invoke always
                // yields a value.
                runAction()
                Unit
            }
            11 -> {
                runAction()
                Unit
            }
            12 -> {
                runAction()
                Unit
            }
            13 -> createController()
            14 -> {
                runAction()
                Unit
            }
            15 -> {
                runAction()
                Unit
            }
            16 -> {
                runAction()
                Unit
            }
            17 -> {
                runAction()
                Unit
            }
            18 -> {
                runAction()
                Unit
            }
            19 -> {
                runAction()
                Unit
            }
            20 -> createController()
            21 -> {
                runAction()
                Unit
            }
            22 -> {
                runAction()
                Unit
            }
            23 -> {
                runAction()
                Unit
            }
            24 -> {
                runAction()
                Unit
            }
            // Cases 25 to 28 build UI helpers from the target.
            25 -> TagAdapter(target as TagActivity)
            26 -> {
                // Fragment.context is null when the fragment is not attached, and this case then
                // returns null instead of a panel.
                val context = (target as TabFragment).context
                if (context != null) ContextPanel(context) else null
            }
            // Case 27 returns one third of the screen width, using integer division. For example,
            // 1080 pixels gives 360.
            27 -> (target as MediaAdapter).context.resources.displayMetrics.widthPixels / 3
            28 -> {
                // As in case 26, a detached fragment yields null instead of a dialog.
                val context = (target as DetailFragment).context
                if (context != null) ContextDialog(context) else null
            }
            else -> createController()
        }
    }

    /**
     * Runs the side-effect cases. invoke sends 10, 11, 12, 14 to 19 and 21 to 24 here. Of these,
     * only 24 falls to the else branch, which expects a SettingActivity target.
     */
    fun runAction() {
        when (caseIndex) {
            10 -> {
                // Case 10 launches CallRecordSyncCoroutine in the scope that ViewModelScopes
                // returns for the activity's CallRecordViewModel.
                val viewModel = (target as CallRecordActivity).model() as CallRecordViewModel
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    null,
                    0,
                    CallRecordSyncCoroutine(viewModel, null),
                    3,
                )
            }
            11 -> {
                val response = target as ApiResponse<*>
                // Both values come from response.data, which must be a non-null InvitedCall. A
                // null data throws NullPointerException at the !!.
                val channel = (response.data!! as InvitedCall).channel
                val token = (response.data!! as InvitedCall).token
                CallManager.join(ChannelInfo(channel, token))
            }
            // Case 12 sends the rejected status only when CallManager is not busy. The target is a
            // map entry whose value is the remote invitation, and toLong throws
            // NumberFormatException if callerId is not numeric.
            12 -> if (!CallManager.isBusy) {
                val callerId = ((target as Map.Entry<*, *>).value as RemoteInvitation).callerId
                val userId = AccountStore.of(AppContext.get()).currentUserId()
                CallManager.sendCallStatus(callerId.toLong(), userId, R.string.str_rejected)
            }
            14 -> {
                val listener = (target as ChatMessageAdapter).listener
                // Nothing happens when the adapter has no listener. RouterProvider.instance() is
                // called before the service lookup, and its return value is not used.
                if (listener != null) {
                    val activity = listener.activity
                    RouterProvider.instance()
                    (RouterProvider.getService(IGiftService::class.java) as IGiftService)
                        .showGiftDialog(activity, ChatAction(activity, 2))
                }
            }
            15 -> {
                val viewModel = (target as HomeFragment).model() as HomeViewModel
                // Cases 15, 16 and 22 each dispatch their list's load action with a new default
                // LoadParams.
                val params = LoadParams()
                viewModel.dispatch(LoadHomeAction(params))
            }
            16 -> {
                val viewModel = (target as HomeListFragment).model() as HomeListViewModel
                val params = LoadParams()
                viewModel.dispatch(LoadListAction(params))
            }
            // The three like-list fragments share LikeListViewModel and differ only in the string
            // passed to LoadLikesAction.
            17 -> ((target as LikeListFragment).model() as LikeListViewModel).dispatch(LoadLikesAction("like"))
            18 -> ((target as MatchListFragment).model() as LikeListViewModel).dispatch(LoadLikesAction("match"))
            19 -> ((target as MyLikeListFragment).model() as LikeListViewModel).dispatch(LoadLikesAction("my_like"))
            21 -> {
                // Case 21 opens the media picker from the registration activity with the camera
                // shown, cropping off and compression on. selectionMode and mediaType are both set
                // to 1.
                val picker = PickerBuilder()
                val activity = target as RegisterActivity
                picker.activity = activity
                picker.selectionMode = 1
                picker.showCamera = true
                picker.enableCrop = false
                picker.compress = true
                picker.mediaType = 1
                picker.start()
            }
            22 -> {
                val viewModel = (target as BlackUserActivity).model() as BlackListViewModel
                val params = LoadParams()
                viewModel.dispatch(LoadBlackListAction(params))
            }
            // Case 23 dispatches ProfileAction.LOAD to the profile fragment's view model.
            23 -> ((target as ProfileFragment).model() as ProfileViewModel).dispatch(ProfileAction.LOAD)
            else -> {
                // The dialog is dismissed before handleConfirm runs, so any dialog shown by the
                // confirm handling is not closed by this dismiss.
                val activity = target as SettingActivity
                activity.dialog.dismiss()
                activity.handleConfirm()
            }
        }
    }
}
