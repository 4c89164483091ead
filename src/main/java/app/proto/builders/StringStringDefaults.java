package app.proto.builders;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringStringDefaults {

    // Default map entry with string keys and string values.
    public static final MapEntryLite defaultEntry;

    static {
        WireFormat.FieldType type = WireFormat.FieldType.STRING;
        // The same STRING type serves for both the keys and the values of this entry.
        defaultEntry = MapEntryLite.newDefaultInstance(type, "", type, "");
    }
}
