package app.interceptors

import android.content.Context

/**
 * What the Firebase id listeners (tracking.TaskCompleteListener) need to store an id: the context
 * whose device store keeps it.
 */
class UploadInfo(val uploadId: Context)
