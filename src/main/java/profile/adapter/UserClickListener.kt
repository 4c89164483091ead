/*
 * Opens a screen for a VideoList user on click, passing user.id with source show_list: type 0
 * opens the chat with the id as peerId, and any other type opens the anchor detail screen with it
 * as anchorId.
 */
package profile.adapter

import android.view.View
import com.torletor.logic.http.response.list.VideoList
import helpers.RouterHelper

class UserClickListener(
    val user: VideoList,
    val type:Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type){
            0->{
                RouterHelper.navigateWithExtras(
                    "/chat/ChatActivity",
                    "peerId", user.id,
                    "source", "show_list"
                )

            }
            else->{
                RouterHelper.navigateWithExtras(
                    "/home/AnchorDetailActivity",
                    "anchorId", user.id,
                    "source", "show_list")
                            }
        }

    }
}
