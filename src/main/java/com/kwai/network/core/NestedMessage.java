package com.kwai.network.core;

/**
 * Message whose only field is a message.
 */
public final class NestedMessage extends ProtoMessage2 {

  /**
   * Null until field 1 is read.
   */
  public ItemWrapper message;

  public NestedMessage() {
    clear();
  }

  /**
   * Clears this message to its empty state.
   * @return a reference to this message for chaining
   */
  public NestedMessage clear() {
    message = null;
    return this;
  }

  @Override public ProtoMessage2 mergeFrom(ProtoReader reader) {
    while (true) {
      int tag = reader.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // A repeated field 1 merges into the same instance rather than replacing it, matching
          // protobuf merge rules.
          if (this.message == null) {
            this.message = new ItemWrapper();
          }
          reader.readMessage(this.message);
          break;
        }
        default:
          if (!reader.skipField(tag)) {
            return this;
          }
      }
    }
  }
}
