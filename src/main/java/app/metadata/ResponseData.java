/*
 * Immutable bundle of parsed values (payload, amount, rate, count, source and timestamp), each set
 * once in the constructor.
 */
package app.metadata;

import source.Source;

public final class ResponseData {

    public final payload.Payload payload;
    public final double amount;
    public final double rate;
    public final int count;
    public final Source source;
    public final long timestamp;

    /**
     * The parameters take timestamp and source first, unlike the field order, so positional
     * callers must follow this order.
     */
    public ResponseData(long timestamp, Source source, payload.Payload payload, double amount, double rate, int count) {
        this.timestamp = timestamp;
        this.source = source;
        this.payload = payload;
        this.amount = amount;
        this.rate = rate;
        this.count = count;
    }
}
