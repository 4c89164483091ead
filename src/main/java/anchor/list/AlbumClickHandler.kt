/*
 * Function object for the anchor detail screen whose index picks one of two tap behaviours. With
 * index 0 it receives a pager position and a view; with any other index it receives a position and
 * a UserAlbum. Both branches read vpBanner from the activity's binding, so the binding must be an
 * AnchorDetailBinding and the arguments must have these runtime types, or the casts throw.
 */
package anchor.list

import android.view.View
import app.binding2.AnchorDetailBinding
import app.core.ServiceLocator
import androidx.media3.exoplayer.ExoPlayer as PlaybackEngine
import app.common.invisible as makeInvisible
import com.torletor.home.AnchorDetailActivity
import com.torletor.logic.http.response.user.UserAlbum
import com.torletor.uibase.route.provider.IStoreService
import kotlin.jvm.internal.Lambda

class AlbumClickHandler(val activity: AnchorDetailActivity, val index: Int) : Lambda<Any>(2),
    (Any?, Any?) -> Any {
    /**
     * Index 0 handles a tap on a pager page (position and view), any other index a tap on an
     * album entry (position and album).
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (index) {
            0 -> {
                val i = (p1 as Number).toInt()
                val value = p2 as View
                // Only a tap on the page currently shown in vpBanner can start playback; taps on
                // other positions do nothing.
                if (i == (activity.viewBinding as AnchorDetailBinding).vpBanner.currentItem) {
                    // If the player is already playing, the tap is ignored; otherwise the tapped
                    // view is hidden and video playback starts at position i.
                    if (!(activity.player.player as PlaybackEngine).isPlaying()) {
                        value.makeInvisible()
                        AnchorDetailActivity.playVideoAt(activity, i)
                    }
                }
            }
            else -> {
                val i = (p1 as Number).toInt()
                val album = p2 as UserAlbum
                // Private albums open the VIP dialog instead of moving the pager; public ones jump
                // straight to page i without animation.
                if (album.isPrivate) {
                    ServiceLocator.get(IStoreService::class.java)
                     .showVipPopDialog(activity, null)
                } else {
                    (activity.viewBinding as AnchorDetailBinding).vpBanner.setCurrentItem(i, false)
                }
            }
        }
        // The result carries no data, so Unit is returned for both branches.
        return Unit
    }
}
