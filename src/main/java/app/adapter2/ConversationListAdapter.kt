package app.adapter2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import app.binding3.ItemViewBinder
import com.torletor.chat.ChatActivity
import app.im.core.RtmConfig
import app.sdk.DisplayUtil
import app.ui2.BaseViewHolder
import com.parax.chat.maker.lite.R
import com.torletor.im.bean.Conversation
import com.torletor.im.service.UserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import callbacks.ResultCallback2
import ui.adapter.BaseRvFooterAdapter as BaseFooterAdapter
import ui.binding.ConversationItemBinding

/**
 * Adapter that manages conversation beans.
 */
class ConversationListAdapter(
    context: Context,
    lifecycleScope:LifecycleCoroutineScope
) :
    BaseFooterAdapter(context){
    val lifecycleScope: CoroutineScope
    val userService: UserService
    var clickListener: ResultCallback2? = null
    private val avatarJobs = HashMap<ConversationItemBinding, Job>()
    init {
        this.lifecycleScope = lifecycleScope
        userService=RtmConfig.getService(UserService::class.java)
        setList(ArrayList<Conversation>())
    }

    override fun createItemHolder(parent: ViewGroup): ItemViewBinder {
        val view = mLayoutInflater.inflate(
            R.layout.item_conversation,
            parent, false
        )
        return ItemViewBinder(view, 2)
    }

    override fun onItemClick(position: Int, view: View) {
        val item=(getItem(position) as Conversation?)
        if(item!=null){
            if(TextUtils.isDigitsOnly(item.peer)){
                ChatActivity.start(item.peer.toLong(), context)
            }
        }
    }

    override fun onItemLongClick(position: Int, view: View) {
        val conv = (getItem(position) as Conversation?) ?: return
        val binding = ConversationItemBinding.bind(view)
        val name = binding.userNameTV.text.toString()
        clickListener?.invoke(position, name, conv)
    }

    fun indexOfChannel(conv: Conversation): Int {
        synchronized(items) {
            val count: Int = items.size
            for (i in 0 until count) {
                val existing = items[i] as Conversation
                if (existing.channel == conv.channel) {
                    return i
                }
            }
            return -1
        }
    }

    fun containsChannel(conv: Conversation): Boolean {
        synchronized(items) {
            for (item in items) {
                val existing = item as Conversation
                if (existing.channel == conv.channel) {
                    return true
                }
            }
            return false
        }
    }

    fun removeChannel(conv: Conversation) {
        synchronized(items) {
            val lastIndex = items.size - 1
            var i = lastIndex
            while (i > -1) {
                val existing = items[i] as Conversation
                if (existing.channel == conv.channel) {
                    // remove the channel
                    removeItem(i)

                    // update the list
                    notifyItemRangeChanged(i, lastIndex - i)
                    break
                }
                i--
            }
        }
    }

    override fun bindItem(i: Int, binding: BaseViewHolder, item: Any?) {
        val adapterconv=item as Conversation?
        val adapterbinding=binding.binding  as ConversationItemBinding
        val m=adapterconv!!.lastMessage ?: ""
        adapterbinding.userLastMessageTV.text = m
        val unreadVisibility = if (adapterconv.unreadCount > 0) View.VISIBLE else View.INVISIBLE
        with(adapterbinding.unreadHintText) {
            visibility = unreadVisibility
            text = if (adapterconv.unreadCount > 99) "99+" else adapterconv.unreadCount.toString()
        }
        val timeText=DisplayUtil.formatTime(adapterconv.timeStamp)
        adapterbinding.timeText.text = timeText
        // A row bound again drops the lookup for what it showed before, which would otherwise
        // write the earlier conversation's avatar and name over the new one.
        avatarJobs.put(adapterbinding, lifecycleScope.launch { loadConversationAvatar(this@ConversationListAdapter, adapterconv, adapterbinding) })?.cancel()


        val dividerVisibility = if (i == items.size - 1) View.INVISIBLE else View.VISIBLE
        adapterbinding.dividerView.visibility = dividerVisibility

    }

    /** Shows [list] in place of the items held. */
    fun setList(list: List<*>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }
}
