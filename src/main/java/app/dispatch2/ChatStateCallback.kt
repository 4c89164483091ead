/*
 * Dispatches one callback object to one of many unrelated actions chosen by caseId, with receiver
 * and extraData cast to whatever types that case expects. invoke is the entry point. Cases 1 to 7
 * run UI and call-flow side effects through runAction and return Unit. The remaining cases return
 * values, either inline or through getTypeArguments, getBuiltInType, resolveAnnotatedType and
 * createEnumDescriptor, each of which switches on caseId again. Cases share no state beyond the
 * three constructor values, so a caseId paired with the wrong argument types fails at its first
 * cast.
 */
package app.dispatch2

import al.q0_2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.ImageDecoder

import bk.l1_2
import bk.m1_2
import bk.n1_2
import bk.w1_2

import com.torletor.call.CallActivity
import com.torletor.chat.ChatActivity
import com.torletor.home.AnchorDetailActivity
import com.torletor.im.bean.Conversation
import com.torletor.logic.http.response.call.FakeVideoInfo
import com.torletor.logic.http.response.user.StrategyCall
import com.torletor.logic.http.response.user.UserDetail
import com.torletor.main.AppMainActivity
import com.torletor.uibase.route.provider.ITelephoneService

import j8.a1_2

import kotlin.NoWhenBranchMatchedException

import sl.j0_2

import sm.e1_2

import app.call.action.i0_2

import wl.g1_2
import wl.r1_2

/**
 * Each instance is fixed to one caseId. receiver and extraData are untyped, so whoever creates it
 * must pair them with the types that case casts to.
 */
class ChatStateCallback(
    val caseId: Int,
    val receiver: Any?,
    val extraData: Any?
) : kotlin.jvm.internal.l_2(0), sj.a_2 {

    /**
     * Runs the side-effect cases 1 to 7 reached from invoke. Case 7 falls to the final else
     * branch, which runs a callback and then passes gg.h_2.c to the main activity's G() object.
     */
    fun runAction() {
        when (caseId) {
            1 -> {
                val callActivity = receiver as CallActivity
                // Whether a FakeVideoInfo is present decides which end message is sent and which
                // log label is recorded.
                val hasF = (callActivity.P != null)
                if (!hasF) {
                    (callActivity.G() as i0_2).g(ue.d_2((extraData as qe.k_2).a, "\u7528\u6237\u4e3b\u52a8\u5173\u95ed"))
                    callActivity.U.add(qe.l_2("\u5173\u95ed\u901a\u8bdd", System.currentTimeMillis()))
                } else {
                    // The analytics event is sent only when N equals B. Any other value goes
                    // straight to the end message.
                    if (callActivity.N == "B") {
                        val map = HashMap<String, Any>()
                        val duration = (callActivity.L().t as n2.i0_2).D()
                        // The duration from D() is divided by 1000 before it is reported.
                        map["last_duration1"] = duration / 1000
                        val fakeInfo: FakeVideoInfo? = callActivity.P
                        // Elvis binds tighter than the comparison, so this reads as (length ?: 0)
                        // > 0. A null info, a null url or an empty url all give false.
                        val fakeVoiceUrl = fakeInfo?.audioUrl?.length ?: 0 > 0
                        map["have_fake_voice"] = fakeVoiceUrl
                        he.a_2.b("end_fakevideo_call_success", map)
                    }
                    val sessionId = (extraData as qe.k_2).a
                    (callActivity.G() as i0_2).g(ue.e_2(sessionId, true, "\u7528\u6237\u4e3b\u52a8\u5173\u95ed"))
                    callActivity.U.add(qe.l_2("\u5173\u95ed\u901a\u8bdd\u5047\u89c6\u9891", System.currentTimeMillis()))
                }
            }
            2 -> {
                // A missing UserDetail counts as no VIP power.
                val userInfo: UserDetail? = (receiver as df.a_2).a
                val displayVipPower = userInfo?.displayVipPower ?: false
                val chatActivity = extraData as ChatActivity
                // With u() true, VIP shows l and hides k, and non-VIP does the reverse. With u()
                // false, VIP shows both and non-VIP hides l and shows k. 0 is View.VISIBLE and 4
                // is View.INVISIBLE, so a hidden view keeps its space.
                if (s7.a_2.E(chatActivity).u()) {
                    if (displayVipPower) {
                        (chatActivity.B() as af.a_2).l.setVisibility(0)
                        (chatActivity.B() as af.a_2).k.setVisibility(4)
                    } else {
                        (chatActivity.B() as af.a_2).l.setVisibility(4)
                        (chatActivity.B() as af.a_2).k.setVisibility(0)
                    }
                } else if (displayVipPower) {
                    (chatActivity.B() as af.a_2).l.setVisibility(0)
                    (chatActivity.B() as af.a_2).k.setVisibility(0)
                } else {
                    (chatActivity.B() as af.a_2).l.setVisibility(4)
                    (chatActivity.B() as af.a_2).k.setVisibility(0)
                }
                // Only the u() false plus VIP case leaves both views visible, so only that case
                // sets up the alternating fade, starting with l transparent and k opaque.
                if ((chatActivity.B() as af.a_2).l.getVisibility() == 0 &&
                    (chatActivity.B() as af.a_2).k.getVisibility() == 0) {
                    (chatActivity.B() as af.a_2).l.setAlpha(0.0f)
                    (chatActivity.B() as af.a_2).k.setAlpha(1.0f)
                    // Two one-second animators run from 0 to 1. Each one's listener is handed the
                    // other animator, which ties them into a pair.
                    val animatorA = ValueAnimator.ofFloat(0.0f, 1.0f)
                    val animatorB = ValueAnimator.ofFloat(0.0f, 1.0f)
                    // Repeat mode 2 is ValueAnimator.REVERSE. With a repeat count of 0, each
                    // animator plays once.
                    animatorA.setRepeatMode(2)
                    animatorA.setRepeatCount(0)
                    val decelerateA = android.view.animation.DecelerateInterpolator()
                    animatorA.setInterpolator(decelerateA)
                    animatorA.setDuration(1000L)
                    val fadeInA = ye.r_2(chatActivity, 0)
                    animatorA.addUpdateListener(fadeInA)
                    val fadeOutA = ye.u_2(chatActivity, animatorB, 0)
                    animatorA.addListener(fadeOutA)
                    (chatActivity.B() as af.a_2).a.postDelayed(wc.a_2(animatorA, 20), 5000L)
                    animatorB.setRepeatMode(2)
                    animatorB.setRepeatCount(0)
                    val decelerateB = android.view.animation.DecelerateInterpolator()
                    animatorB.setInterpolator(decelerateB)
                    animatorB.setDuration(1000L)
                    val fadeInUiB = ye.r_2(chatActivity, 1)
                    animatorB.addUpdateListener(fadeInUiB)
                    val fadeOutUiB = ye.u_2(chatActivity, animatorA, 1)
                    animatorB.addListener(fadeOutUiB)
                    // Both animators are stored in the activity's list Q, so the activity keeps
                    // references to them.
                    val animators = chatActivity.Q
                    animators.add(animatorA)
                    animators.add(animatorB)
                }
            }
            3 -> {
                // Builds a ye.e0_2 work item for the conversation and hands it to hm.z_2.x,
                // together with the object a1_2.x returns for the receiver.
                val scope = a1_2.x(receiver as ye.f0_2)
                val conversation = extraData as Conversation
                val workAction = ye.e0_2(conversation, null)
                hm.z_2.x(scope, null, 0, workAction, 3)
            }
            4 -> {
                val method = receiver as String
                // For a value such as call-video, the split gives call and video, so Q is set to
                // false. For call- the second part is empty, and Q is left as it is.
                val hasPrefix = fm.o_2.N(method, "call-", false)
                if (hasPrefix) {
                    val parts = fm.o_2.n0(method, arrayOf("-"))
                    if (parts[0] == "call" && (parts[1] as CharSequence).length > 0) {
                        val activity = extraData as AnchorDetailActivity
                        activity.Q = false
                    }
                }
                // AnchorDetailActivity.H runs for every method string, whether prefixed or not.
                val activity = extraData as AnchorDetailActivity
                AnchorDetailActivity.H(activity)
            }
            5 -> {
                // The optional callback runs first, before the strategy call is launched.
                val callback = receiver as sj.a_2?
                callback?.invoke()
                val activity = extraData as AnchorDetailActivity
                val strategyCall: StrategyCall? = activity.M?.strategyCall
                val groupName = strategyCall?.userGroup
                // Only a userGroup of exactly A selects the _A key. A null strategy or any other
                // group uses the plain key.
                val groupEquals = (groupName == "A")
                val str = if (groupEquals) "paraX_strategy_call_A" else "paraX_strategy_call"
                val service = o.y_2.c(ITelephoneService::class.java) as ITelephoneService
                val userId = r7.c0_2.d(activity).s()
                val l = activity.L()
                val strategyCall2: StrategyCall? = activity.M?.strategyCall
                val groupName2 = ""
                // A null group is sent as an empty string, whereas the key above treats null the
                // same as any group other than A.
                val actualGroupName = (strategyCall2?.userGroup) ?: groupName2
                val tag = "AnchorDetail"
                // Launches through the ITelephoneService obtained from o.y_2.c, passing the user
                // id, the activity's L() value, the group, the key and the fixed tag.
                service.launchStrategyCallByGroup(userId, l, actualGroupName, str, tag)
            }
            6 -> {
                val permissionsHelper = receiver as if_.s_2
                val context = extraData as Context
                val sdkInt = android.os.Build.VERSION.SDK_INT
                // SDK_INT above 32 means API 33 or later, where notifications need the
                // POST_NOTIFICATIONS runtime permission. Older versions open the system
                // notification settings screen instead.
                if (sdkInt > 32) {
                    val arrayOfString = arrayOf("android.permission.POST_NOTIFICATIONS")
                    permissionsHelper.i(arrayOfString, q1.a_2.L, q1.a_2.M)
                } else {
                    try {
                        val intent = android.content.Intent()
                        // API 26 and later get the android.provider extras, and lower versions get
                        // the app_package and app_uid extras. For example, API 30 takes the first
                        // path and API 24 the second.
                        if (sdkInt >= 26) {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
                            intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo()?.uid)
                        } else {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                            intent.putExtra("app_package", context.getPackageName())
                            intent.putExtra("app_uid", context.getApplicationInfo()?.uid)
                        }
                        context.startActivity(intent)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // If the notification settings screen cannot be started, the app details
                        // page for this package is opened instead. An exception from this second
                        // start is not caught.
                        val fallbackIntent = android.content.Intent()
                        fallbackIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                        val dataUri = android.net.Uri.fromParts("package", context.getPackageName(), null)
                        fallbackIntent.setData(dataUri)
                        context.startActivity(fallbackIntent)
                    }
                }
            }
            else -> {
                // This is a non-null cast, so a null receiver fails here, unlike case 5, which
                // tolerates it.
                val callback = receiver as sj.a_2
                callback.invoke()
                val activity = extraData as AppMainActivity
                (activity.G() as dg.f0_2).f(gg.h_2.c)
            }
        }
    }

    /**
     * Entry point for every caseId. Any id not listed, including 28 and up, ends in
     * createEnumDescriptor.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                // Holder whose n field is read in finally. The w_2 listener receives this holder,
                // and whatever ImageDecoder it holds at that point is closed.
                val decoderRef = kotlin.jvm.internal.y_2()
                val decoder = receiver as a0_2
                var source: b0_2 = decoder.a
                // The header check and rewrap run only when decoder.c is set. Otherwise decoder.a
                // is decoded as it is.
                if (decoder.c) {
                    val header = source.e()
                    // sources starting with one of the known headers are rewrapped before decoding
                    if (header.j(0L, q_2.b) || header.j(0L, q_2.a)) {
                        val buffered = a1_2.i(p_2(source.e()))
                        // source now refers to the rewrapped stream, so finally closes whichever
                        // source is current.
                        source = e0_2(buffered, c0_2(decoder.b.a, 0), null)
                    }
                }
                try {
                    val imageSource = a0_2.b(decoder, source)
                    // The drawable returned by decodeDrawable is the value of the try, and so the
                    // result of this case.
                    ImageDecoder.decodeDrawable(
                        imageSource,
                        w_2(decoderRef, decoder, extraData as kotlin.jvm.internal.u_2)
                    )
                } finally {
                    (decoderRef.n as ImageDecoder?)?.close()
                    // Closing happens even when decoding throws, so the decoder and the source are
                    // released on failure too.
                    source.close()
                }
            }
            1, 2, 3, 4, 5, 6, 7 -> {
                runAction()
                Unit
            }
            8 -> {
                val context = receiver as Context
                val name = extraData as String
                // Combines the name with the .preferences_pb suffix and passes the result, with
                // the context, to n7.b_2.t. Whatever that returns is this case's result.
                n7.b_2.t(context, kotlin.jvm.internal.k_2.q0(".preferences_pb", name))
            }
            9 -> {
                val descriptorHolder = receiver as bk.g0_2
                val container = descriptorHolder.x
                val name = extraData as String
                val signature = descriptorHolder.y_3
                // The name <init> selects constructors through container.j(). Any other name looks
                // up members by that name.
                val candidates: Iterable<*> = if (name == "<init>") {
                    hj.o_2.S0(container.j())
                } else {
                    container.k(fl.f_2.e(name))
                }
                val matching = ArrayList<Any?>()
                for (candidate in candidates) {
                    // A candidate matches when the signature computed by w1_2.c equals the
                    // expected one. Every candidate is cast first, so an entry that is not an
                    // hk.x_2 throws.
                    if (w1_2.c(candidate as hk.x_2).a() == signature) {
                        matching.add(candidate)
                    }
                }
                // Exactly one match is required, so zero matches and two matching overloads both
                // throw. The message lists every candidate joined by newlines, or says no members
                // found when the joined text is empty.
                if (matching.size != 1) {
                    val found = hj.o_2.z0(candidates, "\n", null, null, dg.w_2.Q, 30)
                    val message = com.google.android.gms.internal.ads.a_2.k(
                        "Function '", name, "' (JVM signature: ", signature, ") not resolved in "
                    ).append(container).append(':')
                        .append(if (found.length == 0) " no members found" else "\n" + found)
                        .toString()
                    throw gj.h_2(message, 2)
                }
                // Returns the single matching member.
                hj.o_2.K0(matching) as hk.x_2
            }
            10 -> getTypeArguments()
            11 -> {
                val annotationClass = receiver as Class<*>
                val values = extraData as Map<*, *>
                // The text starts with @ and the canonical class name, then lists the entries
                // inside parentheses, joined by a comma and a space, each formatted by dg.w_2.V.
                val builder = StringBuilder()
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                hj.o_2.y0(values.entries, builder, ", ", "(", ")", dg.w_2.V, 48)
                builder.toString()
            }
            12 -> {
                val settings = receiver as gk.f_2
                val module = settings.a
                val containingDeclaration = settings.b.invoke(module) as hk.m_2
                val storageManager = extraData as vl.t_2
                // Creates an abstract class descriptor under the declaration that settings.b
                // produces from the module.
                val classDescriptor = kk.n_2(
                    containingDeclaration,
                    gk.f_2.g,
                    hk.b0_2.ABSTRACT,
                    2,
                    u.d_2.C(module.f().f()),
                    storageManager
                )
                // w0 completes the descriptor with a gk.a_2 built on the same storage manager and
                // with hj.s_2.n. The descriptor is returned only after this step.
                classDescriptor.w0(gk.a_2(storageManager, classDescriptor), hj.s_2.n, null)
                classDescriptor
            }
            13 -> {
                val builtIns = receiver as gk.i_2
                // Builds a gk.o_2 from builtIns.l(), the storage manager and an mi.k_2 that refers
                // back to builtIns.
                gk.o_2(builtIns.l(), extraData as vl.t_2, mi.k_2(builtIns, 11))
            }
            14 -> getBuiltInType()
            15 -> {
                val javaClassDescriptor = receiver as tk.i_2
                val classDescriptor = extraData as hk.g_2
                val outerContext = javaClassDescriptor.C
                val components = outerContext.n as sk.a_2
                // A fresh sk.a_2 is built from the outer components field by field. It is then
                // wrapped, with the outer context's t and u, into a new context for the nested
                // tk.i_2.
                val copiedComponents = sk.a_2(
                    components.a, components.b, components.c, components.d, components.e,
                    components.f, components.h, components.i, components.j, components.k,
                    components.l, components.m, components.n, components.o, components.p,
                    components.q, components.r, components.s, components.t, components.u,
                    components.v, components.w
                )
                val context = androidx.fragment.app.g_2(
                    copiedComponents,
                    outerContext.t as sk.g_2,
                    outerContext.u as gj.f_2
                )
                // The new descriptor reuses the outer one's g_4() and A, with classDescriptor as
                // its last argument.
                tk.i_2(context, javaClassDescriptor.g_4(), javaClassDescriptor.A, classDescriptor)
            }
            17 -> getBuiltInType()
            18, 19 -> resolveAnnotatedType()
            20 -> tk.q_2((receiver as sk.d_2).a, extraData as nk.a0_2)
            21 -> {
                val classFinder = ((receiver as androidx.fragment.app.g_2).n as sk.a_2).b
                val packageFqName = (extraData as tk.v_2).o.w
                // no class names are known for the package
                null
            }
            22, 23, 24, 26 -> getTypeArguments()
            25 -> (receiver as xl.i_2).a((extraData as wl.d0_2).u.invoke() as zl.f_2)
            27 -> sm.k_2((receiver as sm.q_2).b.invoke(extraData as yj.d_2) as pm.c_2)
            else -> createEnumDescriptor()
        }
    }

    /**
     * Returns list results for ids 10, 22, 23, 24 and 26. The final branch serves 26.
     */
    fun getTypeArguments(): List<*> {
        return when (caseId) {
            10 -> {
                val reflection = receiver as n1_2
                val list = reflection.n.w0()
                // With no arguments, hj.q_2.n is returned directly, without building the Java type
                // holder.
                if (list.isEmpty()) {
                    return hj.q_2.n
                }
                val publication = gj.g_2.PUBLICATION
                // javaType is built once and shared by the l1_2 of every argument.
                val javaType = r7.e0_2.p(publication, m1_2(reflection, 0))
                val computeJavaType = extraData as sj.a_2?
                list.mapIndexed { index, element ->
                    val typeProjection = element as g1_2
                    // Star projections map to yj.y_2.c. Other projections keep their type, and an
                    // l1_2 for that index is attached only when computeJavaType is not null.
                    if (typeProjection.b()) {
                        yj.y_2.c
                    } else {
                        val type = n1_2(
                            typeProjection.getType(),
                            if (computeJavaType == null) null else l1_2(reflection, index, javaType)
                        )
                        // Variance ordinal 0 goes through dj.n1_2.e, 1 is wrapped as IN and 2 as
                        // OUT. Any other ordinal throws.
                        when (typeProjection.c().ordinal) {
                            0 -> dj.n1_2.e(type)
                            1 -> yj.y_2(yj.z_2.IN, type)
                            2 -> yj.y_2(yj.z_2.OUT, type)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
            22 -> {
                val components = (receiver as j0_2).a
                (components.n as sl.m_2).e.j(extraData as q0_2, components.t as cl.f_2)
            }
            23 -> {
                val classDescriptor = receiver as ul.j_2
                // The result of h for O and the given name is copied into a list.
                hj.o_2.S0((classDescriptor.D.n as sl.m_2).e.h(classDescriptor.O, extraData as al.t_2))
            }
            24 -> {
                receiver as wl.f_2
                (extraData as wl.j_2).c()
                xl.j_2.a
                // always ends in a NullPointerException
                throw NullPointerException()
            }
            else -> {
                val typeConstructor = receiver as xl.l_2
                // A null supertype list becomes hj.q_2.n, so nothing is refined.
                val supertypes = (typeConstructor.e.getValue() as List<*>?) ?: hj.q_2.n
                val refiner = extraData as xl.i_2
                // Each supertype is refined with the given refiner through D0, keeping the
                // original order.
                supertypes.map { (it as r1_2).D0(refiner) }
            }
        }
    }

    /**
     * Builds serial descriptors. Case 28 builds from an enum serializer; any other id goes through
     * s7.a_2.e with qm.n_2.d and no type parameters.
     */
    fun createEnumDescriptor(): qm.g_2 {
        return when (caseId) {
            28 -> {
                val enumSerializer = receiver as sm.a0_2
                // A descriptor already held in d is returned unchanged.
                var descriptor = enumSerializer.d as qm.g_2?
                if (descriptor == null) {
                    val serialName = extraData as String
                    val values = enumSerializer.c as Array<Enum<*>>
                    // The descriptor is sized to the number of values. For three constants it is
                    // created with 3, then k is called three times in array order, each with the
                    // constant's name and false.
                    val created = sm.z_2(serialName, values.size)
                    descriptor = created
                    for (value in values) {
                        created.k(value.name, false)
                    }
                }
                descriptor
            }
            else -> s7.a_2.e(receiver as String, qm.n_2.d, arrayOf<qm.g_2>(), e1_2(extraData as sm.a0_2, 0))
        }
    }

    /**
     * Case 14 builds from the settings' module, gk.f_2.h and the lc.u_2 type parameters. Case 17
     * resolves through the context's d().f() using qk.b_2.a. Both call j() on the result.
     */
    fun getBuiltInType(): wl.g0_2 {
        return when (caseId) {
            14 -> {
                val settings = receiver as gk.o_2
                val module = settings.b().a
                val typeParams = lc.u_2(extraData as vl.t_2, settings.b().a)
                eb.b_2.l(module, gk.f_2.h, typeParams).j()
            }
            else -> {
                (receiver as androidx.fragment.app.g_2).d().f().j((extraData as qk.b_2).a).j()
            }
        }
    }

    /**
     * Cases 18 and 19 both apply the q component to the type held in context.v and differ only in
     * where the annotations come from. Case 18 reads them from an hk.i_2, while case 19 receives
     * an ik.h_2 directly.
     */
    fun resolveAnnotatedType(): pk.a0_2 {
        return when (caseId) {
            18 -> {
                val context = receiver as androidx.fragment.app.g_2
                val annotations = (extraData as hk.i_2).getAnnotations()
                (context.n as sk.a_2).q.b((context.v as gj.f_2).getValue() as pk.a0_2, annotations)
            }
            else -> {
                val context = receiver as androidx.fragment.app.g_2
                val annotations = extraData as ik.h_2
                (context.n as sk.a_2).q.b((context.v as gj.f_2).getValue() as pk.a0_2, annotations)
            }
        }
    }
}
