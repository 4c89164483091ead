package app.image

import app.im.core.ConversationWrapper
import app.im.core.DbManager
import com.torletor.im.bean.MessageStatus
import com.torletor.message.custom.msg.AnchorReceivedGiftMessage
import com.torletor.message.custom.msg.AudioMessage
import com.torletor.message.custom.msg.BlurImageMessage
import com.torletor.message.custom.msg.BlurVideoMessage
import com.torletor.message.custom.msg.BlurVipVideoMessage
import com.torletor.message.custom.msg.CallRecordMessage
import com.torletor.message.custom.msg.FreeGiftMessage
import com.torletor.message.custom.msg.GiftMessage
import com.torletor.message.custom.msg.ImageMessage
import com.torletor.message.custom.msg.NotifyMsg
import com.torletor.message.custom.msg.PrivateVideoMessage
import com.torletor.message.custom.msg.StrategyCallMessage
import com.torletor.message.custom.msg.TextMessage
import com.torletor.message.custom.msg.VideoMessage
import com.torletor.message.custom.notify.AnchorStateNotify
import com.torletor.message.custom.notify.DynamicDialogNotify
import com.torletor.message.custom.notify.MatchCallNotify
import com.torletor.message.custom.notify.NorsaRoDialogNotify
import com.torletor.message.custom.notify.PaySuccessNotify
import com.torletor.message.custom.notify.ProductDialogNotify
import com.torletor.message.custom.notify.RatingDialogNotify
import com.torletor.message.custom.notify.RefreshHomePackageNotify
import com.torletor.message.custom.notify.RefreshInfoNotify
import message.model.MessageBody
import message.model.Notification2

/**
 * Initializers of the IM core's lazy values: the service proxies, the observer lists, the DAO
 * manager, and the registered message and notification types that incoming payloads are matched
 * against.
 */
object DefaultSuccessCallback {
    @JvmField
    val SERVICE_MAP: () -> HashMap<Class<*>, Any> = { HashMap() }

    @JvmField
    val LISTENERS: () -> ConversationWrapper = { ConversationWrapper() }

    @JvmField
    val CONVERSATION_LISTENERS: () -> MutableList<Any> = { ArrayList() }

    @JvmField
    val MESSAGE_LISTENERS: () -> MutableList<Any> = { ArrayList() }

    @JvmField
    val CORE_LISTENERS: () -> MutableList<Any> = { ArrayList() }

    @JvmField
    val SYNC_LISTENERS: () -> MutableList<Any> = { ArrayList() }

    @JvmField
    val STATUS_LISTENERS: () -> MutableList<Any> = { ArrayList() }

    @JvmField
    val DAO_LAZY: () -> DbManager = { DbManager() }

    @JvmField
    val MESSAGE_TYPES: () -> List<MessageBody> = {
        listOf(
            TextMessage(), ImageMessage(), AudioMessage(), CallRecordMessage(), VideoMessage(),
            StrategyCallMessage(), GiftMessage(), AnchorReceivedGiftMessage(), BlurImageMessage(),
            BlurVideoMessage(), BlurVipVideoMessage(), NotifyMsg(), PrivateVideoMessage(),
            FreeGiftMessage(),
        )
    }

    @JvmField
    val NOTIFY_TYPES: () -> List<Notification2> = {
        listOf(
            PaySuccessNotify(), RefreshInfoNotify(), MatchCallNotify(), DynamicDialogNotify(),
            ProductDialogNotify(), RefreshHomePackageNotify(), NorsaRoDialogNotify(),
            RatingDialogNotify(), AnchorStateNotify(),
        )
    }

    @JvmField
    val STATUS: () -> Array<MessageStatus> = { MessageStatus.values() }
}
