/*
 * Wraps the encounter list, which may be null, so callers must check.
 */
package com.torletor.logic.http.response.list

data class EncounterResponse(
    val list: List<Encounter>?
)
