/*
 * Decodes a protobuf message whose field 1 is a repeated int32, in unpacked form (tag 8, one
 * varint per tag) or packed form (tag 10, a length-prefixed run). Each occurrence is appended to
 * values rather than replacing it, and unknown fields are skipped.
 */
package com.kwai.network.core;

/**
 * Message with a repeated int field, read in packed or unpacked form.
 */
public final class PackedIntsMessage extends ProtoMessage2 {

  /**
   * clear sets the shared empty array; mergeFrom treats null as empty.
   */
  public int[] values;

  public PackedIntsMessage() {
    clear();
  }

  /**
   * Clears this message to its empty state.
   * @return a reference to this message for chaining
   */
  public PackedIntsMessage clear() {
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
          int plannedSize = ProtoWireFormat.getRepeatedFieldArrayLength(reader, 8);
          int oldPlannedSize = 0;
          if (this.values != null) {
            oldPlannedSize = this.values.length;
          }
          int[] Used = new int[plannedSize + oldPlannedSize];
          if (oldPlannedSize != 0) {
            System.arraycopy(this.values, 0, Used, 0, oldPlannedSize);
          }
          // Reads the tag after each value but the last, which the count makes another tag 8; the
          // last one leaves the next tag for the outer loop.
          for (; oldPlannedSize < Used.length - 1;) {
            Used[oldPlannedSize] = reader.readInt32();
            reader.readTag();
            oldPlannedSize += 1;
          }
          Used[oldPlannedSize] = reader.readInt32();
          this.values = Used;
          break;
        }
        case 10: {
          // Limits the reader to the run's byte length and keeps the old limit to restore.
          int planned_size = reader.pushLimit(reader.readInt32());
          int startPos = reader.getPosition();
          int arraySize = 0;
          // The first pass only counts varints, then rewinds; bytes 01 02 03 count as 3 values.
          while (reader.getBytesUntilLimit() > 0) {
            reader.readInt32();
            arraySize++;
          }
          reader.rewindToPosition(startPos);
          int oldArraySize = 0;
          if (this.values != null) {
            oldArraySize = this.values.length;
          }
          int[] repeatedField = new int[arraySize + oldArraySize];
          if (oldArraySize != 0) {
            System.arraycopy(this.values, 0, repeatedField, 0, oldArraySize);
          }
          for (; oldArraySize < repeatedField.length; oldArraySize++) {
            repeatedField[oldArraySize] = reader.readInt32();
          }
          this.values = repeatedField;
          // restore the previous limit
          reader.currentLimit = planned_size;
          reader.recomputeBufferSizeAfterLimit();
          break;
        }
        default:
          // skipField returns false on an end-group tag, which ends this message.
          if (!reader.skipField(tag)) {
            return this;
          }
      }
    }
  }
}
