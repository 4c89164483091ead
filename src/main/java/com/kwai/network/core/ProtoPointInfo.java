/*
 * Protocol message of a scale, a label and an x/y offset, filled by mergeFrom until the reader
 * returns tag 0 or a field cannot be skipped.
 */
package com.kwai.network.core;

public final class ProtoPointInfo extends ProtoMessage2 {
  public float scale;
  public String label;
  public float offsetX;
  public float offsetY;

  /**
   * Starts with zeroed floats and an empty label, which are the values a field keeps when it is
   * missing from the input.
   */
  public ProtoPointInfo() {
    reset();
  }

  public ProtoPointInfo reset() {
    scale = 0f;
    label = "";
    offsetX = 0f;
    offsetY = 0f;
    return this;
  }

  @Override
  public ProtoMessage2 mergeFrom(ProtoReader input) throws ProtoParseException {
    while (true) {
      // 13, 29 and 37 are fields 1, 3 and 4 as fixed 32-bit values (wire type 5), decoded to
      // floats bit for bit; 18 is field 2 as a length-delimited string.
      int tag = input.readTag();
      if (tag == 0) {
        break;
      } else if (tag == 13) {
        scale = Float.intBitsToFloat(input.readFixed32());
      } else if (tag == 18) {
        label = input.readString();
      } else if (tag == 29) {
        offsetX = Float.intBitsToFloat(input.readFixed32());
      } else if (tag == 37) {
        offsetY = Float.intBitsToFloat(input.readFixed32());
      } else if (!input.skipField(tag)) {
        break;
      }
    }
    return this;
  }
}
