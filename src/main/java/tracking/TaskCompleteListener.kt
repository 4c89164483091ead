/*
 * Stores the string result of a finished Task in the device preferences for uploadInfo.uploadId,
 * writing from a coroutine. Type 0 saves it as the app instance id, and any other type saves it as
 * the push token. A failed task, a null or empty result, or a null uploadInfo stores nothing.
 */
package tracking

import app.provider.ActivityProvider
import app.coroutines.CoroutineLauncher
import app.interceptors.UploadInfo
import app.prefs.putAppInstanceId
import app.prefs.putPushToken
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TaskCompleteListener(
    private val uploadInfo: UploadInfo?,
    private val type: Int
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        when (type) {
            0 -> {
                // The success check comes first because reading task.result of a failed task
                // throws; the && short-circuits before that read.
                if (task.isSuccessful && task.result.let {
                        !it.isNullOrEmpty() && uploadInfo != null
                    }) {
                    val id = task.result?.toString() ?: ""
                    uploadInfo?.let {
                        CoroutineLauncher.launch {
                            ActivityProvider.devicesPreferences(it.uploadId).putAppInstanceId(id)
                        }
                    }
                }
            }
            else -> {
                if (task.isSuccessful && task.result.let {
                        !it.isNullOrEmpty() && uploadInfo != null
                    }) {
                    val itd = task.result?.toString() ?: ""
                    uploadInfo?.let {
                        CoroutineLauncher.launch {
                            ActivityProvider.devicesPreferences(it.uploadId).putPushToken(itd)
                        }
                    }
                }
            }
        }
    }

}
