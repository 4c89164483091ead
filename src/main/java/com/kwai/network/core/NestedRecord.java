/*
 * Protocol message holding a count and an optional NestedMessage2, which mergeFrom fills from a
 * ProtoReader tag stream; field 2 is read and discarded.
 */
package com.kwai.network.core;

public final class NestedRecord extends ProtoMessage2 {
  public int count;
  public NestedMessage2 payload;

  public NestedRecord() {
    reset();
  }

  public NestedRecord reset() {
    count = 0;
    payload = null;
    return this;
  }

  @Override
  public ProtoMessage2 mergeFrom(ProtoReader input) {
    while (true) {
      // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, 16 is
      // field 2 as a varint, and 26 is field 3 length-delimited; 0 ends the input.
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      switch (tag) {
        case 8:
          count = input.readInt32();
          break;
        case 16:
          input.readInt32();
          break;
        case 26:
          // An existing payload is reused, so repeated field-3 entries merge into one message.
          if (payload == null) {
            payload = new NestedMessage2();
          }
          input.readMessage(payload);
          break;
        default:
          // Parsing stops when skipField reports false, and fields read so far are kept.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
    return this;
  }
}
