/*
 * Runs an image load as a two-argument suspend lambda driven by a label state machine. Label 0
 * builds a request for model, then switches to label 1 and returns whatever
 * ScopeFactory.coroutineScope returns for a LoadBlock. On resume, label 1 hands back the resumed
 * value. invoke builds a fresh instance through create, so each call starts from label 0.
 */
package app.crop

import android.content.Context

import coroutines.CoroutineScope

import app.image.ImageEngineImpl
import app.image.LoadBlock
import app.image.RealImageLoader

import coroutines.Continuation2

import suspending.SuspendLambda

import app.call.util.CoroutineUtils

import app.request.RequestBuilder

import functions.Comparison

import app.size.FixedSizeProvider

import scopes.ScopeFactory

import kotlin.jvm.internal.j_2

class LoadPreviewCoroutine(val context: Context, val model: Any?, val widthHint: Int?, val heightHint: Int?, completion: Continuation2?) : SuspendLambda(2, completion),
    Comparison {
    public override fun invokeSuspend(`$result`: Any?): Any? {
        when(`label`){
            0 ->{
                CoroutineUtils.throwOnFailure(`$result`)
                val builder = RequestBuilder(context)
                builder.data = model
                val widthHint = widthHint
                // A fixed size is set only when both hints are non-null; if either is null, the
                // builder keeps its own size provider, scale, placeholder and transition.
                if (widthHint != null) {
                    val heightHint = heightHint
                    if (heightHint != null) {
                        val size = j_2.a(widthHint, heightHint)
                        builder.sizeProvider = FixedSizeProvider(size)
                        builder.scale = null
                        builder.placeholder = null
                        builder.transition = null
                    }
                }
                val loader = ImageEngineImpl.getImageLoader(context)
                val request = builder.build()

                // Set before the call so a later resume enters branch 1 instead of rebuilding the
                // request.
                `label` = 1
                // The cast throws ClassCastException if the engine returns any other loader type.
                return ScopeFactory.coroutineScope(LoadBlock(loader as RealImageLoader, request, null), this)
            }
            1 ->{
                CoroutineUtils.throwOnFailure(`$result`)
                return `$result`
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    public override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val completion: Continuation2 = LoadPreviewCoroutine(context, model, widthHint, heightHint, completion);
        return completion;
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation2) as LoadPreviewCoroutine).invokeSuspend(Unit);
    }

    private var `label`: Int = 0;
}
