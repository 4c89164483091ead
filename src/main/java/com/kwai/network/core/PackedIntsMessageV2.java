/*
 * Decodes a protobuf message whose field 1 is a repeated int32, in unpacked form (tag 8, one
 * varint per tag) or packed form (tag 10, a length-prefixed run). Each occurrence is appended to
 * values rather than replacing it, and unknown fields are skipped.
 */
package com.kwai.network.core;

/**
 * Message with a repeated int field, read in packed or unpacked form.
 */
public final class PackedIntsMessageV2 extends ProtoMessage2 {

  /**
   * clear sets the shared empty array; mergeFrom treats null as empty.
   */
  public int[] values;

  public PackedIntsMessageV2() {
    clear();
  }

  /**
   * Clears this message to its empty state.
   * @return a reference to this message for chaining
   */
  public PackedIntsMessageV2 clear() {
    values = ProtoWireFormat.EMPTY_INT_ARRAY;
    return this;
  }

  @Override public ProtoMessage2 mergeFrom(ProtoReader reader) {
    while (true) {
      int tag = reader.readTag();
      switch (tag) {
        // Tag 0 means the input ended.
        case 0:
          return this;
        case 8: {
          // Counts this and the directly following tag-8 entries so the array grows once; 2
          // existing values and 3 entries give length 5.
          int arrayLength = ProtoWireFormat.getRepeatedFieldArrayLength(reader, 8);
          int arrLength = 0;
          if (this.values != null) {
            arrLength = this.values.length;
          }
          int[] currentValues = new int[arrLength + arrayLength];
          if (arrLength != 0) {
            System.arraycopy(this.values, 0, currentValues, 0, arrLength);
          }
          // Reads the tag after each value but the last, which the count makes another tag 8; the
          // last leaves the next tag for the outer loop.
          for (; arrLength < currentValues.length - 1;) {
            currentValues[arrLength] = reader.readInt32();
            reader.readTag();
            arrLength++;
          }
          currentValues[arrLength] = reader.readInt32();
          this.values = currentValues;
          break;
        }
        case 10: {
          // Limits the reader to the run's byte length and keeps the old limit to restore.
          int f = reader.pushLimit(reader.readInt32());
          int dataBegin = reader.getPosition();
          int common = 0;
          // The first pass only counts varints, then rewinds; bytes 01 02 03 count as 3 values.
          while (reader.getBytesUntilLimit() > 0) {
            reader.readInt32();
            common++;
          }
          reader.rewindToPosition(dataBegin);
          int dataSize = 0;
          if (this.values != null) {
            dataSize = this.values.length;
          }
          int[] currentValues = new int[common + dataSize];
          if (dataSize != 0) {
            System.arraycopy(this.values, 0, currentValues, 0, dataSize);
          }
          for (; dataSize < currentValues.length; dataSize++) {
            currentValues[dataSize] = reader.readInt32();
          }
          this.values = currentValues;
          // restore the previous limit
          reader.currentLimit = f;
          reader.recomputeBufferSizeAfterLimit();
          break;
        }
        default:
          // skipField returns false on an end-group tag, ending this message.
          if (!reader.skipField(tag)) {
            return this;
          }
      }
    }
  }
}
