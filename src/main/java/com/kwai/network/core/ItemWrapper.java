/*
 * Protobuf message with an int kind and a nested ImageItem payload. mergeFrom decodes wire tags
 * into them and reads a string field only to discard it.
 */
package com.kwai.network.core;

public final class ItemWrapper extends ProtoMessage2 {
    /**
     * Shared zero-length array, created lazily by emptyArray so callers can reuse one instance
     * instead of allocating.
     */
    public static volatile ItemWrapper[] emptyArrayCache;
    public int kind;
    public ImageItem payload;

    public ItemWrapper clear() {
        this.kind = 0;
        this.payload = null;
        return this;
    }

    @Override
    public ProtoMessage2 mergeFrom(ProtoReader codedInputByteBufferNano) {
        // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, while 18
        // and 26 are fields 2 and 3 as length-delimited data.
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            // Tag 0 means the input is exhausted, which ends the merge.
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                this.kind = codedInputByteBufferNano.readInt32();
            } else if (tag == 18) {
                codedInputByteBufferNano.readString();
            } else if (tag == 26) {
                // An existing payload is reused, so repeated occurrences of field 3 merge into one
                // ImageItem.
                if (this.payload == null) {
                    this.payload = new ImageItem();
                }
                codedInputByteBufferNano.readMessage(this.payload);
            } else if (!codedInputByteBufferNano.skipField(tag)) {
                return this;
            }
        }
    }

    public ItemWrapper() {
        this.clear();
    }

    public static ItemWrapper[] emptyArray() {
        if (emptyArrayCache == null) {
            // Double-checked locking on the volatile field ensures a single array is published;
            // the lock object is shared with NoOpClickListener.
            synchronized (NoOpClickListener.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new ItemWrapper[0];
                }
            }
        }
        return emptyArrayCache;
    }
}
