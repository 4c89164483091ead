/*
 * Holds the default entry for a map whose keys are strings and whose values are placement
 * messages, built once at class load with an empty key and the placement default instance as
 * defaults.
 */
package app.proto.builders;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

import gateway.v1.InitializationResponseOuterClass$Placement;

public abstract class StringPlacementDefaults {

    // Default map entry with string keys and placement message values.
    public static final MapEntryLite defaultEntry;

    static {
        WireFormat.FieldType type = WireFormat.FieldType.STRING;
        defaultEntry = MapEntryLite.newDefaultInstance(type, "", WireFormat.FieldType.MESSAGE, InitializationResponseOuterClass$Placement.getDefaultInstance());
    }
}
