package app.imagerequest

import android.content.Context

/**
 * What an image request is made with; cache keyers read its context.
 */
class RequestContext(val context: Context)
