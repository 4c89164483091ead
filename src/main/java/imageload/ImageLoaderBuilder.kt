package imageload

import android.content.Context
import imagecache.RequestDefaults
import java.util.concurrent.Executor

/** Collects an image loader's options; [build] makes the loader. */
class ImageLoaderBuilder(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    var defaults = RequestDefaults()
    var components = ComponentLists(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    /** Where the loader decodes; null for the caller's thread. */
    var worker: Executor? = null

    fun build(): ImageLoader = ImageLoader(appContext, defaults, components, worker)
}
