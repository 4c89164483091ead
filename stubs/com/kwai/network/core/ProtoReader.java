// Stand-in for the Kwai ads SDK's protobuf-nano input reader (the SDK is not served; R8 moved
// CodedInputByteBufferNano here under this name): reads the wire format from a byte array, with only the
// members the tree's messages call.
package com.kwai.network.core;

import java.nio.charset.StandardCharsets;

/**
 * Reads protobuf wire-format fields from a byte array, keeping a position and a limit so that a
 * nested message stops at its declared length. Parse errors come out as ProtoParseException thrown
 * unchecked, whereas protobuf-nano's reader methods declare IOException.
 */
public final class ProtoReader {
    private final byte[] buffer;
    private final int bufferStart;
    private int bufferSize;
    private int bufferSizeAfterLimit;
    private int bufferPos;
    private int lastTag;
    public int currentLimit = Integer.MAX_VALUE;

    public ProtoReader(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.bufferStart = offset;
        this.bufferSize = offset + length;
        this.bufferPos = offset;
    }

    public ProtoReader(byte[] buffer) {
        this(buffer, 0, buffer.length);
    }

    public int readTag() {
        if (bufferPos == bufferSize) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (lastTag == 0) {
            throw ProtoReader.<RuntimeException>sneaky(new ProtoParseException("Protocol message contained an invalid tag (zero)."));
        }
        return lastTag;
    }

    /** Skips the field with this tag; returns false for an end-group tag. */
    public boolean skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readInt32();
                return true;
            case 1:
                readRawLittleEndian64();
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                skipMessage();
                if (lastTag != (((tag >>> 3) << 3) | 4)) {
                    throw ProtoReader.<RuntimeException>sneaky(new ProtoParseException("Protocol message end-group tag did not match expected tag."));
                }
                return true;
            case 4:
                return false;
            case 5:
                readFixed32();
                return true;
            default:
                throw ProtoReader.<RuntimeException>sneaky(new ProtoParseException("Protocol message tag had invalid wire type."));
        }
    }

    private void skipMessage() {
        while (true) {
            int tag = readTag();
            if (tag == 0 || !skipField(tag)) {
                return;
            }
        }
    }

    public int readInt32() {
        return readRawVarint32();
    }

    public long readInt64() {
        return readRawVarint64();
    }

    public boolean readBool() {
        return readRawVarint32() != 0;
    }

    public int readFixed32() {
        return readRawLittleEndian32();
    }

    public String readString() {
        int size = readRawVarint32();
        if (size < 0 || size > bufferSize - bufferPos) {
            throw truncated();
        }
        String result = new String(buffer, bufferPos, size, StandardCharsets.UTF_8);
        bufferPos += size;
        return result;
    }

    public void readMessage(ProtoMessage2 message) {
        // This stub makes no recursion-depth check before reading the nested message, unlike
        // protobuf-nano, which throws once nesting passes its recursion limit.
        int length = readRawVarint32();
        int oldLimit = pushLimit(length);
        try {
            message.mergeFrom(this);
        } catch (ProtoParseException e) {
            throw ProtoReader.<RuntimeException>sneaky(e);
        }
        if (lastTag != 0) {
            throw ProtoReader.<RuntimeException>sneaky(new ProtoParseException("Protocol message end-group tag did not match expected tag."));
        }
        currentLimit = oldLimit;
        recomputeBufferSizeAfterLimit();
    }

    public int readRawVarint32() {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() {
        int shift = 0;
        long result = 0;
        while (shift < 64) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
            shift += 7;
        }
        throw ProtoReader.<RuntimeException>sneaky(new ProtoParseException("CodedInputStream encountered a malformed varint."));
    }

    public int readRawLittleEndian32() {
        return (readRawByte() & 0xFF) | ((readRawByte() & 0xFF) << 8) | ((readRawByte() & 0xFF) << 16) | ((readRawByte() & 0xFF) << 24);
    }

    public long readRawLittleEndian64() {
        long low = readRawLittleEndian32() & 0xFFFFFFFFL;
        long high = readRawLittleEndian32() & 0xFFFFFFFFL;
        return low | (high << 32);
    }

    /** Limits reading to the next byteLimit bytes; returns the old limit. */
    public int pushLimit(int byteLimit) {
        if (byteLimit < 0) {
            throw ProtoReader.<RuntimeException>sneaky(new ProtoParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size."));
        }
        byteLimit += bufferPos;
        int oldLimit = currentLimit;
        if (byteLimit > oldLimit) {
            throw truncated();
        }
        currentLimit = byteLimit;
        recomputeBufferSizeAfterLimit();
        return oldLimit;
    }

    public void recomputeBufferSizeAfterLimit() {
        bufferSize += bufferSizeAfterLimit;
        if (bufferSize > currentLimit) {
            bufferSizeAfterLimit = bufferSize - currentLimit;
            bufferSize -= bufferSizeAfterLimit;
        } else {
            bufferSizeAfterLimit = 0;
        }
    }

    public int getBytesUntilLimit() {
        if (currentLimit == Integer.MAX_VALUE) {
            return -1;
        }
        return currentLimit - bufferPos;
    }

    public int getPosition() {
        return bufferPos - bufferStart;
    }

    public void rewindToPosition(int position) {
        bufferPos = bufferStart + position;
    }

    private byte readRawByte() {
        if (bufferPos == bufferSize) {
            throw truncated();
        }
        return buffer[bufferPos++];
    }

    private void skipRawBytes(int size) {
        if (size < 0 || bufferPos + size > currentLimit || size > bufferSize - bufferPos) {
            throw truncated();
        }
        bufferPos += size;
    }

    private static RuntimeException truncated() {
        return ProtoReader.<RuntimeException>sneaky(new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field."));
    }

    // The messages' mergeFrom methods declare no exceptions, so parse errors leave unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
