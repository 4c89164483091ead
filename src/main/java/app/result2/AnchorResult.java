/*
 * Memberless abstract UiState base shared by the like, report and verify results.
 */
package app.result2;

import app.call.list.UiState;

public abstract class AnchorResult implements UiState {
}
