/*
 * Protobuf message holding three scalar fields that mergeFrom fills from a ProtoReader; clear()
 * resets them to zero and also runs in the constructor.
 */
package com.kwai.network.core;

public final class CounterMessage extends ProtoMessage2 {
    public int code;
    public int flags;
    public long timestamp;

    public CounterMessage() {
        clear();
    }

    public CounterMessage clear() {
        this.code = 0;
        this.flags = 0;
        this.timestamp = 0L;
        return this;
    }

    @Override // com.kwai.network.core.ProtoMessage2
    public ProtoMessage2 mergeFrom(ProtoReader protoReader) throws ProtoParseException {
        while (true) {
            int tag = protoReader.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag == 16) {
                    this.flags = protoReader.readInt32();
                } else if (tag != 24) {
                    if (!protoReader.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.timestamp = protoReader.readInt64();
                }
            } else {
                this.code = protoReader.readInt32();
            }
        }
    }
}
