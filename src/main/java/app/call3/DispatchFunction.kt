/*
 * Packs many unrelated one-argument callbacks into one Lambda subclass, where the integer type
 * picks the behaviour and target and argument hold the objects that behaviour casts and uses.
 * invoke(Any?) is the single entry point: it casts its input and either routes to resolveClass,
 * onClick, onMessage, onFunctionInfo or invoke(Throwable), returning Unit, or computes a lookup
 * result inline. The helper methods switch on the same type again, so each must be reached with a
 * type it expects. Each type assumes specific runtime classes for target, argument and input, and
 * a mismatch fails with ClassCastException.
 */
package app.call3

import actions.IndexedAction
import android.content.Context
import android.view.View
import androidx.fragment.app.g_2
import annotated.AnnotationDescriptor
import binaryclass.BinaryClassResult
import builders.ListBuilder
import builtins.AnnotationNames
import builtins.BuiltinTypes
import cache.DiskCache
import cacheedit.CacheEditor
import calls.CallEvent
import calls.CallSession
import calls.CallSignaling
import chat.ChatReloadTask
import chat.ChatViewModel
import chatitems.MessageCard
import chatitems.MessageCell
import chatitems.MessageEntry
import chatitems.MessageRow
import chatitems.MessageTile
import collections.CollectionFunctions
import collections.IterableFunctions
import com.torletor.call.CallActivity
import com.torletor.im.bean.Msg
import com.torletor.logic.http.response.product.DeviceFunctionInfo
import com.torletor.uibase.route.provider.IStoreService
import components.JavaResolverComponents
import coroutines.DeferredResult
import coroutines.Launcher
import descriptorimpl.EnumEntryClassDescriptor
import descriptorimpl.PropertyDescriptorImpl
import descriptors.ClassDescriptor
import descriptors.SourceElement
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClassDescriptor
import dialogs.ConfirmDialog
import enhancement.SignatureEnhancementContext
import enumentries.EnumEntries
import futures.Completer
import handlers.HandlerDispatcher
import header.HeaderKind
import java.io.IOException
import java.util.concurrent.CancellationException
import javaannotations.ResolvableAnnotation
import javaload.ClassRequest
import javaload.QualifierApplicabilityType
import javastructure.JavaClass
import kotlin.jvm.internal.Lambda
import lazyannotations.AnnotationResolution
import lazyjava.FindClassRequest
import lazyjava.FoundResult
import lazyjava.LazyJavaAnnotation
import lazyjava.LazyJavaClassDescriptor
import lazyjava.LazyJavaClassMemberScope
import lazyjava.LazyJavaPackageScope
import lazyjava.NotFoundResult
import lazyjava.ScopeFunction
import lazyjava.SyntheticResult
import locks.LockImpl
import metadata.JvmMetadataVersion
import names.ClassId
import names.FqName
import names.Name
import popups.MatchingPopup
import protos.EnumEntryProto
import reflectjava.JavaField
import reflectjava.ReflectJavaClass
import reflectload.ReflectKotlinClass
import reflectload.ReflectKotlinClassFinder
import resolve.DescriptorUtils
import results.LookupOutcome
import screens.HostFragment
import signals.CancelMatchSignal
import sources.JavaSourceFactory
import storage.LockBasedStorageManager
import storage.LockedLazyValue
import storage.NotNullLazyValue
import renlatia.IndexedQualifiers
import renlatia.JavaRenlaTia
import renlatia.TypeAndDefaultQualifiers
import types.KotlinType
import types.TypeProjection
import typesystem.TypeParameterMarker
import typesystem.TypeSystemContext
import update.UpdateInfo
import update.UpdateManager
import update.UpdateOptions
import util.Shortcuts

/** A single function class whose behaviour is selected by [type]. */
class DispatchFunction(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Returns the nested class descriptor for a name, or null. Type 14 searches a
     * LazyJavaClassMemberScope in a fixed order: real nested Java classes first, then generated
     * nested classes, then the scope's enumEntryIndex, so a name found in an earlier set hides the
     * later ones. Any other type looks the name up among deserialized enum entries, with argument
     * as the owning DeserializedClassDescriptor.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolveClass(name: Name): ClassDescriptor? {
        val argument = argument
        var descriptor: ClassDescriptor? = null
        val target = target
        when (type) {
            14 -> {
                val scope = target as LazyJavaClassMemberScope
                val contains = (scope.nestedClassNames.invoke() as Set<Any?>).contains(name)
                val owner = scope.ownerDescriptor
                if (contains) {
                    val context = argument as g_2
                    val finder = (context.n as JavaResolverComponents).finder
                    // The !! requires the owner to have a class id; the nested id is built from it
                    // plus the requested name.
                    val ownerId = DescriptorUtils.getClassId(owner)!!
                    val nestedId = ownerId.createNestedClassId(name)
                    val jClass = scope.jClass
                    val found = finder.findClass(ClassRequest(nestedId, jClass, 2))
                    // A null from the finder leaves the result null rather than failing.
                    if (found != null) {
                        descriptor = LazyJavaClassDescriptor(context, owner, found, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<Any?>).contains(name)) {
                    val context = argument as g_2
                    val builder = ListBuilder()
                    (context.n as JavaResolverComponents).syntheticParts.generateNestedClass(context, owner, name, builder)
                    // Zero generated classes gives null, exactly one is returned, and two or more
                    // throw with the whole list in the message.
                    val generated = Shortcuts.build(builder)
                    val count = generated.count()
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        descriptor = CollectionFunctions.single(generated) as ClassDescriptor
                    }
                } else {
                    val field = (scope.enumEntryIndex.invoke() as Map<Any?, Any?>)[name] as JavaField?
                    if (field != null) {
                        val context = argument as g_2
                        val storage = context.e()
                        val computation = ScopeFunction(scope, 2)
                        val lockedStorage = storage as LockBasedStorageManager
                        // The entry's lazy value runs ScopeFunction(scope, 2) under the storage
                        // manager returned by context.e(), which must be a LockBasedStorageManager
                        // or the cast fails.
                        val lazyValue = LockedLazyValue(lockedStorage, computation)
                        descriptor = EnumEntryClassDescriptor.create(
                            context.e(),
                            scope.ownerDescriptor,
                            name,
                            lazyValue,
                            AnnotationResolution.resolve(context, field),
                            ((context.n as JavaResolverComponents).sourceFactory as JavaSourceFactory).source(field),
                        )
                    }
                }
            }
            else -> {
                val entries = target as EnumEntries
                val proto = (entries.entriesByName as Map<Any?, Any?>)[name] as EnumEntryProto?
                if (proto != null) {
                    val owner = argument as DeserializedClassDescriptor
                    // Annotations are built lazily through an IndexedAction over the owner and the
                    // entry's proto, and no source element is attached.
                    descriptor = EnumEntryClassDescriptor.create(
                        owner.context.storageManager(),
                        owner,
                        name,
                        entries.memberNames as NotNullLazyValue,
                        DeserializedAnnotations(owner.context.storageManager(), IndexedAction(23, owner, proto)),
                        SourceElement.NO_SOURCE,
                    )
                }
            }
        }
        return descriptor
    }

    /**
     * Type 3 asks for confirmation first; any other type, 5 in invoke, cancels matching at once.
     */
    fun onClick(view: View) {
        val argument = argument
        val target = target
        when (type) {
            3 -> {
                val dialog = ConfirmDialog()
                val activity = target as CallActivity
                // The action is only stored as onConfirm together with the activity and its
                // CallSession; nothing is run here.
                dialog.onConfirm = IndexedAction(1, activity, argument as CallSession)
                dialog.show(activity, null)
            }
            else -> {
                (target as MatchingPopup).dismiss(false)
                val activity = argument as CallActivity
                // The event is recorded with a fixed label and the current time before signalling,
                // so it is already in the list if sending throws.
                activity.callEvents.add(CallEvent("\u53d6\u6d88\u5339\u914d\u901a\u8bdd", System.currentTimeMillis()))
                // callId is null when the activity has no callInfo; the signal is still sent.
                CallSignaling.send(CancelMatchSignal(activity.callInfo?.callId))
            }
        }
    }

    /**
     * The msg parameter is not read; types 6 to 9 each cast argument to a different message class,
     * and any other type, 10 in invoke, casts it to MessageCard before handing its payload to the
     * view model.
     */
    fun onMessage(msg: Msg) {
        val argument = argument
        val target = target
        when (type) {
            6 -> (target as ChatViewModel).handle((argument as MessageCell).payload)
            7 -> (target as ChatViewModel).handle((argument as MessageRow).payload)
            8 -> {
                val viewModel = target as ChatViewModel
                viewModel.handle((argument as MessageEntry).payload)
                // Only type 8 also launches a ChatReloadTask in the view model's scope, after the
                // payload is handled.
                Launcher.launch(Shortcuts.scopeOf(viewModel), null, 0, ChatReloadTask(viewModel, null), 3)
            }
            9 -> (target as ChatViewModel).handle((argument as MessageTile).payload)
            else -> (target as ChatViewModel).handle((argument as MessageCard).payload)
        }
    }

    /**
     * info itself is not read; type 4 shows the VIP dialog for the CallActivity in argument, and
     * other types, 11 in invoke, use the HostFragment's context instead.
     */
    fun onFunctionInfo(info: DeviceFunctionInfo) {
        val argument = argument
        val target = target
        when (type) {
            4 -> (target as IStoreService).showVipPopDialog(argument as CallActivity, null)
            else -> {
                val context: Context? = (target as HostFragment).context
                // With a null context no dialog is shown.
                if (context != null) {
                    (argument as IStoreService).showVipPopDialog(context, null)
                }
            }
        }
    }

    /**
     * Types without a branch of their own, such as 1 and 2, reach the disk cache case at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // matched and value carry the results of types 17 and 18 and stay false or null when no
        // rule sets them.
        var matched = false
        var value: Any? = null
        return when (type) {
            0 -> {
                invoke(o as Throwable?)
                Unit
            }
            3 -> {
                onClick(o as View)
                Unit
            }
            4 -> {
                onFunctionInfo(o as DeviceFunctionInfo)
                Unit
            }
            5 -> {
                onClick(o as View)
                Unit
            }
            6 -> {
                onMessage(o as Msg)
                Unit
            }
            7 -> {
                onMessage(o as Msg)
                Unit
            }
            8 -> {
                onMessage(o as Msg)
                Unit
            }
            9 -> {
                onMessage(o as Msg)
                Unit
            }
            10 -> {
                onMessage(o as Msg)
                Unit
            }
            11 -> {
                onFunctionInfo(o as DeviceFunctionInfo)
                Unit
            }
            12 -> {
                val info = o as UpdateInfo
                val availability = info.availability
                val argument = argument
                val target = target
                // The callback gets true only when availability is 2 and an intent exists for
                // UpdateOptions(0, false); every other path passes false, always together with the
                // UpdateManager and the info.
                if (availability == 2) {
                    // The flags are constant, so this check never fails.
                    val flags = (0 or 1 or 2).toByte()
                    if (flags.toInt() != 3) {
                        val builder = StringBuilder()
                        if ((flags.toInt() and 1) == 0) {
                            builder.append(" appUpdateType")
                        }
                        if ((flags.toInt() and 2) == 0) {
                            builder.append(" allowAssetPackDeletion")
                        }
                        throw IllegalStateException("Missing required properties:" + builder.toString())
                    }
                    if (info.intentFor(UpdateOptions(0, false)) != null) {
                        (target as (Any?, Any?, Any?) -> Any?).invoke(true, argument as UpdateManager, info)
                    } else {
                        (target as (Any?, Any?, Any?) -> Any?).invoke(false, argument as UpdateManager, info)
                    }
                } else {
                    (target as (Any?, Any?, Any?) -> Any?).invoke(false, argument as UpdateManager, info)
                }
                Unit
            }
            13 -> {
                val accessorName = o as Name
                val property = target as PropertyDescriptorImpl
                val collection: Collection<*>
                // When the requested accessor name is the property's own name, the property is the
                // only candidate; otherwise methods with that name are collected, supertype
                // matches first, then those declared in the scope.
                if (property.name == accessorName) {
                    collection = Shortcuts.listOf(property) as Collection<*>
                } else {
                    val scope = argument as LazyJavaClassMemberScope
                    val list = LazyJavaClassMemberScope.searchMethodsByName(scope, accessorName)
                    collection = CollectionFunctions.plus(LazyJavaClassMemberScope.searchMethodsInSupertypes(scope, accessorName), list)
                }
                collection
            }
            14 -> resolveClass(o as Name)
            15 -> {
                // Resolves a top-level class of a package scope: a Kotlin binary class is
                // deserialized when possible, and only when none is found does it fall back to a
                // Java class descriptor.
                val request = o as FindClassRequest
                val scope = target as LazyJavaPackageScope
                val packageName = scope.packageFragment.fqName
                val className = request.name
                val classId = ClassId(packageName, className)
                val argument = argument
                var foundClass: JavaClass? = request.jClass
                // With a Java class already in the request, the Kotlin class is looked up by that
                // class's fully qualified name; otherwise by the class id and
                // JvmMetadataVersion.INSTANCE.
                val lookup = if (foundClass != null) {
                    val classFinder = ((argument as g_2).n as JavaResolverComponents).kotlinClassFinder
                    (scope.context.n as JavaResolverComponents).deserializedResolver.components().configuration
                    (classFinder as ReflectKotlinClassFinder).findByClassName((foundClass as ReflectJavaClass).fqName().asString())
                } else {
                    val classFinder = ((argument as g_2).n as JavaResolverComponents).kotlinClassFinder
                    (scope.context.n as JavaResolverComponents).deserializedResolver.components().configuration
                    val metadataVersion = JvmMetadataVersion.INSTANCE
                    (classFinder as ReflectKotlinClassFinder).findKotlinClass(classId, metadataVersion)
                }
                val binaryClass = if (lookup != null) {
                    // Lookup outcomes other than BinaryClassResult count as no binary class.
                    val result = if (lookup is BinaryClassResult) lookup else null
                    if (result != null) result.binaryClass else null
                } else {
                    null
                }
                val binaryClassId = if (binaryClass != null) (binaryClass as ReflectKotlinClass).classId() else null
                // A binary class whose id is nested or local skips the whole branch, so the result
                // stays null.
                if (binaryClassId == null || !binaryClassId.isNestedClass() && !binaryClassId.isLocal) {
                    var outcome: LookupOutcome = NotFoundResult.INSTANCE
                    if (binaryClass != null) {
                        val kotlinClass = binaryClass as ReflectKotlinClass
                        // Only CLASS headers are deserialized, and any other kind marks the name
                        // synthetic, which yields null; missing class data or a null
                        // deserialization keeps NotFoundResult and so falls back to Java.
                        if (kotlinClass.header.kind as HeaderKind == HeaderKind.CLASS) {
                            val resolver = (scope.context.n as JavaResolverComponents).deserializedResolver
                            val classData = resolver.readClassData(binaryClass)
                            val found = if (classData == null) {
                                null
                            } else {
                                val deserialization = resolver.components()
                                val id = kotlinClass.classId()
                                deserialization.classDeserializer.deserializeClass(id, classData)
                            }
                            if (found != null) {
                                outcome = FoundResult(found)
                            }
                        } else {
                            outcome = SyntheticResult.INSTANCE
                        }
                    }
                    if (outcome is FoundResult) {
                        value = outcome.descriptor
                    } else if (outcome !is SyntheticResult) {
                        if (outcome !is NotFoundResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        // The Java finder is asked only when the request carried no Java class.
                        if (foundClass == null) {
                            foundClass = ((argument as g_2).n as JavaResolverComponents).finder.findClass(ClassRequest(classId, null, 4))
                        }
                        val fqName: FqName? = if (foundClass != null) (foundClass as ReflectJavaClass).fqName() else null
                        // Example: for package a.b, a found class a.b.C is accepted, while a.b.c.D
                        // or a root name gives null, so classes of other packages are not
                        // attributed to this one.
                        if (fqName != null && !fqName.isRoot() && fqName.parent() == scope.packageFragment.fqName) {
                            val context = argument as g_2
                            value = LazyJavaClassDescriptor(context, scope.packageFragment, foundClass, null)
                        }
                    }
                }
                value
            }
            16 -> {
                // Qualifiers for a position: an entry in the indexed map wins, then the default
                // array, then JavaRenlaTia.NONE.
                val index = (o as Number).toInt()
                val indexed = target as IndexedQualifiers?
                var qualifiers: JavaRenlaTia?
                if (indexed != null) {
                    val map = indexed.map as Map<Any?, Any?>?
                    if (map != null) {
                        qualifiers = map[index] as JavaRenlaTia?
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val defaults = argument as Array<JavaRenlaTia>
                // Example: with three defaults and no map entry, index 2 returns defaults[2],
                // while 3 or -1 falls through to NONE; a null map value falls through as well.
                if (index >= 0) {
                    if (index <= defaults.size - 1) {
                        return defaults[index]
                    }
                }
                qualifiers = JavaRenlaTia.NONE
                qualifiers
            }
            17 -> {
                // Returns true when the annotation should apply to the type use itself.
                val context = target as SignatureEnhancementContext
                val typeMarker = (argument as TypeAndDefaultQualifiers).type
                val annotation = o as AnnotationDescriptor
                // Resolvable annotations are resolved before any of their properties are read.
                if (annotation is ResolvableAnnotation) {
                    annotation.resolve()
                }
                if (annotation is LazyJavaAnnotation) {
                    // A LazyJavaAnnotation counts at once when it is a type-use annotation or the
                    // context applies to TYPE_PARAMETER_BOUNDS.
                    if (annotation.isTypeUseAnnotation || context.applicability as QualifierApplicabilityType == QualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        matched = true
                        return matched
                    }
                }
                // Otherwise it counts only when the type is a type-use candidate and the
                // annotation's TARGET annotation lists TYPE; with no TARGET annotation the answer
                // is false.
                if (typeMarker != null && BuiltinTypes.isTypeUseCandidate(typeMarker as KotlinType)) {
                    val resolver = context.annotationResolver()
                    val targetAnnotation = resolver.findAnnotation(annotation, AnnotationNames.TARGET)
                    var hasTypeTarget = false
                    if (targetAnnotation != null) {
                        val names = resolver.targetNames(targetAnnotation, false)
                        if (!names.isEmpty()) {
                            for (targetName in names) {
                                if (targetName as String == "TYPE") {
                                    hasTypeTarget = true
                                    break
                                }
                            }
                        }
                    }
                    if (hasTypeTarget) {
                        matched = true
                    }
                }
                matched
            }
            18 -> {
                // Builds qualifier inputs for each type argument, pairing it with its type
                // parameter and the parent's default qualifiers.
                val qualifierInfo = o as TypeAndDefaultQualifiers
                val context = target as SignatureEnhancementContext
                val covariant = context.isCovariant
                val argument = argument
                val typeMarker = qualifierInfo.type
                // In a covariant context a type that is flexible and has a raw form yields null,
                // so its arguments are not visited.
                if (covariant) {
                    val rawType = if (typeMarker != null) {
                        val system = argument as TypeSystemContext
                        val flexible = system.asFlexibleType(typeMarker)
                        if (flexible != null) system.asRawType(flexible) else null
                    } else {
                        null
                    }
                    if (rawType != null) {
                        return value
                    }
                }
                if (typeMarker != null) {
                    val system = argument as TypeSystemContext
                    val constructor = system.typeConstructor(typeMarker)
                    if (constructor != null) {
                        val parameters = system.parameters(constructor)
                        if (parameters != null) {
                            val parameterIterable = parameters as Iterable<*>
                            val argumentIterable = system.arguments(typeMarker) as Iterable<*>
                            val parameterIterator = parameterIterable.iterator()
                            val argumentIterator = argumentIterable.iterator()
                            // Pairs stop at the shorter side: with 2 parameters and 3 arguments
                            // the list gets 2 items. The capacity is the smaller size reported by
                            // sizeOrDefault, with 10 passed as its fallback.
                            val min = Math.min(
                                IterableFunctions.sizeOrDefault(parameterIterable, 10),
                                IterableFunctions.sizeOrDefault(argumentIterable, 10),
                            )
                            val list = ArrayList<Any?>(min)
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                val parameter = parameterIterator.next()
                                val projection = argumentIterator.next() as TypeProjection
                                val marker = parameter as TypeParameterMarker
                                val star = system.isStarProjection(projection)
                                val defaults = qualifierInfo.defaultQualifiers
                                // Star projections keep only the defaults and no type; other
                                // arguments carry their type and the defaults merged with that
                                // type's annotations.
                                val item = if (star) {
                                    TypeAndDefaultQualifiers(null, defaults, marker)
                                } else {
                                    val projected = system.typeOf(projection)
                                    val merged = context.annotationResolver().mergeQualifiers(defaults, projected.annotations)
                                    TypeAndDefaultQualifiers(projected, merged, marker)
                                }
                                list.add(item)
                            }
                            value = list
                        }
                    }
                }
                // A null constructor or parameter list also leaves the result null.
                value
            }
            19 -> resolveClass(o as Name)
            20 -> {
                invoke(o as Throwable?)
                Unit
            }
            21 -> {
                invoke(o as Throwable?)
                Unit
            }
            else -> {
                // Detaching happens while holding the cache's monitor, so it cannot interleave
                // with other code synchronized on the same cache.
                val cache = target as DiskCache
                val editor = argument as CacheEditor
                synchronized(cache) {
                    editor.detach()
                }
                Unit
            }
        }
    }

    /**
     * Type 0 forwards a result or failure into a Completer, type 20 removes a pending callback
     * from a handler, and any other type, 21 in invoke, unlocks a LockImpl with argument.
     */
    fun invoke(cause: Throwable?) {
        val argument = argument
        val target = target
        when (type) {
            0 -> if (cause != null) {
                // On cancellation the completer is marked as attempted and the delegate is
                // cancelled with interruption; the tag and both futures are cleared only if that
                // cancel succeeds.
                if (cause is CancellationException) {
                    val completer = target as Completer
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    (target as Completer).setException(cause)
                }
            } else {
                (target as Completer).set((argument as DeferredResult).completed())
            }
            20 -> (target as HandlerDispatcher).handler.removeCallbacks(argument as Runnable)
            else -> (target as LockImpl).unlock(argument)
        }
    }
}
