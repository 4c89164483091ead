/*
 * Wraps a list of VideoList entries, which may be null rather than empty.
 */
package com.torletor.logic.http.response.list

data class VideoListResponse(val list: List<VideoList>?)
