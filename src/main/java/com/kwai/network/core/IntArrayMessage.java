/*
 * Protobuf message with four repeated int32 fields, each accepted in unpacked or packed form, and
 * merged by appending to any values already held. clear() sets all four to a shared empty array
 * and also runs in the constructor. mergeFrom reads tags until 0 or a failed skip; each field has
 * one branch per wire form, and the packed branches push a read limit that is restored at the
 * bottom of the loop.
 */
package com.kwai.network.core;

public final class IntArrayMessage extends ProtoMessage2 {
    public int[] indices;
    public int[] offsets;
    public int[] lengths;
    public int[] flags;

    public IntArrayMessage() {
        clear();
    }

    public IntArrayMessage clear() {
        int[] array = ProtoWireFormat.EMPTY_INT_ARRAY;
        this.indices = array;
        this.offsets = array;
        this.lengths = array;
        this.flags = array;
        return this;
    }

    @Override // com.kwai.network.core.ProtoMessage2
    public ProtoMessage2 mergeFrom(ProtoReader protoReader) {
        // Holds the limit that pushLimit returned, which the packed branches restore after
        // reading.
        int packedEnd;
        while (true) {
            int tag = protoReader.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16, 24 and 32 are unpacked varint fields 1 to 4; tags 10, 18, 26 and 34 are
            // the same fields in packed, length-delimited form.
            if (tag == 8) {
                // The count from getRepeatedFieldArrayLength covers the current entry and those
                // that follow under the same tag.
                int count = ProtoWireFormat.getRepeatedFieldArrayLength(protoReader, 8);
                int[] current = this.indices;
                int length = current == null ? 0 : current.length;
                int total = count + length;
                int[] merged = new int[total];
                if (length != 0) {
                    System.arraycopy(current, 0, merged, 0, length);
                }
                // Each value but the last is followed by readTag, which consumes the next repeated
                // tag; the last value's following tag is left for the outer loop. Example: two
                // held values and count 3 give a 5-slot array, slots 2 and 3 read here and slot 4
                // below.
                while (length < total - 1) {
                    merged[length] = protoReader.readInt32();
                    protoReader.readTag();
                    length++;
                }
                merged[length] = protoReader.readInt32();
                this.indices = merged;
                // Unpacked branches push no limit, so they skip the limit restore at the bottom.
                continue;
            } else if (tag == 10) {
                // The length prefix becomes a temporary read limit, so values are read only inside
                // this packed block.
                packedEnd = protoReader.pushLimit(protoReader.readInt32());
                // First pass counts the values up to the limit, then rewinds so the second pass
                // can fill an array of exactly that size.
                int position = protoReader.getPosition();
                int count = 0;
                while (protoReader.getBytesUntilLimit() > 0) {
                    protoReader.readInt32();
                    count++;
                }
                protoReader.rewindToPosition(position);
                int[] current = this.indices;
                int length = current == null ? 0 : current.length;
                int total = count + length;
                // Existing values come first and new ones are appended, so repeated occurrences of
                // the field accumulate rather than replace.
                int[] merged = new int[total];
                if (length != 0) {
                    System.arraycopy(current, 0, merged, 0, length);
                }
                // Example: held [5, 6] plus a packed block of three values give a 5-slot array
                // with the new values in slots 2 to 4.
                while (length < total) {
                    merged[length] = protoReader.readInt32();
                    length++;
                }
                this.indices = merged;
            } else if (tag == 16) {
                // Same unpacked append as field 1, filling offsets.
                int count = ProtoWireFormat.getRepeatedFieldArrayLength(protoReader, 16);
                int[] current = this.offsets;
                int length = current == null ? 0 : current.length;
                int total = count + length;
                int[] merged = new int[total];
                if (length != 0) {
                    System.arraycopy(current, 0, merged, 0, length);
                }
                while (length < total - 1) {
                    merged[length] = protoReader.readInt32();
                    protoReader.readTag();
                    length++;
                }
                merged[length] = protoReader.readInt32();
                this.offsets = merged;
                continue;
            } else if (tag == 18) {
                // Same packed count-then-fill as field 1, appended to offsets.
                packedEnd = protoReader.pushLimit(protoReader.readInt32());
                int position = protoReader.getPosition();
                int count = 0;
                while (protoReader.getBytesUntilLimit() > 0) {
                    protoReader.readInt32();
                    count++;
                }
                protoReader.rewindToPosition(position);
                int[] current = this.offsets;
                int length = current == null ? 0 : current.length;
                int total = count + length;
                int[] merged = new int[total];
                if (length != 0) {
                    System.arraycopy(current, 0, merged, 0, length);
                }
                while (length < total) {
                    merged[length] = protoReader.readInt32();
                    length++;
                }
                this.offsets = merged;
            } else if (tag == 24) {
                // Same unpacked append as field 1, filling lengths.
                int count = ProtoWireFormat.getRepeatedFieldArrayLength(protoReader, 24);
                int[] current = this.lengths;
                int length = current == null ? 0 : current.length;
                int total = count + length;
                int[] merged = new int[total];
                if (length != 0) {
                    System.arraycopy(current, 0, merged, 0, length);
                }
                while (length < total - 1) {
                    merged[length] = protoReader.readInt32();
                    protoReader.readTag();
                    length++;
                }
                merged[length] = protoReader.readInt32();
                this.lengths = merged;
                continue;
            } else if (tag == 26) {
                // Same packed count-then-fill as field 1, appended to lengths.
                packedEnd = protoReader.pushLimit(protoReader.readInt32());
                int position = protoReader.getPosition();
                int count = 0;
                while (protoReader.getBytesUntilLimit() > 0) {
                    protoReader.readInt32();
                    count++;
                }
                protoReader.rewindToPosition(position);
                int[] current = this.lengths;
                int length = current == null ? 0 : current.length;
                int total = count + length;
                int[] merged = new int[total];
                if (length != 0) {
                    System.arraycopy(current, 0, merged, 0, length);
                }
                while (length < total) {
                    merged[length] = protoReader.readInt32();
                    length++;
                }
                this.lengths = merged;
            } else if (tag == 32) {
                // Same unpacked append as field 1, filling flags.
                int count = ProtoWireFormat.getRepeatedFieldArrayLength(protoReader, 32);
                int[] current = this.flags;
                int length = current == null ? 0 : current.length;
                int total = count + length;
                int[] merged = new int[total];
                if (length != 0) {
                    System.arraycopy(current, 0, merged, 0, length);
                }
                while (length < total - 1) {
                    merged[length] = protoReader.readInt32();
                    protoReader.readTag();
                    length++;
                }
                merged[length] = protoReader.readInt32();
                this.flags = merged;
                continue;
            } else if (tag == 34) {
                // Same packed count-then-fill as field 1, appended to flags.
                packedEnd = protoReader.pushLimit(protoReader.readInt32());
                int position = protoReader.getPosition();
                int count = 0;
                while (protoReader.getBytesUntilLimit() > 0) {
                    protoReader.readInt32();
                    count++;
                }
                protoReader.rewindToPosition(position);
                int[] current = this.flags;
                int length = current == null ? 0 : current.length;
                int total = count + length;
                int[] merged = new int[total];
                if (length != 0) {
                    System.arraycopy(current, 0, merged, 0, length);
                }
                while (length < total) {
                    merged[length] = protoReader.readInt32();
                    length++;
                }
                this.flags = merged;
            } else {
                // Unknown tags are skipped; a false result stops parsing and returns what has been
                // read so far.
                if (!protoReader.skipField(tag)) {
                    return this;
                }
                continue;
            }
            // Only packed branches reach here; restoring the saved limit lets the following fields
            // be read beyond the packed block.
            protoReader.currentLimit = packedEnd;
            protoReader.recomputeBufferSizeAfterLimit();
        }
    }
}
