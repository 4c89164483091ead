/*
 * Protobuf message with a status, a message string, a repeated int32 values field and two int64
 * times. Values are accepted both unpacked (tag 24) and packed (tag 26). Each occurrence appends
 * to the existing array by allocating a larger copy.
 */
package com.kwai.network.core;

public final class TrackingEvent extends ProtoMessage2 {
    public int status;
    public String message;
    public int[] values;
    public long startTime;
    public long endTime;

    public TrackingEvent clear() {
        status = 0;
        message = "";
        // Starts from a shared empty array, so the append paths begin at length 0.
        values = ProtoWireFormat.EMPTY_INT_ARRAY;
        startTime = 0L;
        endTime = 0L;
        return this;
    }

    @Override
    public ProtoMessage2 mergeFrom(ProtoReader protoReader) throws ProtoParseException {
        while (true) {
            int tag = protoReader.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                this.status = protoReader.readInt32();
            } else if (tag == 18) {
                this.message = protoReader.readString();
            } else if (tag == 24) {
                // Counts the consecutive tag-24 entries starting here; with 3 in a row and 2
                // values already held, newLength becomes 5.
                int arrayLength = ProtoWireFormat.getRepeatedFieldArrayLength(protoReader, 24);
                int[] current = this.values;
                int index;
                if (current == null) {
                    index = 0;
                } else {
                    index = current.length;
                }

                int newLength = arrayLength + index;
                int[] newValues = new int[newLength];
                if (index != 0) {
                    System.arraycopy(current, 0, newValues, 0, index);
                }

                // Reads all but the last value and consumes the repeated tag after each. With
                // index 2 and newLength 5, it fills positions 2 and 3, and the last value is read
                // below so the tag after it is left for the outer loop.
                for (; index < newLength - 1; ++index) {
                    newValues[index] = protoReader.readInt32();
                    protoReader.readTag();
                }

                newValues[index] = protoReader.readInt32();
                this.values = newValues;
            } else if (tag == 26) {
                // packed encoding: count the values first, then read them
                int oldLimit = protoReader.pushLimit(protoReader.readInt32());
                // The length prefix becomes a temporary read limit. The start position is saved so
                // the values can be read again after counting; for example, 3 packed varints plus
                // 2 held values give 5.
                int startPosition = protoReader.getPosition();
                int count = 0;

                while (protoReader.getBytesUntilLimit() > 0) {
                    protoReader.readInt32();
                    ++count;
                }

                protoReader.rewindToPosition(startPosition);
                int[] current = this.values;
                int index = 0;
                if (current != null) {
                    index = current.length;
                }

                int newLength = index + count;
                int[] newValues = new int[newLength];
                if (index != 0) {
                    System.arraycopy(current, 0, newValues, 0, index);
                }

                while (index < newLength) {
                    newValues[index] = protoReader.readInt32();
                    ++index;
                }

                this.values = newValues;
                // Restoring the earlier limit lets reading continue past the packed block.
                protoReader.currentLimit = oldLimit;
                protoReader.recomputeBufferSizeAfterLimit();
            } else if (tag == 32) {
                this.startTime = protoReader.readInt64();
            } else if (tag == 40) {
                this.endTime = protoReader.readInt64();
            } else if (!protoReader.skipField(tag)) {
                return this;
            }
        }
    }

    public TrackingEvent() {
        this.clear();
    }
}
