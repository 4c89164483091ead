/*
 * Shows a PayLoader dialog and, when given a callback, runs it once the loader's lifecycle reaches
 * ON_DESTROY; without a callback no observer is added.
 */
package navigation

import android.content.Context

/**
 * Shows the loading dialog over [context] (an activity); [onDismiss] runs when it closes.
 */
fun PayLoader.show(context: Context?, onDismiss: (() -> Unit)?) {
    if (onDismiss != null) {
        lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself first so the callback fires only once per show
                    // call.
                    lifecycle.removeObserver(this)
                    onDismiss()
                }
            }
        })
    }
    showDialog(context, null)
}

fun PayLoader.show(context: Context?) = show(context, null)
