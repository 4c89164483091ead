package schema;

import androidx.room.util.TableInfo;

/**
 * One expected column for SchemaCallback's validation, held as Room's TableInfo.Column. The
 * arguments come in SchemaCallback's order: primary-key position, name, type, default value,
 * not-null flag, created-from.
 */
public final class ColumnSchema {
    final TableInfo.Column column;

    public ColumnSchema(int primaryKeyPosition, String name, String type, String defaultValue,
            boolean notNull, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
