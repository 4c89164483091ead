package schema;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A table as SchemaCallback expects it, or as fromDatabase reads it, held as Room's TableInfo.
 * Equality and the text form are TableInfo's.
 */
public final class TableSchema {
    private final TableInfo info;

    public TableSchema(String name, Map<String, ColumnSchema> columns, Set<ForeignKeySchema> foreignKeys,
            Set<IndexSchema> indices) {
        Map<String, TableInfo.Column> infoColumns = new HashMap<>(columns.size());
        for (Map.Entry<String, ColumnSchema> entry : columns.entrySet()) {
            infoColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> infoForeignKeys = new HashSet<>(foreignKeys.size());
        for (ForeignKeySchema foreignKey : foreignKeys) {
            infoForeignKeys.add(foreignKey.foreignKey);
        }
        Set<TableInfo.Index> infoIndices = new HashSet<>(indices.size());
        for (IndexSchema index : indices) {
            infoIndices.add(index.index);
        }
        this.info = new TableInfo(name, infoColumns, infoForeignKeys, infoIndices);
    }

    private TableSchema(TableInfo info) {
        this.info = info;
    }

    /** Reads the named table's columns, foreign keys and indices from the open database. */
    public static TableSchema fromDatabase(SupportSQLiteDatabase db, String tableName) {
        return new TableSchema(TableInfo.read(db, tableName));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TableSchema && info.equals(((TableSchema) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
