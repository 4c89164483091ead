package imageload

/** The app's image loader, set once at start (app.tasks.SwitchTask kind 18) under this class's lock. */
object ImageLoaderHolder {
    @JvmField
    var loader: ImageLoader? = null
}
