package com.kwai.network.core;

import java.lang.reflect.InvocationTargetException;

/**
 * Base class of protocol message objects.
 */
public abstract class ProtoMessage2 {

  /**
   * Merges the fields from {@code input} into this Message.
   *
   * @return this
   */
  public abstract ProtoMessage2 mergeFrom(ProtoReader input) throws ProtoParseException;

  @Override
  public String toString() {
    // The dump is written into buffer; the other buffer passed in starts empty.
    final StringBuffer buffer = new StringBuffer();
    try {
      SdkUtils.dumpProtoField(null, this, new StringBuffer(), buffer);
    } catch (IllegalAccessException | InvocationTargetException e) {
      // Reflection failures give an error text instead of throwing, so toString never fails for
      // these exceptions.
      return "Error printing proto: " + e.getMessage();
    }
    return buffer.toString();
  }

  @SuppressWarnings("CloneInNonCloneableClass")
  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so nested messages and arrays are shared with the copy.
    return (ProtoMessage2) super.clone();
  }
}
