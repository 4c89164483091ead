package listeners

import android.util.Log
import com.airbnb.lottie.LottieListener

/**
 * A Lottie animation's load failure (a bad URL or file). Kind 3 is the main screen's product
 * animation: the failure is only logged, so the screen stays as it is.
 */
class LottieFailureListener(private val kind: Int) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        Log.w("LottieFailure", "animation $kind failed to load", result)
    }
}
