/*
 * CallEvent for a finished fake video, flagging whether playback completed, alongside channel and
 * reason.
 */
package app.call.event

data class FinishFakeVideoSuccess(
    val channel: String,
    val isPlayComplete: Boolean,
    val reason: String
) : CallEvent()
