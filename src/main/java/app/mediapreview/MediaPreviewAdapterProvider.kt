/*
 * Supplies, on demand, either the preview adapter (flag 0) or a player from
 * MediaCache.createPlayer for the activity (any other flag).
 */
package app.mediapreview

import app.player.MediaCache
import com.torletor.uibase.media.preview.MediaPreviewActivity

class MediaPreviewAdapterProvider(
    private val activity: MediaPreviewActivity,
    private val flag: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (flag) {
            0 -> MediaPreviewAdapter(activity)
            else -> MediaCache.createPlayer(activity)
        }
    }
}
