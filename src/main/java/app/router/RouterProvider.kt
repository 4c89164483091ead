/*
 * Gathers static helpers in a companion object beside instance overrides for several hook
 * interfaces. Routing runs from buildPostcard, which validates a path and extracts its group, to
 * navigate, which lets a pretreatment provider veto, resolves the route through RouteNavigator,
 * reports to the callback or degrade service, then navigates directly or hands off to
 * interceptors. navigate calls getInstance, so it needs the volatile initialized flag set first.
 * Other helpers derive media retry delays and fallback choices, erased type projections and
 * collection mappings; instances answer DRM queries with fixed results, create objects
 * reflectively, parse scaled values and register encoders.
 */
package app.router

import android.content.Context
import android.os.Looper
import androidx.lifecycle.v0_2
import androidx.lifecycle.x0_2
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.upstream.Loader
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.facade.template.IProvider
import app.builtins.BuiltInsProvider
import app.callbacks.CallbackRegistry
import app.config.SharedConfig
import app.convert.JsonValues
import app.convert.ValueProvider
import app.core.ServiceLocator
import coroutines.CoroutineKey
import app.datastore.flow.ListCollector
import app.datastore.flow.ListProducer
import app.descriptors.ClassDescriptor
import app.descriptors.TypeParameterDescriptor
import app.descriptorutils.DescriptorUtils
import app.drawing.DrawHelper
import app.drawstate.DrawState
import app.drm.DrmMediaItem
import app.drm.DrmSessionError
import app.drm.DrmSessionManagerHook
import app.drm.DrmSessionRef
import app.drm.DrmSessionState
import app.encoders.api.EncoderBuilder
import app.encoders.config.ResourceHook
import app.encoders.json.EncoderRegistry
import app.imagerequest.ImageLoaderHook
import app.json.ValueHolder
import app.json.ValueParseException
import app.lifecyclehooks.LifecycleHook
import app.locks.ReentrantLockHolder
import app.logging.LoggerHook
import app.logrecords.AndroidClientInfo
import app.logrecords.AndroidClientInfoEncoder
import app.logrecords.AndroidClientInfoImpl
import app.logrecords.BatchedRequest
import app.logrecords.BatchedRequestEncoder
import app.logrecords.BatchedRequestImpl
import app.logrecords.ClientInfo
import app.logrecords.ClientInfoEncoder
import app.logrecords.ClientInfoImpl
import app.logrecords.LogEvent
import app.logrecords.LogEventEncoder
import app.logrecords.LogEventImpl
import app.logrecords.LogRequest
import app.logrecords.LogRequestEncoder
import app.logrecords.LogRequestImpl
import app.logrecords.NetworkConnectionInfo
import app.logrecords.NetworkConnectionInfoEncoder
import app.logrecords.NetworkConnectionInfoImpl
import app.mappings.CollectionMappings
import app.media.MediaItem
import app.names.FqName
import app.platform.Logger
import app.playback.errors.LoadErrorInfo
import app.playback.fallback.LoadErrorPolicy
import app.playback.player.LooperHolder
import app.playback.selection.RetryPolicy
import app.readiness.ReadyHook
import app.resolve.ClassIdResolver
import app.responses.ConvertibleType
import app.router.core.RouteNavigator
import app.router.core.RouteTable
import app.services.ServiceHook
import app.text.ScopeFactory
import app.typeattrs.FlexibleTypeAttr
import app.types.ErasedType
import app.types.TypeAttr
import app.types.TypeParameterEraser
import app.types.TypeProjection
import app.types.TypeSubstitutor
import app.types.TypeUtils
import app.types.VarianceKind
import app.viewmodel.ModelCreationExtras
import kotlin.NoWhenBranchMatchedException
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import org.json.JSONObject

/**
 * Instances hold no properties, so each instance override answers from its arguments alone; shared
 * state such as the initialized flag and the lazily built instance lives in the companion object.
 */
open class RouterProvider():
    x0_2,
    ResourceHook,
    CoroutineKey,
    ValueProvider,
    LifecycleHook,
    LoggerHook,
    ImageLoaderHook,
    ServiceHook,
    DrmSessionManagerHook,
    TypeSubstitutor,
    ReadyHook {

    constructor(json: JSONObject) : this() {
        json.optString("billingPeriod")
        json.optString("priceCurrencyCode")
        json.optString("formattedPrice")
        json.optLong("priceAmountMicros")
        json.optInt("recurrenceMode")
        json.optInt("billingCycleCount")
    }

    constructor(state: DrawState, helper: DrawHelper) : this() {
        WeakReference(state)
        helper.register(state.left)
        helper.register(state.top)
        helper.register(state.right)
        helper.register(state.bottom)
        helper.register(state.baseline)
    }

    override fun release() {

    }

    override fun setPlaybackLooper(
        playbackLooper: Looper?,
        listener: LooperHolder?
    ) {

    }

    override fun prepare() {

    }

    companion object {
        @JvmField
        var settings: SharedConfig? = null

        @Volatile
        @JvmField
        var instance: RouterProvider? = null

        /**
         * Checked first by getInstance; while it is false, getInstance and therefore navigate
         * throw InitException.
         */
        @Volatile
        @JvmField
        var initialized = false

        @JvmField
        var callbackHolder: CallbackRegistry? = null

        @JvmField
        var fallbackInstance: RouterProvider? = null

        /**
         * Each of these vals holds its own RouterProvider, created when the companion object is
         * initialized, and none of them is the object that getInstance returns.
         */
        @JvmField
        val factory = RouterProvider()

        @JvmField
        val resolver = RouterProvider()

        @JvmField
        val converter = RouterProvider()

        @JvmField
        val decoder = RouterProvider()

        @JvmField
        val lock = ReentrantLockHolder()

        @JvmField
        val sizer = RouterProvider()

        @JvmField
        val sizer2 = RouterProvider()

        @JvmField
        val validator = RouterProvider()

        @JvmField
        val encoder = RouterProvider()

        @JvmField
        val validator2 = RouterProvider()

        @JvmField
        val validator3 = RouterProvider()

        /**
         * tmp is handed to the ListCollector wrapping target, and the actions run afterwards are
         * whatever delegate.produce leaves in tmp, in list order. Each action runs even after an
         * earlier one throws: failures A, B, C rethrow A carrying B and C as suppressed. Nothing
         * is thrown when every action succeeds or the list is empty.
         */
        @JvmStatic
        suspend fun invokeAllSuspending(controller: RouterProvider, target: List<*>, delegate: ListProducer) {
            var throwable: Throwable? = null
            val tmp = ArrayList<suspend () -> Unit>()
            val d = ListCollector(target, tmp, null)
            delegate.produce(d)
            // Run every collected action; the first failure is thrown with the later ones suppressed.
            for (action in tmp) {
                try {
                    action()
                } catch (t: Throwable) {
                    if (throwable == null) {
                        throwable = t
                    } else {
                        throwable.addSuppressed(t)
                    }
                }
            }
            throwable?.also { t -> throw t }
        }

        /**
         * Builds a postcard for the path, after a [PathReplaceService] has rewritten it.
         */
        @JvmStatic
        fun buildPostcard(path: String?): Postcard {
            var path = path
            RouterCore.getInstance()
            // Null or empty input fails before any rewrite service is consulted.
            if (ScopeFactory.isNullOrEmpty(path)) {
                throw HandlerException("ARouter::Parameter is invalid!")
            } else {
                // With no PathReplaceService found the path is used as given; otherwise the
                // rewritten path replaces it for every later check.
                val pService = ServiceLocator.findService(PathReplaceService::class.java) as PathReplaceService?
                if (pService != null) {
                    path = pService.forString(path)
                }
                if (ScopeFactory.isNullOrEmpty(path) || !path!!.startsWith("/")) {
                    throw HandlerException("ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!")
                } else {
                    var defaultGroup: String?
                    try {
                        // The group is the text between the first and second slash: "/app/main"
                        // gives "app". With no second slash, as in "/app", indexOf returns -1 and
                        // substring throws, which the catch turns into a null group.
                        defaultGroup = path.substring(1, path.indexOf("/", 1))
                        if (ScopeFactory.isNullOrEmpty(defaultGroup)) {
                            throw HandlerException("ARouter::Extract the default group failed! There's nothing between 2 '/'!")
                        }
                    } catch (e: Exception) {
                        // The HandlerException for an empty group, as with "//main", is thrown
                        // inside the try, so it is caught here too, logged, and replaced by a null
                        // group.
                        RouterCore.logger.warning("ARouter::", "Failed to extract default group! " + e.message)
                        defaultGroup = null
                    }
                    // A null group from the catch ends in the generic invalid-parameter
                    // HandlerException, so no Postcard is ever returned without a group.
                    return if (!(ScopeFactory.isNullOrEmpty(path) || ScopeFactory.isNullOrEmpty(defaultGroup))) Postcard(path, defaultGroup) else throw HandlerException("ARouter::Parameter is invalid!")
                }
            }
        }

        /**
         * Non-flexible attributes get an out projection of the erased bound; flexible ones are
         * chosen by the ordinal of their flexibility.
         */
        @JvmStatic
        fun computeProjection(
            parameter: TypeParameterDescriptor,
            typeAttr: TypeAttr,
            typeParameterUpperBoundEraser: TypeParameterEraser,
            erasedUpperBound: ErasedType
        ): TypeProjection {
            val isFlexibleAttr = typeAttr is FlexibleTypeAttr
            val outVariance = VarianceKind.OUT_VARIANCE
            if (!isFlexibleAttr) {
                return TypeProjection(erasedUpperBound, outVariance)
            }
            var attr = typeAttr as FlexibleTypeAttr
            if (!attr.isRaw) {
                // A non-raw attribute is forced to flexibility 1 before the ordinal is read, so
                // only raw attributes keep their own flexibility value.
                attr = attr.withFlexibility(1)
            }
            val ordinal = ServiceLocator.ordinalOf(attr.flexibility)
            val invariant = VarianceKind.INVARIANT
            // Ordinals 0 and 1 are the flexible bounds, 2 is the inflexible case.
            return if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    // Ordinals outside 0 to 2 end here with an exception.
                    throw NoWhenBranchMatchedException()
                }
                TypeProjection(erasedUpperBound, invariant)
            } else if (!parameter.variance.allowsOutPosition) {
                // When the parameter's variance does not allow out position, the erased bound is
                // replaced by the invariant Any type from the parameter's built-ins.
                TypeProjection(DescriptorUtils.builtInsOf(parameter).anyType(), invariant)
            } else {
                val parameters = erasedUpperBound.constructor.parameters
                // An erased bound whose constructor has parameters keeps the out projection; a
                // bound without parameters yields the star projection for the parameter.
                if (!parameters.isEmpty()) TypeProjection(erasedUpperBound, outVariance) else TypeUtils.starProjection(parameter, attr)
            }
        }

        @JvmStatic
        fun convertReadOnlyToMutable(descriptor: ClassDescriptor): ClassDescriptor {
            val fqName = ClassIdResolver.fqNameOf(descriptor)
            // The descriptor's FqName must be a key of readOnlyToMutable; any other class throws
            // IllegalArgumentException naming the descriptor.
            val mutableName = CollectionMappings.readOnlyToMutable.get(fqName) as FqName?
                ?: throw IllegalArgumentException("Given class $descriptor is not a read-only collection")
            return DescriptorUtils.builtInsOf(descriptor).classByFqName(mutableName)
        }

        @JvmStatic
        fun getFallbackSelection(fallbackOptions: LoadErrorPolicy, loadErrorInfo: LoadErrorInfo): RetryPolicy? {
            // The error must be an IOException or null, otherwise this cast throws
            // ClassCastException; non-HTTP errors fall through to null below.
            val exception = loadErrorInfo.exception as IOException?
            // Only these HTTP response codes allow falling back.
            val isFallbackCode = if (exception is HttpDataSource.InvalidResponseCodeException) {
                val responseCode = exception.responseCode
                responseCode == 403 || responseCode == 404 || responseCode == 410 ||
                    responseCode == 416 || responseCode == 500 || responseCode == 503
            } else {
                false
            }
            if (!isFallbackCode) {
                return null
            }
            // For an allowed code, fallback type 1 is tried first with 300000L, then type 2 with
            // 60000L; when neither is available the result is null.
            if (fallbackOptions.isFallbackAvailable(1)) {
                return RetryPolicy(1, 300000L)
            }
            if (fallbackOptions.isFallbackAvailable(2)) {
                return RetryPolicy(2, 60000L)
            }
            return null
        }

        /**
         * ARouter::Init::Invoke init method first!
         */
        @JvmStatic
        fun getInstance(): RouterProvider {
            if (! this.initialized) {
                throw InitException("ARouter::Init::Invoke init(context) first!")
            }
            // Double-checked creation: the unlocked check skips the lock once the instance exists,
            // and the second check under the class lock keeps two racing threads from each
            // creating one.
            if (this.instance == null) {
                synchronized(RouterProvider::class.java){
                    if (this.instance == null) {
                        this.instance = RouterProvider()
                    }
                }
            }
            return this.instance!!
        }

        /**
         * The delay grows by 1000 per error after the first and caps at 5000: errorCount 1 gives
         * 0, 3 gives 2000, 7 gives min(6000, 5000) = 5000. Parser, file-not-found,
         * cleartext-not-permitted and unexpected-loader errors, and a cause chain holding reason
         * 2008, get the constant -9223372036854775807 instead.
         */
        @JvmStatic
        fun getRetryDelay(loadErrorInfo: LoadErrorInfo): Long {
            var cause: Throwable? = loadErrorInfo.exception as IOException?
            if (cause !is ParserException && cause !is FileNotFoundException
                && cause !is HttpDataSource.CleartextNotPermittedException
                && cause !is Loader.UnexpectedLoaderException) {
                // 2008: the read position was out of range.
                var positionOutOfRange = false
                // Walks the whole chain starting from the exception itself, so a
                // DataSourceException wrapped at any depth is found.
                while (cause != null) {
                    if (cause is DataSourceException && cause.reason == 2008) {
                        positionOutOfRange = true
                        break
                    }
                    cause = cause.cause
                }
                if (!positionOutOfRange) {
                    return Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000).toLong()
                }
            }
            return -9223372036854775807L
        }

        /**
         * Returns null when CollectionMappings has no Kotlin class id for fqName; otherwise the
         * id's single FqName is resolved through builtIns.
         */
        @JvmStatic
        fun mapJavaToKotlin(controller: RouterProvider, fqName: FqName, builtIns: BuiltInsProvider): ClassDescriptor? {
            val classId = CollectionMappings.mapJavaToKotlin(fqName)
            return if (classId != null) builtIns.classByFqName(classId.asSingleFqName()) else null
        }

        /**
         * @param clazz class of service
         * @return instance of clazz
         */
        @JvmStatic
        fun findProvider(clazz: Class<*>): IProvider? {
            RouterCore.getInstance()
            var provider: IProvider? = null
            try {
                val name = clazz.getName()
                // Lookup is first by the fully qualified class name and then by the simple name,
                // so a route under either key is found; the full name wins when both exist.
                val routes = RouteTable.routes
                val meta = routes.get(name) as RouteMeta?
                var postcard: Postcard? = if (meta == null) null else Postcard(meta.getPath(), meta.getGroup())
                if (postcard == null) {
                    val simpleMeta = routes.get(clazz.getSimpleName()) as RouteMeta?
                    postcard = if (simpleMeta == null) null else Postcard(simpleMeta.getPath(), simpleMeta.getGroup())
                }
                if (postcard != null) {
                    // The postcard uses the router's global context, since findProvider receives
                    // no caller context.
                    postcard.setContext(RouterCore.context)
                    RouteNavigator.resolve(postcard)
                    provider = postcard.getProvider()
                }
            } catch (ex: NoRouteFoundException) {
                // Only a missing route is absorbed, logged and answered with null; any other
                // exception from resolve propagates to the caller.
                RouterCore.logger.warning("ARouter::", ex.message)
            }
            return provider
        }

        /**
         * navigation
         *
         * @param context      app context
         * @param postcard     route meta
         * @param requestCode  startActivityForResult's param
         * @param callback     cb
         */
        @JvmStatic
        fun navigate(
            context: Context?,
            postcard: Postcard,
            requestCode: Int,
            callback: NavigationCallback?
        ): Any? {
            val router = RouterCore.getInstance()
            // Throws InitException unless initialized is set, before any provider lookup or
            // resolution happens.
            getInstance()
            // The pretreatment provider is found through the route table via findProvider;
            // returning false from onPretreatment ends navigation with null before the route is
            // resolved.
            val preService =
                findProvider(PretreatmentService::class.java) as PretreatmentService?
            if (preService != null && !preService.onPretreatment(
                    context, postcard
                )
            ) {
                return null
            }
            // A null context falls back to RouterCore.context for the postcard, while the degrade
            // service below still receives the original, possibly null, context.
            postcard.setContext(if (context == null) RouterCore.context else context)
            try {
                RouteNavigator.resolve(postcard)
            } catch (ex: NoRouteFoundException) {
                RouterCore.logger.warning("ARouter::", ex.message)
                if (null != callback) callback.onLost(postcard) else {
                    // No callback for this invoke, then we use the global degrade service.
                    val degradeService =
                        ServiceLocator.findService(DegradeService::class.java) as DegradeService?
                    degradeService?.onLost(context, postcard)
                }
                return null
            }
            if (null != callback) {
                // onFound is called after resolution succeeds and before either the direct or the
                // intercepted branch runs.
                callback.onFound(postcard)
            }
            // Green-channel postcards skip interceptors and return navigateInternal's result;
            // otherwise requestCode, postcard, callback and router are packed into a LoadErrorInfo
            // for doInterceptions, and the method returns null without waiting.
            if (postcard.isGreenChannel) {
                return router.navigateInternal(postcard, requestCode, callback)
            } else {
                RouterCore.interceptorService
                    .doInterceptions(
                        postcard,
                        LoadErrorInfo(requestCode, postcard, callback, router)
                    )
            }
            return null
        }
    }

    /**
     * Returns 1 when the item carries DRM init data and 0 otherwise.
     */
    override fun getCryptoMode(mediaItem: MediaItem): Int {
        val cryptoType =
            if (mediaItem.drmInitData != null) 1 else 0
        return cryptoType
    }

    override fun acquireDrmSession(
        drmMediaItem: DrmMediaItem,
        mediaItem: MediaItem
    ): DrmSessionState? {
        // Items without DRM init data get no session; DRM items get a session error wrapping
        // UnsupportedDrmException with code 6001, so no working session is handed out here.
        if (mediaItem.drmInitData == null) {
            return null
        }
        return DrmSessionError(
            DrmSession.DrmSessionException(
                UnsupportedDrmException(),
                6001
            )
        )
    }

    override fun getCryptoConfig(
        drmMediaItem: DrmMediaItem,
        mediaItem: MediaItem
    ): DrmSessionRef {
        // The same EMPTY reference is returned for every item, with or without DRM.
        return DrmSessionRef.EMPTY
    }

    /**
     * The extras are ignored; creation is delegated to d.
     */
    override fun c(clazz: Class<*>, extras: ModelCreationExtras): v0_2 {
        return d(clazz)
    }

    override fun d(clazz: Class<*>): v0_2 {
        return try {
            // Needs an accessible no-argument constructor; the three reflection failures below are
            // rethrown as RuntimeException naming the class, while an exception from the
            // constructor body or a failed cast to v0_2 escapes unwrapped.
            clazz.getDeclaredConstructor().newInstance() as v0_2
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $clazz", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $clazz", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $clazz", e)
        }
    }

    override fun convert(descriptor: Any?): Any? {
        // Null passes through unchanged; any non-null value that is not a ConvertibleType throws
        // ClassCastException.
        return descriptor as ConvertibleType?
    }

    @Throws(ValueParseException::class)
    override fun parse(reader: ValueHolder, scale: Float): Any {
        // Reads the holder's value as a float and multiplies it by scale: 2.0 with scale 1.5 gives
        // 3.0.
        return JsonValues.floatValue(reader) * scale
    }

    /**
     * config must be an EncoderRegistry or the cast throws. Each encoder is registered under both
     * the interface and its Impl class, so a lookup by either type yields the same shared
     * INSTANCE.
     */
    fun configure(config: EncoderBuilder) {
        val batchedRequestEncoder = BatchedRequestEncoder.INSTANCE
        val registry = config as EncoderRegistry
        registry.registerEncoder(BatchedRequest::class.java, batchedRequestEncoder)
        registry.registerEncoder(BatchedRequestImpl::class.java, batchedRequestEncoder)
        val logRequestEncoder = LogRequestEncoder.INSTANCE
        registry.registerEncoder(LogRequest::class.java, logRequestEncoder)
        registry.registerEncoder(LogRequestImpl::class.java, logRequestEncoder)
        val clientInfoEncoder = ClientInfoEncoder.INSTANCE
        registry.registerEncoder(ClientInfo::class.java, clientInfoEncoder)
        registry.registerEncoder(ClientInfoImpl::class.java, clientInfoEncoder)
        val androidClientInfoEncoder = AndroidClientInfoEncoder.INSTANCE
        registry.registerEncoder(AndroidClientInfo::class.java, androidClientInfoEncoder)
        registry.registerEncoder(AndroidClientInfoImpl::class.java, androidClientInfoEncoder)
        val logEventEncoder = LogEventEncoder.INSTANCE
        registry.registerEncoder(LogEvent::class.java, logEventEncoder)
        registry.registerEncoder(LogEventImpl::class.java, logEventEncoder)
        val networkConnectionInfoEncoder = NetworkConnectionInfoEncoder.INSTANCE
        registry.registerEncoder(NetworkConnectionInfo::class.java, networkConnectionInfoEncoder)
        registry.registerEncoder(NetworkConnectionInfoImpl::class.java, networkConnectionInfoEncoder)
    }

    fun mapCode(code: Int): Int {
        // Code 7 maps to 6; every other code, including 6 itself and negatives, maps to 3.
        return if (code == 7) 6 else 3
    }

    fun logMessage(message: String) {
        // Forwards the message unchanged to the shared Logger instance.
        Logger.instance.log(message)
    }
}
