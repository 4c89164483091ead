/*
 * Decodes up to five nested PackedIntsMessageV2 values from a ProtoReader, each under its own tag.
 * A field stays null until its tag appears; mergeFrom then creates the instance and lets
 * reader.readMessage fill it. The loop ends on a 0 tag or when skipField returns false.
 */
package com.kwai.network.core;

public final class NestedMessagesMessage extends ProtoMessage2 {
    public PackedIntsMessageV2 first;
    public PackedIntsMessageV2 second;
    public PackedIntsMessageV2 third;
    public PackedIntsMessageV2 fourth;
    public PackedIntsMessageV2 fifth;

    public NestedMessagesMessage() {
        reset();
    }

    /**
     * null marks a nested field as absent, so callers must check each field before use.
     */
    public NestedMessagesMessage reset() {
        first = null;
        second = null;
        third = null;
        fourth = null;
        fifth = null;
        return this;
    }

    @Override
    public ProtoMessage2 mergeFrom(ProtoReader reader) {
        while (true) {
            int tag = reader.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10: {
                    // The instance is created only the first time tag 10 is seen; later
                    // occurrences pass the same object to readMessage again.
                    if (first == null) {
                        first = new PackedIntsMessageV2();
                    }
                    reader.readMessage(first);
                    break;
                }
                case 18: {
                    if (second == null) {
                        second = new PackedIntsMessageV2();
                    }
                    reader.readMessage(second);
                    break;
                }
                case 26: {
                    if (third == null) {
                        third = new PackedIntsMessageV2();
                    }
                    reader.readMessage(third);
                    break;
                }
                case 34: {
                    if (fourth == null) {
                        fourth = new PackedIntsMessageV2();
                    }
                    reader.readMessage(fourth);
                    break;
                }
                case 42: {
                    if (fifth == null) {
                        fifth = new PackedIntsMessageV2();
                    }
                    reader.readMessage(fifth);
                    break;
                }
                default:
                    // Unknown tags are skipped; a failed skip stops decoding and returns the
                    // fields read so far.
                    if (!reader.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
