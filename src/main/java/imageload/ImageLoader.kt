package imageload

import android.content.Context
import imagecache.RequestDefaults
import java.util.concurrent.Executor

/** An image loader as [ImageLoaderBuilder] made it: its default options, parts and worker. */
class ImageLoader(
    val context: Context,
    val defaults: RequestDefaults,
    val components: ComponentLists,
    val worker: Executor?
)
