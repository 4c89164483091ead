/*
 * Empty UiState base for results of video actions, such as unlocking.
 */
package actionresult;

import app.call.list.UiState;

public abstract class VideoActionResult implements UiState {}
