package database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * IMDatabase's auto-migration from version 1 to version 2 (the version SchemaCallback opens). The
 * version-1 schema is not in this tree, so there are no statements to run; Room still validates the
 * tables against SchemaCallback after it.
 */
class DatabaseAutoMigration : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
