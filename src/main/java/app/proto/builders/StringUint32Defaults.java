package app.proto.builders;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringUint32Defaults {

    // Default map entry with string keys and uint32 values.
    public static final MapEntryLite defaultEntry;

    static {
        WireFormat.FieldType type = WireFormat.FieldType.STRING;
        // This is the template entry for string-to-uint32 map fields, with the proto default key
        // and value.
        defaultEntry = MapEntryLite.newDefaultInstance(type, "", WireFormat.FieldType.UINT32, 0);
    }
}
