/*
 * Protocol message of a kind, a timestamp, pitch and roll floats and an enabled flag, which
 * mergeFrom decodes field by field from a ProtoReader.
 */
package com.kwai.network.core;

public final class SensorSample extends ProtoMessage2 {
  public int kind;
  public long timestamp;
  public float pitch;
  public float roll;
  public boolean enabled;

  public SensorSample() {
    reset();
  }

  public SensorSample reset() {
    kind = 0;
    timestamp = 0L;
    pitch = 0f;
    roll = 0f;
    enabled = false;
    return this;
  }

  @Override
  public ProtoMessage2 mergeFrom(ProtoReader input) throws ProtoParseException {
    while (true) {
      // 8, 16 and 40 are fields 1, 2 and 5 as varints, and 29 and 37 are fields 3 and 4 as fixed
      // 32-bit floats. Unknown tags are skipped, and parsing stops at tag 0 or when a skip fails.
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag == 8) {
        kind = input.readInt32();
      } else if (tag == 16) {
        timestamp = input.readInt64();
      } else if (tag == 29) {
        pitch = Float.intBitsToFloat(input.readFixed32());
      } else if (tag == 37) {
        roll = Float.intBitsToFloat(input.readFixed32());
      } else if (tag == 40) {
        enabled = input.readBool();
      } else if (!input.skipField(tag)) {
        break;
      }
    }
    return this;
  }
}
