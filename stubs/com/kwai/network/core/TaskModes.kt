// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the start modes an init task (AbstractPlugin) runs in (a Kotlin annotation: callers pass an array literal).
package com.kwai.network.core

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TaskModes(val value: Array<InitMode.Level>)
