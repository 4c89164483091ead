/*
 * Abstract, memberless subtype of DeviceResult that forms a further branch of device UiState
 * results.
 */
package app.result2;

public abstract class CardStatusResult extends DeviceResult {
}
