package app.call.action

import androidx.lifecycle.viewModelScope
import app.call.list.StateViewModel
import app.call2.CallDetail2
import app.call2.CallRequest
import app.call2.EvaluateUser
import app.remote.ApiHolderB
import kotlinx.coroutines.launch

/**
 * View model of the settlement screen shown after a call: loads the call's detail, the other
 * side's profile and the evaluation tags, and sends the user's evaluation.
 */
class CallResultViewModel : StateViewModel() {

    val callApi = ApiHolderB(6)
    val userApi = ApiHolderB(2)
    val api = ApiHolderB(6)

    fun dispatch(request: CallRequest) {
        when (request) {
            is CallDetail2 -> {
                viewModelScope.launch {
                    LoadCallPeersCoroutine(this@CallResultViewModel, request.channel, request.uid).run()
                }
                viewModelScope.launch { LoadEvaluateCoroutine(this@CallResultViewModel).run() }
            }
            is EvaluateUser -> {
                viewModelScope.launch {
                    markRequest(request.uid, request.channel, request.evaluateIds ?: "", request.evaluateType)
                }
            }
        }
    }
}
