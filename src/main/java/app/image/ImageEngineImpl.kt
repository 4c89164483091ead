/*
 * Turns image requests into loads on one shared, lazily built image loader, and also serves many
 * unrelated callback roles. These include crash-report encoder registration, reflection and
 * descriptor helpers, JVM type-descriptor parsing, card shadow padding, protobuf enum lookups, ad
 * load logging and API response handling. Every image method first gets the shared loader through
 * getCodeStyleImageLoader, then builds a request bound to the target view and enqueues it. The
 * companion holds that loader together with a set of preconstructed instances, and instance_N
 * doubles as the lock that guards the loader's creation. Apart from the shared loader, the methods
 * keep no state between calls.
 */
package app.image

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import androidx.appcompat.widget.e4_2
import androidx.cardview.widget.CardView

import callbacks.LifecycleCallback

import cardhost.CardDelegate

import cardshadow.CornerDrawable
import cardshadow.ShadowPaddingMath

import checker.KotlinTypeRefiner

import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.protobuf.aa_2
import com.google.protobuf.ba_2
import com.google.protobuf.fa_2
import com.luck.picture.lib.engine.ImageEngine
import com.torletor.http.ApiResponse
import com.torletor.http.HandleApiResponseListener
import com.torletor.uibase.route.provider.IStoreService

import components.ComponentFactory

import crashreport.*

import deserialization.ErrorReporter
import deserialization.FlexibleTypeDeserializer

import deserialized.DeserializedClassDescriptor
import deserialized.DeserializedFunctionDescriptor

import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.MemberKind
import descriptors.Modality
import descriptors.ScopesHolderForClass
import descriptors.SourceElements
import descriptors.Visibilities

import descriptorsimpl.AbstractClassDescriptor
import descriptorsimpl.ValueParameterDescriptorImpl

import encoding.EncoderConfig

import filtering.DeclarationFilter

import functions.FunctionClassDescriptor
import functions.FunctionInvokeDescriptor

import handlers.NoOpHandler

import http.HttpHook

import java.lang.reflect.Member

import json.JsonReader

import jsonencoding.JsonEncoderBuilder

import jvmprimitives.JvmPrimitiveType

import jvmtypes.ArrayJvmType
import jvmtypes.JvmType
import jvmtypes.ObjectJvmType
import jvmtypes.PrimitiveJvmType

import listeners.EmptyListener

import metadata.TypeProto

import names.Name

import parser.JsonValues
import parser.ValueParser

import proto.MappedEnum
import proto.OperativeEventType

import reflect.ClassLoaders
import reflect.ParameterNameMethods

import reporting.Reporter

import request.ImageRequestBuilder

import scopes.ScopeFactory

import shared.SharedInstances

import size.FixedSizeResolver

import storage.StorageCallback
import storage.StorageManager

import types.KotlinType
import types.SimpleType
import types.Variance

/**
 * 使用 coil 加载图像
 * */
class ImageEngineImpl : fa_2, ba_2, ATRewardVideoAutoLoadListener, ComponentFactory, LifecycleCallback, ValueParser,
    DeclarationFilter, EmptyListener, FlexibleTypeDeserializer, NoOpHandler, Reporter, ErrorReporter, ImageEngine,
    StorageCallback, HttpHook, HandleApiResponseListener {
    companion object {
        /**
         * Returns the shared loader, building it on first use with double-checked locking. The
         * unlocked read is the fast path, and the second null check inside the lock stops two
         * racing threads from each building a loader. Only the first caller's context reaches the
         * builder; contexts passed on later calls are ignored.
         */
        @JvmStatic
        fun getCodeStyleImageLoader(context: Context): ImageLoader {
            return imageLoader ?:
            synchronized(instance_N) {
                imageLoader ?: ImageLoaderBuilder(context).build().also { imageLoader = it }
            }
        }
        /**
         * Volatile so that a loader assigned inside the lock is visible to threads taking the
         * unlocked fast path. Because the field is public and mutable, assigning it replaces the
         * loader for every image method, and setting it to null makes the next call build a new
         * one.
         */
        @Volatile
        @JvmField
        var imageLoader: ImageLoader? = null

        @JvmField
        var parameterNameMethods: ParameterNameMethods? = null

        /**
         * Besides being an instance, this object is the monitor that getCodeStyleImageLoader locks
         * while creating the loader.
         */
        @JvmField
        val instance_N = ImageEngineImpl()

        /** 全局实例 */
        @JvmField
        val instance_A = ImageEngineImpl()

        /** 全局实例 */
        @JvmField
        val instance_U = ImageEngineImpl()
        @JvmField
        val instance_V = ImageEngineImpl()
        @JvmField
        val instance_W = ImageEngineImpl()

        /** 全局实例 */
        @JvmField
        val instance_X = ImageEngineImpl()

        /** 全局实例 */
        @JvmField
        val instance_Y = ImageEngineImpl()

        /** 全局实例 */
        @JvmField
        val instance_Z = ImageEngineImpl()

        /** 全局实例 */
        @JvmField
        val instance_C = ImageEngineImpl()

        /** 全局实例 */
        @JvmField
        val instance_D = ImageEngineImpl()

        /** 全局实例 */
        @JvmField
        val instance_E = ImageEngineImpl()

        /** 全局实例 */
        @JvmField
        val instance_F = ImageEngineImpl()

        /** 全局实例 */
        @JvmField
        val instance_G = ImageEngineImpl()

        /**
         * Looks up `getParameters` on the member's class and `getName` on `java.lang.reflect.Parameter`.
         */
        @JvmStatic
        fun resolveParameterNames(member: Member): ParameterNameMethods {
            // The class is taken from the Member object itself, so the lookup runs on that
            // object's runtime class. For a java.lang.reflect.Field, which has no getParameters,
            // the lookup fails and both slots come back null.
            val clazz = member.javaClass
            val getParameters = try {
                clazz.getMethod("getParameters")
            } catch (e: NoSuchMethodException) {
                // When getParameters is missing, the method returns a holder with two nulls
                // instead of throwing.
                return ParameterNameMethods(null, null)
            }

            // Parameter is loaded through the loader that ClassLoaders.of returns for that class.
            // A failure in loadClass or getMethod here is not caught and reaches the caller.
            val parameterClass = ClassLoaders.of(clazz).loadClass("java.lang.reflect.Parameter")
            val getName = parameterClass.getMethod("getName")
            return ParameterNameMethods(getParameters, getName)
        }

        /**
         * Builds an abstract public function descriptor whose value parameters come from the leading
         * `in` type parameters of [functionClass].
         */
        @JvmStatic
        fun createFunctionDescriptor(functionClass: FunctionClassDescriptor, synthesized: Boolean): FunctionInvokeDescriptor {
            // The class's this-receiver is passed as the second argument to initialize below.
            val classBuiltIns = functionClass.thisAsReceiverParameter
            val descriptor = FunctionInvokeDescriptor(functionClass, null, MemberKind.DECLARATION, synthesized)
            val allTypeParameters = functionClass.declaredParameters
            // Only the leading run of IN-variance type parameters becomes value parameters,
            // because takeWhile stops at the first parameter with any other variance. For P1 (in),
            // P2 (in), R (out) this yields two parameters with indexes 0 and 1, and any in
            // parameter declared after R is dropped.
            val typeParameters = allTypeParameters.takeWhile { it.variance == Variance.IN_VARIANCE }.withIndex()
            // Names are derived from the type parameter names: T becomes "instance", E becomes
            // "receiver", and anything else is lowercased, so P1 becomes "p1".
            val typeMapping = typeParameters.map { (index, typeParameter) ->
                val name = when (val name = typeParameter.name.asString()) {
                    "T" -> "instance"
                    "E" -> "receiver"
                    else -> name.lowercase()
                }
                // Each parameter takes its type parameter's default type, with no default value
                // and no source element; the withIndex index fixes its position.
                ValueParameterDescriptorImpl(
                    descriptor, null, index, SharedInstances.EMPTY_ANNOTATIONS, Name.identifier(name),
                    typeParameter.defaultType, false, false, false, null, SourceElements.NO_SOURCE
                )
            }

            return descriptor.also {
                // The return type is the default type of the last declared type parameter. For P1,
                // P2, R that is R, and an empty parameter list makes last() throw
                // NoSuchElementException.
                it.initialize(
                    null, classBuiltIns,
                    emptyList(),
                    emptyList(),
                    typeMapping,
                    allTypeParameters.last().defaultType, Modality.ABSTRACT,
                    Visibilities.PUBLIC
                )

                // Marks the parameter names as synthesized, since they come from type parameter
                // names rather than declared names.
                it.hasSynthesizedParameterNames = true
            }
        }

        /**
         * Returns a new ScopesHolderForClass and only reorders the arguments, moving scopeFactory
         * to third position. A null scopeFactory is passed along unchanged.
         */
        @JvmStatic
        fun createClassDescriptor(
            scopeFactory: ScopeFactory?, classDescriptor: ClassDescriptor, storageManager: StorageManager,
            kotlinTypeRefinerForOwnerModule: KotlinTypeRefiner,
            ): ScopesHolderForClass {
            return ScopesHolderForClass(classDescriptor, storageManager, scopeFactory, kotlinTypeRefinerForOwnerModule)
        }

        /**
         * Parses a JVM type descriptor into a [JvmType].
         */
        @JvmStatic
        fun parseTypeDescriptor(representation: String): JvmType {
            // The first character selects the kind of type, so an empty string throws
            // StringIndexOutOfBoundsException here.
            val head = representation[0]
            // A primitive matches when the first character of its descriptor equals the head, so
            // one-letter primitive descriptors are recognized before the V and [ checks.
            val primitive = JvmPrimitiveType.values().find { it.desc[0] == head }
            return when {
                primitive != null -> PrimitiveJvmType(primitive)
                // A V that matched no primitive gives a PrimitiveJvmType with a null primitive,
                // which typeToDescriptor writes back as "V".
                head == 'V' -> PrimitiveJvmType(null)
                // Each leading [ adds one array level by recursing on the rest, so "[[X" becomes
                // an array of the result for "[X", which is in turn an array of the result for
                // "X".
                head == '[' -> ArrayJvmType(parseTypeDescriptor(representation.substring(1)))
                else -> {
                    // 结果未被使用
                    if (head == 'L') representation.endsWith(';')
                    // Any other head is read as an object type by stripping the first and last
                    // characters, so "Ljava/lang/String;" gives the internal name
                    // "java/lang/String".
                    ObjectJvmType(representation.substring(1, representation.length - 1))
                }
            }
        }

        /**
         * Constructs an object type [JvmType] from the internal name of a class.
         */
        @JvmStatic
        fun classTypeOf(internalName: String): ObjectJvmType = ObjectJvmType(internalName)

        /**
         * Returns a string representation of a given descriptor from a given [JvmType].
         */
        @JvmStatic
        fun typeToDescriptor(type: JvmType): String =
            when (type) {
                is ObjectJvmType -> "L${type.internalName};"
                is PrimitiveJvmType -> type.primitiveType?.desc ?: "V"
                is ArrayJvmType -> "[${typeToDescriptor(type.elementType)}"
                else -> throw NoWhenBranchMatchedException()
            }

    }
    /**
     * Delegates to JsonValues.read, passing the reader through as is, even when it is null,
     * together with the scale.
     */
    override fun parse(reader: JsonReader?, scale: Float): Any {
        return JsonValues.read(reader, scale)
    }


    /**
     * Registers 22 crash-report model types. Each is registered twice, once under its interface
     * and once under its Impl class, with the same encoder instance, so a value encodes the same
     * whichever of the two classes is used for the lookup.
     */
    fun configure(registry: EncoderConfig) {
        val encoder = ReportEncoder.INSTANCE // 得到编码
        // The registry must really be a JsonEncoderBuilder; any other EncoderConfig throws
        // ClassCastException before anything is registered.
        val builder = registry as JsonEncoderBuilder
        builder.registerEncoder(Report::class.java, encoder)
        builder.registerEncoder(ReportImpl::class.java, encoder)
        val encoder2 = SessionEncoder.INSTANCE
        builder.registerEncoder(Session::class.java, encoder2)
        builder.registerEncoder(SessionImpl::class.java, encoder2)
        val encoder3 = SessionApplicationEncoder.INSTANCE
        builder.registerEncoder(SessionApplication::class.java, encoder3)
        builder.registerEncoder(SessionApplicationImpl::class.java, encoder3)
        val encoder4 = ApplicationOrganizationEncoder.INSTANCE
        builder.registerEncoder(ApplicationOrganization::class.java, encoder4)
        builder.registerEncoder(ApplicationOrganizationImpl::class.java, encoder4)
        val encoder5 = SessionUserEncoder.INSTANCE
        builder.registerEncoder(SessionUser::class.java, encoder5)
        builder.registerEncoder(SessionUserImpl::class.java, encoder5)
        val encoder6 = OperatingSystemEncoder.INSTANCE
        builder.registerEncoder(OperatingSystem::class.java, encoder6)
        builder.registerEncoder(OperatingSystemImpl::class.java, encoder6)
        val encoder7 = SessionDeviceEncoder.INSTANCE
        builder.registerEncoder(SessionDevice::class.java, encoder7)
        builder.registerEncoder(SessionDeviceImpl::class.java, encoder7)
        val encoder8 = SessionEventEncoder.INSTANCE
        builder.registerEncoder(SessionEvent::class.java, encoder8)
        builder.registerEncoder(SessionEventImpl::class.java, encoder8)
        val encoder9 = EventApplicationEncoder.INSTANCE
        builder.registerEncoder(EventApplication::class.java, encoder9)
        builder.registerEncoder(EventApplicationImpl::class.java, encoder9)
        val encoder10 = ApplicationExecutionEncoder.INSTANCE
        builder.registerEncoder(ApplicationExecution::class.java, encoder10)
        builder.registerEncoder(ApplicationExecutionImpl::class.java, encoder10)
        val encoder11 = ExecutionThreadEncoder.INSTANCE
        builder.registerEncoder(ExecutionThread::class.java, encoder11)
        builder.registerEncoder(ExecutionThreadImpl::class.java, encoder11)
        val encoder12 = ThreadFrameEncoder.INSTANCE
        builder.registerEncoder(ThreadFrame::class.java, encoder12)
        builder.registerEncoder(ThreadFrameImpl::class.java, encoder12)
        val encoder13 = ExecutionExceptionEncoder.INSTANCE
        builder.registerEncoder(ExecutionException::class.java, encoder13)
        builder.registerEncoder(ExecutionExceptionImpl::class.java, encoder13)
        val encoder14 = ApplicationExitInfoEncoder.INSTANCE
        builder.registerEncoder(ApplicationExitInfo::class.java, encoder14)
        builder.registerEncoder(ApplicationExitInfoImpl::class.java, encoder14)
        val encoder15 = BuildIdMappingEncoder.INSTANCE
        builder.registerEncoder(BuildIdMapping::class.java, encoder15)
        builder.registerEncoder(BuildIdMappingImpl::class.java, encoder15)
        val encoder16 = ExecutionSignalEncoder.INSTANCE
        builder.registerEncoder(ExecutionSignal::class.java, encoder16)
        builder.registerEncoder(ExecutionSignalImpl::class.java, encoder16)
        val encoder17 = BinaryImageEncoder.INSTANCE
        builder.registerEncoder(BinaryImage::class.java, encoder17)
        builder.registerEncoder(BinaryImageImpl::class.java, encoder17)
        val encoder18 = CustomAttributeEncoder.INSTANCE
        builder.registerEncoder(CustomAttribute::class.java, encoder18)
        builder.registerEncoder(CustomAttributeImpl::class.java, encoder18)
        val encoder19 = EventDeviceEncoder.INSTANCE
        builder.registerEncoder(EventDevice::class.java, encoder19)
        builder.registerEncoder(EventDeviceImpl::class.java, encoder19)
        val encoder20 = EventLogEncoder.INSTANCE
        builder.registerEncoder(EventLog::class.java, encoder20)
        builder.registerEncoder(EventLogImpl::class.java, encoder20)
        val encoder21 = FilesPayloadEncoder.INSTANCE
        builder.registerEncoder(FilesPayload::class.java, encoder21)
        builder.registerEncoder(FilesPayloadImpl::class.java, encoder21)
        val encoder22 = PayloadFileEncoder.INSTANCE
        builder.registerEncoder(PayloadFile::class.java, encoder22)
        builder.registerEncoder(PayloadFileImpl::class.java, encoder22)
    }

    /**
     * 加载相册的封面
     * */
    override fun loadAlbumCover(context: Context?, url: String, imageView: ImageView?) {
        // A null imageView makes this a no-op. The context parameter is not used: both the loader
        // and the request take the view's own context.
        imageView?.let {
            val loader = getCodeStyleImageLoader(it.context)
            val builder = ImageRequestBuilder(it.context)
            builder.data = url
            // Binding the view as the target makes the loaded image appear in it once the enqueued
            // request completes.
            builder.target(it)
            (loader as RealImageLoader).enqueue(builder.build())
        }
    }

    /**
     * Uses the same steps as loadAlbumCover, with only the data and the target set.
     */
    override fun loadGridImage(context: Context?, url: String, imageView: ImageView?) {
        imageView?.let {
            val loader = getCodeStyleImageLoader(it.context)
            val builder = ImageRequestBuilder(it.context)
            builder.data = url
            builder.target(it)
            (loader as RealImageLoader).enqueue(builder.build())
        }
    }

    /**
     * Unlike the other loaders, this one fixes the request size instead of leaving it to the
     * builder's default.
     */
    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        imageView?.let {
            val loader = getCodeStyleImageLoader(it.context)
            val builder = ImageRequestBuilder(it.context)
            builder.data = url
            builder.target(it)
            // The size resolver wraps the value of kotlin.jvm.internal.j_2.a(maxWidth, maxHeight).
            builder.sizeResolver = FixedSizeResolver(kotlin.jvm.internal.j_2.a(maxWidth, maxHeight))
            // These three resolved fields are reset to null after the target and size resolver
            // change, so build() does not take them from earlier builder state.
            builder.resolvedLifecycle = null
            builder.resolvedSizeResolver = null
            builder.resolvedScale = null
            (loader as RealImageLoader).enqueue(builder.build())
        }
    }

    /**
     * Uses the same steps as loadGridImage; only the parameter order differs.
     */
    override fun loadImage(context: Context?, url: String, imageView: ImageView?) {
        imageView?.let {
            val loader = getCodeStyleImageLoader(it.context)
            val builder = ImageRequestBuilder(it.context)
            builder.data = url
            builder.target(it)
            (loader as RealImageLoader).enqueue(builder.build())
        }
    }

    /**
     * Both pause and resume are no-ops, so requests that are already enqueued keep running
     * whatever these calls say.
     */
    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}

    /**
     * Requires the delegate's background to be a CornerDrawable and its cardView to be a CardView,
     * otherwise a cast throws. The elevation is stored as the drawable's padding, and then the
     * shadow padding handed to the delegate is recomputed.
     */
    fun setMaxElevation(cardDelegate: CardDelegate, maxElevation: Float) {
        // 获取相关信息
        val drawable = (cardDelegate.background as CornerDrawable)
        // The two inset flags are copied from the CardView, so the drawable follows the view's
        // current settings.
        val useCompatPadding = ((cardDelegate.cardView as CardView).useCompatPadding)
        val preventCornerOverlap = ((cardDelegate.cardView as CardView).preventCornerOverlap)
        // 设置数据
        if (maxElevation != drawable.padding || drawable.insetForPadding != useCompatPadding || drawable.insetForRadius != preventCornerOverlap) {
            // This block runs only when the padding or one of the two flags differs, so unchanged
            // values cause no bounds update and no redraw.
            drawable.padding = maxElevation
            drawable.insetForPadding = useCompatPadding
            drawable.insetForRadius = preventCornerOverlap
            // The bounds are recomputed before the invalidate, so that the redraw uses the new
            // padding.
            drawable.updateBounds(null)
            // 需要重绘
            drawable.invalidateSelf()
        }
        // 是否启用边距
        if (!(cardDelegate.cardView as CardView).useCompatPadding) {
            // Without compat padding no shadow space is reserved on any side.
            cardDelegate.setShadowPadding(0, 0, 0, 0)
        } else {
            val d = (cardDelegate.background as CornerDrawable)
            // 获取阴影大小与圆角半径
            val brcr = d.padding
            // Both the padding and the radius are read back from the drawable that was just
            // updated.
            val radius = d.radius
            // 是否设置消除圆角与边框之间差距
            val maxBRCR = if ((cardDelegate.cardView as CardView).preventCornerOverlap) {
                ((1.0 - ShadowPaddingMath.COS_45) * radius + brcr).toFloat()
            } else brcr
            // The horizontal inset is rounded up to whole pixels. With corner-overlap prevention
            // off, a padding of 4.3 gives dx = 5; with it on, a radius-dependent term is added
            // first.
            val dx = Math.ceil(maxBRCR.toDouble()).toInt()
            // The vertical inset comes from ShadowPaddingMath.calculateVerticalPadding and is also
            // rounded up.
            val dy = Math.ceil(ShadowPaddingMath.calculateVerticalPadding(brcr, radius, (cardDelegate.cardView as CardView).preventCornerOverlap).toDouble()).toInt()
            // Left matches right and top matches bottom, so the shadow padding is symmetric.
            cardDelegate.setShadowPadding(dx, dy, dx, dy)
        }
    }

    /**
     * Does nothing, like onStop.
     */
    override fun onStart() {}

    /**
     * Maps the wire numbers 0 to 3 onto OperativeEventType values. Any other number, such as 4 or
     * -1, returns null.
     */
    override fun findValueByNumber(number: Int): aa_2? {
        return when (number) {
            0 -> OperativeEventType.OPERATIVE_EVENT_TYPE_UNSPECIFIED
            1 -> OperativeEventType.OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER
            2 -> OperativeEventType.OPERATIVE_EVENT_TYPE_LOAD_ERROR
            3 -> OperativeEventType.OPERATIVE_EVENT_TYPE_SHOW_ERROR
            else -> null
        }
    }

    /**
     * A visibility that cannot be inferred aborts with an IllegalStateException naming the
     * descriptor; there is no fallback.
     */
    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    override fun reportIncompleteHierarchy(descriptor: AbstractClassDescriptor, unresolvedClasses: ArrayList<*>?) {
        // When unresolvedClasses is null, the message ends with the text "null".
        throw IllegalStateException(
            "Incomplete hierarchy for class " + descriptor.name + ", unresolved classes " + unresolvedClasses
        )
    }

    /**
     * Always returns true, so no deserialized function is ever filtered out.
     */
    override fun isFunctionAvailable(classDescriptor: DeserializedClassDescriptor, function: DeserializedFunctionDescriptor?): Boolean {
        return true
    }

    /**
     * Always throws, whatever the arguments.
     */
    override fun createFlexibleType(proto: TypeProto, flexibleId: String, lowerBound: SimpleType, upperBound: SimpleType): KotlinType {
        throw IllegalArgumentException("This method should not be used.")
    }

    override fun onStop() {}

    /**
     * Passes the task unchanged to the registrar's generated component lambda and returns its
     * result.
     */
    override fun create(task: e4_2): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(task)
    }

    /**
     * Only logs the placement id; nothing else reacts to the auto-load.
     */
    override fun onRewardVideoAutoLoaded(s2: String?) {
        Log.i("AdFactory", "cacheRewardAdVideo onRewardVideoAutoLoaded:$s2")
    }
    /**
     * The argument must be an Int; null or any other type throws on the cast. Numbers that
     * forNumber does not know return UNRECOGNIZED instead of null.
     */
    override fun convert(bundleId: Any?): Any {
        return MappedEnum.forNumber(bundleId as Int) ?: MappedEnum.UNRECOGNIZED
    }

    override fun onRewardVideoAutoLoadFail(s2: String?, e1: AdError?) {
        // A null error makes the second log line end with "null".
        Log.i("AdFactory", "cacheRewardAdVideo onRewardVideoAutoLoadFail:$s2")
        Log.i("AdFactory", "cacheRewardAdVideo onRewardVideoAutoLoadFail error:" + e1?.fullErrorInfo)
    }
    override fun onHandle(response: ApiResponse, extension: Bundle?) {
        // The dialog is shown only for a non-null, non-empty code, so an empty string is ignored
        // just like null.
        if (response.code.isNullOrEmpty().not()) {
            // The service found for IStoreService is cast to that type, and the response code and
            // extension bundle are passed through unchanged.
            SharedInstances.getInstance()
            (SharedInstances.getService(IStoreService::class.java) as IStoreService).showCodeDialog(response.code, extension)
        }
    }

}
