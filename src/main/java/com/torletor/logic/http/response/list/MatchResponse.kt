/*
 * Wraps a nullable list of Match entries, so callers must handle a null list as well as an empty
 * one.
 */
package com.torletor.logic.http.response.list

data class MatchResponse(val list: MutableList<Match>?)
