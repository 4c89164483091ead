/*
 * Empty abstract UiState base; it adds no fields or methods.
 */
package app.result2;

import app.call.list.UiState;

public abstract class FeedResult implements UiState {
}
