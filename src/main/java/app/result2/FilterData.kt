/*
 * Feed result wrapping one filter response, which may be null.
 */
package app.result2

import com.torletor.logic.http.response.list.FeedFilterResponse

data class FilterData(
    val data: FeedFilterResponse?
):FeedResult()
