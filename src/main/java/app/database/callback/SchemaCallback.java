/*
 * Supplies the Room open-helper hooks for two separate SQLite schemas, chosen by the variant
 * field. Variant 0 gets a set of work-scheduling tables: WorkSpec and the tables keyed to it. Any
 * other value gets a Conversation, Message and User set. RoomOpenHelper drives these hooks:
 * createAllTables lays down tables, indices and the room_master_table identity row, onCreate and
 * onOpen walk the registered callbacks, onPreMigrate clears FTS sync triggers, and
 * onValidateSchema compares the live tables with hard-coded expectations. Every hook reads the
 * same two final fields, so one instance serves one database and one schema for its whole life.
 */
package app.database.callback;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.torletor.im.IMDatabase_Impl;

import core.UnlockVideoAction;

import validation.MineFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Each overridden hook is a switch on variant with a case 0 branch and a default branch, so a
 * third schema would mean extending every switch, not just createAllTables.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    // 0 selects the WorkManager schema, any other value the IM schema
    public final int variant;
    /**
     * Database object the hooks report back to. Variant 0 uses it through its declared type. The
     * default branches of dropAllTables, onCreate and onOpen cast it to IMDatabase_Impl, so a
     * non-zero variant needs an IMDatabase_Impl instance here or those hooks throw
     * ClassCastException.
     */
    public final UnlockVideoAction database;

    public SchemaCallback(UnlockVideoAction database, int startVersion, int variant) {
        // startVersion goes to the superclass unchanged. It is not read again in this class.
        super(startVersion);
        // Both fields are final, so the chosen schema and database cannot change after
        // construction.
        this.variant = variant;
        this.database = database;
    }

    /**
     * Runs the DDL for the selected schema in a fixed order and ends by writing the identity row.
     * Every statement uses IF NOT EXISTS, so a table or index that is already present is left as
     * it is instead of raising an error, and its existing shape is not altered.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        switch (variant) {
            case 0:{
                // Dependency is created before WorkSpec even though both of its foreign keys point
                // at WorkSpec. SQLite accepts a reference to a table that does not exist yet and
                // checks foreign keys only when rows change, so this order works. Each of the two
                // key columns gets its own index below.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // The columns declared here without NOT NULL are input_merger_class_name,
                // required_network_type and content_uri_triggers. They are exactly the ones
                // onValidateSchema expects as nullable, so both lists must be kept in step when
                // editing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // WorkTag, SystemIdInfo, WorkName and WorkProgress all cascade updates and deletes
                // from WorkSpec.id. Removing a WorkSpec row therefore removes its child rows too,
                // but only while foreign keys are enforced, which onOpen switches on for this
                // variant.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference is the only table in this branch with no foreign key; long_value may
                // be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // room_master_table holds the schema identity. INSERT OR REPLACE on the fixed id
                // 42 keeps it at a single row no matter how often createAllTables runs.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash string must stay equal to the identity hash Room expects for this
                // schema; Room reads this row when the database opens and fails on a mismatch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;}
            default:{
                // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. SQLite assigns an id
                // when the column is omitted or null and never reuses ids of deleted rows. SQLite
                // also reports the column as nullable, which is why onValidateSchema expects
                // notNull false for id in all three tables of this branch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `channel` TEXT NOT NULL, `uid` TEXT NOT NULL, `peer` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `extra` TEXT, `lastMessage` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Conversation_id` ON `Conversation` (`id`)");
                // The unique index on channel allows at most one Conversation row per channel. A
                // second row with the same channel fails with a constraint error unless the insert
                // uses a conflict clause.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Conversation_channel` ON `Conversation` (`channel`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `messageId` TEXT NOT NULL, `channel` TEXT NOT NULL, `auto` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `messageContent` TEXT, `sendId` TEXT NOT NULL, `receiveId` TEXT NOT NULL, `extraId` TEXT, `strategyData` TEXT, `scene` TEXT, `strategyType` TEXT, `status` INTEGER NOT NULL)");
                // Uniqueness is on the pair. The same messageId may appear in different channels,
                // but a repeated (messageId, channel) pair is rejected.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Message_messageId_channel` ON `Message` (`messageId`, `channel`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT, `extra` TEXT, `time` INTEGER)");
                // uid must be unique across User rows, in addition to the autoincrement id.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_User_uid` ON `User` (`uid`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This branch uses the same single-row identity mechanism with its own hash. The
                // two hashes differ, so a database created under one variant fails the identity
                // check when opened under the other.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba420da4af40556703b12f3e8caeaf69')");
                return;}
        }
    }

    /**
     * Drops every table of the selected schema. SQLite removes a table's indices along with it, so
     * no DROP INDEX is needed. room_master_table is not dropped here, so its identity row stays
     * until createAllTables replaces it.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        int variant = this.variant;
        UnlockVideoAction database = this.database;
        switch (variant) {
            case 0:{
                // IF EXISTS makes each drop a no-op for a table that is already gone, so a partly
                // built database can still be cleared.
                db.execSQL("DROP TABLE IF EXISTS `Dependency`");
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSQL("DROP TABLE IF EXISTS `WorkName`");
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSQL("DROP TABLE IF EXISTS `Preference`");

                // Variant 0 works on the database it was built with; WorkManager's own
                // WorkDatabase_Impl carries its own copy of this schema.
                UnlockVideoAction workDatabase = database;
                // getCallbacks may return null, which skips the loop. The size is read once, while
                // each element is fetched again through getCallbacks(), so the list must not
                // shrink during the loop or get(i) goes out of range.
                List callbacks = workDatabase.getCallbacks();
                if (callbacks != null) {
                    int size = callbacks.size();
                    // each callback is only null-checked here
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) workDatabase.getCallbacks().get(i)).getClass();
                    }
                }
                return;}
            default:{
                db.execSQL("DROP TABLE IF EXISTS `Conversation`");
                db.execSQL("DROP TABLE IF EXISTS `Message`");
                db.execSQL("DROP TABLE IF EXISTS `User`");

                // The cast requires an IMDatabase_Impl; a null list skips the loop.
                List callbacks = ((IMDatabase_Impl) database).getCallbacks();
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks)
                    {
                        // getClass() on a null entry throws NullPointerException, which ends this
                        // hook after the tables above are already dropped.
                        callback.getClass();
                    }
                }
                return;}
        }
    }

    /**
     * Runs after createAllTables on a new database. Both branches only touch each registered
     * callback with getClass() and forward no creation event to them, so through this class
     * callbacks receive onOpen but not onCreate.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        int variant = this.variant;
        UnlockVideoAction database = this.database;
        switch (variant) {
            case 0:{
                UnlockVideoAction workDatabase = database;
                // A null list skips the loop; otherwise the size is fixed before iterating while
                // elements are fetched again each time, as in dropAllTables.
                List callbacks = workDatabase.getCallbacks();
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) workDatabase.getCallbacks().get(i)).getClass();
                    }
                }
                return;}
            default:{
                // Casts to IMDatabase_Impl; a null callback entry raises NullPointerException from
                // getClass().
                List callbacks = ((IMDatabase_Impl) database).getCallbacks();
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks)
                    {
                        callback.getClass();
                    }
                }
                return;}
        }
    }

    /**
     * Hands the opened connection to the database object, then notifies callbacks. setSqlDatabase
     * comes first so the database object already holds the connection before onDatabaseOpened or
     * any callback runs.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:{
                UnlockVideoAction workDatabase = this.database;
                workDatabase.setSqlDatabase(db);
                db.execSQL("PRAGMA foreign_keys = ON");
                workDatabase.onDatabaseOpened(db);
                // Callbacks are notified in list order; a null list means none are notified.
                List callbacks = workDatabase.getCallbacks();
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) workDatabase.getCallbacks().get(i)).getClass();
                        // onOpen runs once per registered callback. For example, three
                        // callbacks lead to three calls with the same db.
                        ((RoomDatabase.Callback) workDatabase.getCallbacks().get(i)).onOpen(db);
                    }
                }
                return;}
            default:{
                ((IMDatabase_Impl) this.database).setSqlDatabase(db);
                ((IMDatabase_Impl) this.database).onDatabaseOpened(db);
                List callbacks = ((IMDatabase_Impl) this.database).getCallbacks();
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks)
                    {
                        callback.getClass();
                        // Every non-null callback gets onOpen with this connection. A null entry
                        // throws at getClass() before its onOpen, leaving it and all later
                        // callbacks unnotified.
                        callback.onOpen(db);
                    }
                }
                return;}
        }
    }

    /**
     * Empty for both variants, so nothing runs through this hook after a migration.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {}

    /**
     * Both branches do the same thing: DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync
     * triggers before migrations run. Neither schema here creates an FTS table, so the call only
     * has work if such triggers exist in the database.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        switch (variant) {
            case 0:{
                DBUtil.dropFtsSyncTriggers(db);
                return;}
            default:{
                DBUtil.dropFtsSyncTriggers(db);
                return;}
        }
    }

    /**
     * Checks tables one at a time in the order createAllTables creates them and returns at the
     * first mismatch, so a broken later table is reported only once the earlier ones match. A
     * MineFragment built with true and null means every table matched. One built with false
     * carries text naming the table, followed by the expected and found descriptions.
     */
    @Override
    public final MineFragment onValidateSchema(SupportSQLiteDatabase db) {
        switch (variant) {
            case 0:{
                // Each map's capacity equals its column count, 2 here. In each ColumnSchema the
                // first number matches the column's place in the PRIMARY KEY clause: work_spec_id
                // is 1, prerequisite_id is 2 and a non-key column is 0. The boolean mirrors NOT
                // NULL in the CREATE statement, and the type string matches the declared SQL type.
                HashMap dependencyColumns = new HashMap<>(2);
                dependencyColumns.put("work_spec_id", new schema.ColumnSchema(1, "work_spec_id", "TEXT", null, true, 1));
                dependencyColumns.put("prerequisite_id", new schema.ColumnSchema(2, "prerequisite_id", "TEXT", null, true, 1));
                HashSet dependencyForeignKeys = new HashSet<>(2);
                // Each foreign key records the parent table, the ON UPDATE and ON DELETE actions,
                // and the child and parent column lists, all as written in the DDL; these two
                // differ only in their child column.
                dependencyForeignKeys.add(new schema.ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                dependencyForeignKeys.add(new schema.ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet dependencyIndices = new HashSet<>(2);
                // Variant 0 indices are described by name and columns only, matching the plain
                // CREATE INDEX statements, none of which is UNIQUE.
                dependencyIndices.add(new schema.IndexSchema("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                dependencyIndices.add(new schema.IndexSchema("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                schema.TableSchema dependencyExpected = new schema.TableSchema("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
                // fromDatabase reads the table as it currently exists in db; equals below compares
                // that description with the expected one.
                schema.TableSchema dependencyFound = schema.TableSchema.fromDatabase(db, "Dependency");
                if (!dependencyExpected.equals(dependencyFound)) {
                    // Returning here skips every later table. For a mismatch in this table the
                    // text starts with "Dependency(androidx.work.impl.model.Dependency)." and is
                    // followed by the Expected and Found blocks on their own lines.
                    return new MineFragment(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound);
                }

                // Capacity 25 matches the 25 columns put below. Only id carries primary-key
                // position 1; every other column is 0.
                HashMap workSpecColumns = new HashMap<>(25);
                workSpecColumns.put("id", new schema.ColumnSchema(1, "id", "TEXT", null, true, 1));
                workSpecColumns.put("state", new schema.ColumnSchema(0, "state", "INTEGER", null, true, 1));
                workSpecColumns.put("worker_class_name", new schema.ColumnSchema(0, "worker_class_name", "TEXT", null, true, 1));
                // The not-null flag is false here because the CREATE statement leaves
                // input_merger_class_name nullable; required_network_type and content_uri_triggers
                // below follow the same rule.
                workSpecColumns.put("input_merger_class_name", new schema.ColumnSchema(0, "input_merger_class_name", "TEXT", null, false, 1));
                workSpecColumns.put("input", new schema.ColumnSchema(0, "input", "BLOB", null, true, 1));
                workSpecColumns.put("output", new schema.ColumnSchema(0, "output", "BLOB", null, true, 1));
                workSpecColumns.put("initial_delay", new schema.ColumnSchema(0, "initial_delay", "INTEGER", null, true, 1));
                workSpecColumns.put("interval_duration", new schema.ColumnSchema(0, "interval_duration", "INTEGER", null, true, 1));
                workSpecColumns.put("flex_duration", new schema.ColumnSchema(0, "flex_duration", "INTEGER", null, true, 1));
                workSpecColumns.put("run_attempt_count", new schema.ColumnSchema(0, "run_attempt_count", "INTEGER", null, true, 1));
                workSpecColumns.put("backoff_policy", new schema.ColumnSchema(0, "backoff_policy", "INTEGER", null, true, 1));
                workSpecColumns.put("backoff_delay_duration", new schema.ColumnSchema(0, "backoff_delay_duration", "INTEGER", null, true, 1));
                workSpecColumns.put("period_start_time", new schema.ColumnSchema(0, "period_start_time", "INTEGER", null, true, 1));
                workSpecColumns.put("minimum_retention_duration", new schema.ColumnSchema(0, "minimum_retention_duration", "INTEGER", null, true, 1));
                workSpecColumns.put("schedule_requested_at", new schema.ColumnSchema(0, "schedule_requested_at", "INTEGER", null, true, 1));
                workSpecColumns.put("run_in_foreground", new schema.ColumnSchema(0, "run_in_foreground", "INTEGER", null, true, 1));
                workSpecColumns.put("out_of_quota_policy", new schema.ColumnSchema(0, "out_of_quota_policy", "INTEGER", null, true, 1));
                workSpecColumns.put("required_network_type", new schema.ColumnSchema(0, "required_network_type", "INTEGER", null, false, 1));
                workSpecColumns.put("requires_charging", new schema.ColumnSchema(0, "requires_charging", "INTEGER", null, true, 1));
                workSpecColumns.put("requires_device_idle", new schema.ColumnSchema(0, "requires_device_idle", "INTEGER", null, true, 1));
                workSpecColumns.put("requires_battery_not_low", new schema.ColumnSchema(0, "requires_battery_not_low", "INTEGER", null, true, 1));
                workSpecColumns.put("requires_storage_not_low", new schema.ColumnSchema(0, "requires_storage_not_low", "INTEGER", null, true, 1));
                workSpecColumns.put("trigger_content_update_delay", new schema.ColumnSchema(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
                workSpecColumns.put("trigger_max_content_delay", new schema.ColumnSchema(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
                workSpecColumns.put("content_uri_triggers", new schema.ColumnSchema(0, "content_uri_triggers", "BLOB", null, false, 1));
                // WorkSpec is the parent of the other tables and declares no foreign key itself,
                // so its foreign-key set stays empty.
                HashSet workSpecForeignKeys = new HashSet<>(0);
                HashSet workSpecIndices = new HashSet<>(2);
                workSpecIndices.add(new schema.IndexSchema("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                workSpecIndices.add(new schema.IndexSchema("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                schema.TableSchema workSpecExpected = new schema.TableSchema("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
                schema.TableSchema workSpecFound = schema.TableSchema.fromDatabase(db, "WorkSpec");
                if (!workSpecExpected.equals(workSpecFound)) {
                    return new MineFragment(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound);
                }

                // Composite key: tag has position 1 and work_spec_id position 2, matching PRIMARY
                // KEY(tag, work_spec_id) in the DDL.
                HashMap workTagColumns = new HashMap<>(2);
                workTagColumns.put("tag", new schema.ColumnSchema(1, "tag", "TEXT", null, true, 1));
                workTagColumns.put("work_spec_id", new schema.ColumnSchema(2, "work_spec_id", "TEXT", null, true, 1));
                HashSet workTagForeignKeys = new HashSet<>(1);
                workTagForeignKeys.add(new schema.ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workTagIndices = new HashSet<>(1);
                workTagIndices.add(new schema.IndexSchema("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                schema.TableSchema workTagExpected = new schema.TableSchema("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                schema.TableSchema workTagFound = schema.TableSchema.fromDatabase(db, "WorkTag");
                if (!workTagExpected.equals(workTagFound)) {
                    return new MineFragment(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound);
                }

                // SystemIdInfo has a single-column key, so only work_spec_id is 1. It has no
                // index, hence the empty index set with capacity 0.
                HashMap systemIdInfoColumns = new HashMap<>(2);
                systemIdInfoColumns.put("work_spec_id", new schema.ColumnSchema(1, "work_spec_id", "TEXT", null, true, 1));
                systemIdInfoColumns.put("system_id", new schema.ColumnSchema(0, "system_id", "INTEGER", null, true, 1));
                HashSet systemIdInfoForeignKeys = new HashSet<>(1);
                systemIdInfoForeignKeys.add(new schema.ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet systemIdInfoIndices = new HashSet<>(0);
                schema.TableSchema systemIdInfoExpected = new schema.TableSchema("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
                schema.TableSchema systemIdInfoFound = schema.TableSchema.fromDatabase(db, "SystemIdInfo");
                if (!systemIdInfoExpected.equals(systemIdInfoFound)) {
                    return new MineFragment(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoExpected + "\n Found:\n" + systemIdInfoFound);
                }

                HashMap workNameColumns = new HashMap<>(2);
                workNameColumns.put("name", new schema.ColumnSchema(1, "name", "TEXT", null, true, 1));
                workNameColumns.put("work_spec_id", new schema.ColumnSchema(2, "work_spec_id", "TEXT", null, true, 1));
                HashSet workNameForeignKeys = new HashSet<>(1);
                workNameForeignKeys.add(new schema.ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workNameIndices = new HashSet<>(1);
                workNameIndices.add(new schema.IndexSchema("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                schema.TableSchema workNameExpected = new schema.TableSchema("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                schema.TableSchema workNameFound = schema.TableSchema.fromDatabase(db, "WorkName");
                if (!workNameExpected.equals(workNameFound)) {
                    return new MineFragment(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound);
                }

                HashMap workProgressColumns = new HashMap<>(2);
                workProgressColumns.put("work_spec_id", new schema.ColumnSchema(1, "work_spec_id", "TEXT", null, true, 1));
                workProgressColumns.put("progress", new schema.ColumnSchema(0, "progress", "BLOB", null, true, 1));
                HashSet workProgressForeignKeys = new HashSet<>(1);
                workProgressForeignKeys.add(new schema.ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workProgressIndices = new HashSet<>(0);
                schema.TableSchema workProgressExpected = new schema.TableSchema("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
                schema.TableSchema workProgressFound = schema.TableSchema.fromDatabase(db, "WorkProgress");
                if (!workProgressExpected.equals(workProgressFound)) {
                    return new MineFragment(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound);
                }

                // Preference expects no foreign keys and no indices; key is the primary key and
                // long_value is the only nullable column.
                HashMap preferenceColumns = new HashMap<>(2);
                preferenceColumns.put("key", new schema.ColumnSchema(1, "key", "TEXT", null, true, 1));
                preferenceColumns.put("long_value", new schema.ColumnSchema(0, "long_value", "INTEGER", null, false, 1));
                HashSet preferenceForeignKeys = new HashSet<>(0);
                HashSet preferenceIndices = new HashSet<>(0);
                schema.TableSchema preferenceExpected = new schema.TableSchema("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                schema.TableSchema preferenceFound = schema.TableSchema.fromDatabase(db, "Preference");
                if (!preferenceExpected.equals(preferenceFound)) {
                    return new MineFragment(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound);
                }

                // Reached only when all seven tables matched.
                return new MineFragment(true, null);}
            default:{
                // Capacity 9 matches the nine Conversation columns. id has position 1 but notNull
                // false, mirroring the AUTOINCREMENT key declared without NOT NULL.
                HashMap conversationColumns = new HashMap<>(9);
                conversationColumns.put("id", new schema.ColumnSchema(1, "id", "INTEGER", null, false, 1));
                conversationColumns.put("channel", new schema.ColumnSchema(0, "channel", "TEXT", null, true, 1));
                conversationColumns.put("uid", new schema.ColumnSchema(0, "uid", "TEXT", null, true, 1));
                conversationColumns.put("peer", new schema.ColumnSchema(0, "peer", "TEXT", null, true, 1));
                conversationColumns.put("unreadCount", new schema.ColumnSchema(0, "unreadCount", "INTEGER", null, true, 1));
                conversationColumns.put("messageType", new schema.ColumnSchema(0, "messageType", "INTEGER", null, true, 1));
                conversationColumns.put("timeStamp", new schema.ColumnSchema(0, "timeStamp", "INTEGER", null, true, 1));
                conversationColumns.put("extra", new schema.ColumnSchema(0, "extra", "TEXT", null, false, 1));
                conversationColumns.put("lastMessage", new schema.ColumnSchema(0, "lastMessage", "TEXT", null, false, 1));
                HashSet conversationForeignKeys = new HashSet<>(0);
                HashSet conversationIndices = new HashSet<>(2);
                // Indices in this branch use the four-argument form: the columns, one ASC order
                // per column, and true for unique, matching the CREATE UNIQUE INDEX statements.
                // Two unique indices are expected here, on id and on channel.
                conversationIndices.add(new schema.IndexSchema("index_Conversation_id", Arrays.asList("id"), Arrays.asList("ASC"), true));
                conversationIndices.add(new schema.IndexSchema("index_Conversation_channel", Arrays.asList("channel"), Arrays.asList("ASC"), true));
                schema.TableSchema conversationExpected = new schema.TableSchema("Conversation", conversationColumns, conversationForeignKeys, conversationIndices);
                schema.TableSchema conversationFound = schema.TableSchema.fromDatabase(db, "Conversation");
                if (!conversationExpected.equals(conversationFound)) {
                    return new MineFragment(false, "Conversation(com.torletor.im.bean.Conversation).\n Expected:\n" + conversationExpected + "\n Found:\n" + conversationFound);
                }

                // Capacity 14 matches the fourteen Message columns. Six of them, id included,
                // carry false and may hold NULL, as in the CREATE statement.
                HashMap messageColumns = new HashMap<>(14);
                messageColumns.put("id", new schema.ColumnSchema(1, "id", "INTEGER", null, false, 1));
                messageColumns.put("messageId", new schema.ColumnSchema(0, "messageId", "TEXT", null, true, 1));
                messageColumns.put("channel", new schema.ColumnSchema(0, "channel", "TEXT", null, true, 1));
                messageColumns.put("auto", new schema.ColumnSchema(0, "auto", "INTEGER", null, true, 1));
                messageColumns.put("timeStamp", new schema.ColumnSchema(0, "timeStamp", "INTEGER", null, true, 1));
                messageColumns.put("messageType", new schema.ColumnSchema(0, "messageType", "INTEGER", null, true, 1));
                messageColumns.put("messageContent", new schema.ColumnSchema(0, "messageContent", "TEXT", null, false, 1));
                messageColumns.put("sendId", new schema.ColumnSchema(0, "sendId", "TEXT", null, true, 1));
                messageColumns.put("receiveId", new schema.ColumnSchema(0, "receiveId", "TEXT", null, true, 1));
                messageColumns.put("extraId", new schema.ColumnSchema(0, "extraId", "TEXT", null, false, 1));
                messageColumns.put("strategyData", new schema.ColumnSchema(0, "strategyData", "TEXT", null, false, 1));
                messageColumns.put("scene", new schema.ColumnSchema(0, "scene", "TEXT", null, false, 1));
                messageColumns.put("strategyType", new schema.ColumnSchema(0, "strategyType", "TEXT", null, false, 1));
                messageColumns.put("status", new schema.ColumnSchema(0, "status", "INTEGER", null, true, 1));
                HashSet messageForeignKeys = new HashSet<>(0);
                HashSet messageIndices = new HashSet<>(1);
                // The order list has one ASC per indexed column, so this two-column index lists
                // ASC twice. Its column order must follow (messageId, channel) as created.
                messageIndices.add(new schema.IndexSchema("index_Message_messageId_channel", Arrays.asList("messageId", "channel"), Arrays.asList("ASC", "ASC"), true));
                schema.TableSchema messageExpected = new schema.TableSchema("Message", messageColumns, messageForeignKeys, messageIndices);
                schema.TableSchema messageFound = schema.TableSchema.fromDatabase(db, "Message");
                if (!messageExpected.equals(messageFound)) {
                    return new MineFragment(false, "Message(com.torletor.im.bean.Msg).\n Expected:\n" + messageExpected + "\n Found:\n" + messageFound);
                }

                // Six columns; time is the only INTEGER besides id, and it is nullable.
                HashMap userColumns = new HashMap<>(6);
                userColumns.put("id", new schema.ColumnSchema(1, "id", "INTEGER", null, false, 1));
                userColumns.put("uid", new schema.ColumnSchema(0, "uid", "TEXT", null, true, 1));
                userColumns.put("name", new schema.ColumnSchema(0, "name", "TEXT", null, true, 1));
                userColumns.put("avatar", new schema.ColumnSchema(0, "avatar", "TEXT", null, false, 1));
                userColumns.put("extra", new schema.ColumnSchema(0, "extra", "TEXT", null, false, 1));
                userColumns.put("time", new schema.ColumnSchema(0, "time", "INTEGER", null, false, 1));
                HashSet userForeignKeys = new HashSet<>(0);
                HashSet userIndices = new HashSet<>(1);
                userIndices.add(new schema.IndexSchema("index_User_uid", Arrays.asList("uid"), Arrays.asList("ASC"), true));
                schema.TableSchema userExpected = new schema.TableSchema("User", userColumns, userForeignKeys, userIndices);
                schema.TableSchema userFound = schema.TableSchema.fromDatabase(db, "User");
                // A mismatch here is reachable only after Conversation and Message both matched.
                if (!userExpected.equals(userFound)) {
                    return new MineFragment(false, "User(com.torletor.im.bean.User).\n Expected:\n" + userExpected + "\n Found:\n" + userFound);
                }

                // Reached only when all three tables matched.
                return new MineFragment(true, null);
            }
        }
    }
}
