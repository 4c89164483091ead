// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// data whose value at a JSON path can be set.
package com.kwai.network.core;

public interface PathWritable {
    boolean isWritable();

    void setPath(String path, Object value);
}
