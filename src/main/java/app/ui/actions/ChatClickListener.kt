package app.ui.actions

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.call.EvaluateAdapter
import app.binding4.WheelBinding
import app.norsaro.AgePickerDialog
import app.core.ServiceLocator
import com.torletor.chat.ChatActivity
import com.torletor.home.AnchorDetailActivity
import com.torletor.im.bean.Conversation
import com.torletor.logic.http.response.list.Banner
import com.torletor.logic.http.response.call.MatchSelector
import com.torletor.logic.http.response.list.VideoList
import com.torletor.logic.http.response.user.UserAlbum
import com.torletor.uibase.media.preview.MediaPreviewActivity
import com.torletor.uibase.route.provider.IStoreService
import navigation.PayConfig
import profile.adapter.AnchorMediaAdapter

/**
 * Click listener shared by several lists, told apart by [kind]: 11 is a banner page of the home
 * feed, 22 a banner page of the Yx list, 17 the age picker's confirm button; both follow the banner's in-app ("native") redirect to
 * the chat or the anchor page of its user through navigation.PayConfig.handleRedirect.
 */
class ChatClickListener(private val kind: Int, private val data: Any?, private val owner: Any?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The official account's header row of the conversation list: opens its chat.
            3 -> {
                val conversation = data as Conversation
                if (TextUtils.isDigitsOnly(conversation.peer)) {
                    ChatActivity.start(conversation.peer.toLong(), v.context)
                }
            }
            // A tag of the call settlement's evaluation list: picked or dropped.
            1 -> {
                val adapter = data as EvaluateAdapter
                if (!adapter.selectedItems.remove(owner)) {
                    adapter.selectedItems.add(owner!!)
                }
                adapter.notifyDataSetChanged()
            }
            // A received message's avatar in the chat list (ChatMessageAdapter, owner the Msg):
            // opens the sender's anchor page.
            2 -> {
                val msg = owner as com.torletor.im.bean.Msg
                helpers.RouterHelper.navigateWithExtras("/home/AnchorDetailActivity", "anchorId", msg.sendId.toLong(), "source", "chat")
            }
            // The message button of a video feed card: opens the chat with its anchor.
            13 -> ChatActivity.start((owner as VideoList).id, v.context)
            // A match type row: it becomes the selected type.
            15 -> {
                val adapter = data as AnchorMediaAdapter
                adapter.selectedItem = owner as MatchSelector
                adapter.notifyDataSetChanged()
                // The match type dialog hears the pick through the adapter's callback.
                @Suppress("UNCHECKED_CAST")
                (adapter.tagAdapter as? (MatchSelector) -> Unit)?.invoke(owner)
            }
            // The age picker's confirm button: hands the age on the wheel to the dialog's opener.
            17 -> {
                val dialog = data as AgePickerDialog
                val age = (owner as WheelBinding).wheelView.getSelectedItem() as Int?
                if (age != null) {
                    dialog.onAgeSelected?.invoke(age)
                }
                dialog.dismissSafely()
            }
            // A page of the anchor page's album pager (AnchorMediaAdapter viewType 0, whose
            // selectedItem is the AnchorDetailActivity): a private item offers VIP, a public one
            // opens the full-screen preview of the public entries at the tapped one, as the chat's
            // album strip does (ChatActionHandler kind 0).
            10 -> {
                val album = data as UserAlbum
                val activity = (owner as AnchorMediaAdapter).selectedItem as AnchorDetailActivity
                if (album.isPrivate) {
                    ServiceLocator.get(IStoreService::class.java).showVipPopDialog(activity, null)
                } else {
                    val publicAlbums = ArrayList(activity.userDetail?.album.orEmpty().filter { !it.isPrivate })
                    activity.startActivity(
                        Intent(activity, MediaPreviewActivity::class.java)
                            .putExtra("album", publicAlbums)
                            .putExtra("anchorId", activity.anchorId)
                            .putExtra("vipCallPrice", activity.userDetail?.vipCallPrice)
                            .putExtra("position", publicAlbums.indexOf(album))
                    )
                }
            }
            11, 22 -> {
                val source = if (kind == 11) "banner" else "yx_banner"
                // The banner's type is its redirect's action (native, yx_list, yx, web, browser, dialog).
                PayConfig.handleRedirect(v.context, source, (data as Banner).type ?: "", data.redirectConfig)
            }
        }
    }
}
