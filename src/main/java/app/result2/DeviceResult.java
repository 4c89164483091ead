/*
 * Empty abstract UiState base extended by CardNumResult and CardStatusResult.
 */
package app.result2;

import app.call.list.UiState;

public abstract class DeviceResult implements UiState {
}
