package schema;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * One expected index for SchemaCallback's validation, held as Room's TableInfo.Index. The short
 * form is a non-unique index in ascending order.
 */
public final class IndexSchema {
    final TableInfo.Index index;

    public IndexSchema(String name, List<String> columns) {
        this.index = new TableInfo.Index(name, false, columns);
    }

    public IndexSchema(String name, List<String> columns, List<String> orders, boolean unique) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }
}
