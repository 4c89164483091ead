package core

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The Room database that SchemaCallback's hooks act on. Room keeps the registered callbacks, the
 * open database and the invalidation tracker's start-up protected; these members hand them to the
 * delegate, which is a separate class.
 */
abstract class UnlockVideoAction : RoomDatabase() {

    val callbacks: List<RoomDatabase.Callback>?
        get() = mCallbacks

    var sqlDatabase: SupportSQLiteDatabase?
        get() = mDatabase
        set(value) {
            mDatabase = value
        }

    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        internalInitInvalidationTracker(db)
    }
}
