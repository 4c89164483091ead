/*
 * Empty abstract CallEvent subtype that adds no fields or behaviour of its own.
 */
package app.call.event;

public abstract class BlockFailedEvent extends CallEvent {
}
