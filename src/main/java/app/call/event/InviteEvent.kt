package app.call.event

import app.call.list.UiState

/**
 * An event about a call invitation (received, waited out, fake video prepared), handled by the
 * call screen's invitation handler.
 */
interface InviteEvent : UiState
