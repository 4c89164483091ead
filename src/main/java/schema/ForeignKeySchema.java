package schema;

import androidx.room.util.TableInfo;

import java.util.List;

/** One expected foreign key for SchemaCallback's validation, held as Room's TableInfo.ForeignKey. */
public final class ForeignKeySchema {
    final TableInfo.ForeignKey foreignKey;

    public ForeignKeySchema(String referenceTable, String onDelete, String onUpdate,
            List<String> columnNames, List<String> referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
