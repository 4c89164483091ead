/*
 * Gets a view's size from RouterHelper.computeLayoutParams. If no size is available yet, load
 * suspends and registers a pre-draw listener that retries on each frame until a size appears. It
 * then removes itself and resumes with that size. Cancelling the coroutine also removes the
 * listener.
 */
package app.size

import android.view.View
import android.view.ViewTreeObserver
import helpers.RouterHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

public class ViewSizeProvider(
    public val view: View,
    public val subtractPadding: Boolean,
) : SizeProvider {

    override suspend fun load(): TransformationContext {
        // Fast path: return the view's measured size if available.
        val measuredSize = RouterHelper.computeLayoutParams(this)
        if (measuredSize != null) {
            return measuredSize
        }

        // Slow path: suspend until the view's size is measured.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                // Guards against a second resume if another pre-draw arrives before the listener
                // is gone.
                private var isResumed = false

                override fun onPreDraw(): Boolean {
                    if (isResumed) return true
                    // With no size yet, the listener stays registered and the frame still draws.
                    val size = RouterHelper.computeLayoutParams(this@ViewSizeProvider) ?: return true
                    isResumed = true

                    // Calling remove on a ViewTreeObserver that is no longer alive throws
                    // IllegalStateException, so the view's current observer is used instead.
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnPreDrawListener(this)
                    } else {
                        view.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    continuation.resume(size)
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation {
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeProvider && view == other.view && subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }
}
