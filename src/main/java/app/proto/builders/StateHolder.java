/*
 * Holds one GatewayRequestState reference, which is fixed once the constructor runs.
 */
package app.proto.builders;

public final class StateHolder {
    public final GatewayRequestState state;

    public StateHolder(GatewayRequestState state) {
        this.state = state;
    }
}
