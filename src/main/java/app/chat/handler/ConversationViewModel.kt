package app.chat.handler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.im.core.RtmConfig
import app.request.GetOfficialAccount
import app.request.LoadData
import app.request.LoadMoreData
import com.torletor.im.bean.Conversation
import com.torletor.im.service.ConversationService
import intent.CallIntent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The conversation list's view model: the pinned official and customer-service conversations and
 * the pages of the others, newest first, each result emitted as a state.
 */
class ConversationViewModel : ViewModel() {

    val repository = lazy { ConversationRepository() }

    /** The official account's conversation, shown in the header rather than in the list. */
    val officialConversations = ArrayList<Conversation>()

    /** The customer-service conversation, reached from its own entry rather than the list. */
    val customerConversations = ArrayList<Conversation>()

    val pageSize = 20

    private val states = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    suspend fun emitState(state: Any) {
        states.emit(state)
    }

    private var observeJob: Job? = null

    fun observeState(handler: (Any?) -> Any?) {
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            states.collect { handler(it) }
        }
    }

    fun sendIntent(intent: CallIntent) {
        viewModelScope.launch {
            when (intent) {
                is GetOfficialAccount -> loadConversationCoroutine(this@ConversationViewModel, intent.userId)
                is LoadData -> filterConversationsCoroutine(this@ConversationViewModel, intent.userId)
                is LoadMoreData -> loadConversationAnchorCoroutine(this@ConversationViewModel, intent.anchor)
            }
        }
    }

    companion object {
        fun getConversationService(viewModel: ConversationViewModel): ConversationService =
            RtmConfig.getService(ConversationService::class.java)
    }
}
