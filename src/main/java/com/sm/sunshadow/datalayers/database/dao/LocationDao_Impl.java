/*
 * Maps LocationDetail objects to rows of the LocationDetail table and back, running SQL through
 * one RoomDatabase so callers of the LocationDao interface never handle statements or cursors. The
 * constructor builds one insertion adapter, two adapters for delete and full-row update, and eight
 * shared statements, and keeps them all for the life of the object. Every write method opens its
 * own transaction and commits it only if the statement returns without throwing. Reads take a
 * pooled query, bind arguments, and walk the cursor. Most reads map columns by name into fresh
 * LocationDetail objects. Each read closes the cursor and releases the query in a finally block,
 * so nothing leaks when mapping throws.
 */
package com.sm.sunshadow.datalayers.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sm.sunshadow.datalayers.database.model.LocationDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no mutable state of its own: the database reference and the adapters and statements built in
 * the constructor are final. Every method goes back to the same RoomDatabase. Thread safety
 * therefore rests on Room's statement locking and the database's transaction handling, not on
 * anything in this class.
 */
@SuppressWarnings("unchecked")
public final class LocationDao_Impl implements LocationDao {
    /**
     * Database that every adapter, shared statement and query runs against. The write methods call
     * its beginTransaction, setTransactionSuccessful and endTransaction in that order, and that
     * order is what makes each write commit or roll back as a unit.
     */
    private final RoomDatabase __db;

    /**
     * Builds and runs the INSERT for a whole LocationDetail. Only insert uses it, and it writes
     * all nineteen columns from the entity in one statement.
     */
    private final androidx.room.EntityInsertionAdapter<com.sm.sunshadow.datalayers.database.model.LocationDetail> __insertionAdapterOfLocationDetail;

    /**
     * Deletes by the entity's id and ignores every other field. Both delete and deleteData call
     * it, so those two methods have identical effects on the table.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<com.sm.sunshadow.datalayers.database.model.LocationDetail> __deletionAdapterOfLocationDetail;

    /**
     * Rewrites all nineteen columns of the row whose id equals the entity's id. Only update uses
     * it, so a partial change still needs a fully populated entity.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<com.sm.sunshadow.datalayers.database.model.LocationDetail> __updateAdapterOfLocationDetail;

    /**
     * This statement and the five after it each change one column for the rows whose lat and lng
     * equal the arguments exactly. Each use must pair acquire with release, or later calls fall
     * back to compiling fresh statements.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateIsSunRiseReminder;

    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateIsSunSetReminder;

    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateIsSunRiseTime;

    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateIsSunSetTime;

    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateRemindMeToData;

    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateDescription;

    /**
     * Unlike the coordinate-based statements above, this one carries no row filter. Its single
     * argument is applied table-wide.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateSnoozeTime;

    /**
     * Deletes by the id column alone; deleteById is its only user.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Creates every adapter and statement holder up front. Each createQuery only supplies SQL
     * text, which Room compiles when the statement is first acquired, so building the DAO does not
     * touch the database.
     */
    public LocationDao_Impl(RoomDatabase __db) {

        super();
        this.__db = __db;

        // The bind method below must fill the placeholders in exactly the order of the column list
        // in createQuery. Position 1 is isSunRiseReminder and position 19 is isSelected; a shift
        // of one position would store values in the wrong columns.
        this.__insertionAdapterOfLocationDetail = new androidx.room.EntityInsertionAdapter<com.sm.sunshadow.datalayers.database.model.LocationDetail>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception, which
                // skips setTransactionSuccessful in insert and rolls the transaction back.
                // nullif(?, 0) sends NULL in place of an id of 0, while any other id, say 7, is
                // inserted as 7.
                return "INSERT OR ABORT INTO `LocationDetail`(`isSunRiseReminder`,`isSunSetReminder`,`isDoneSelection`,`snoozeTime`,`description`,`id`,`locationOptionState`,`locationAddress`,`lat`,`lng`,`reminderId`,`isLightTheme`,`isDarkTheme`,`sunRiseTime`,`sunSetTime`,`remindMeTo`,`timezone`,`country`,`isSelected`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called by the adapter once per inserted entity. SQLite has no boolean type, so every
            // boolean field is turned into the integer 1 or 0 before binding.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                             com.sm.sunshadow.datalayers.database.model.LocationDetail value) {
                final int _tmp;
                // true binds 1 and false binds 0. The readers later treat any non-zero integer as
                // true, so the two directions agree for every value written here.
                _tmp = value.isSunRiseReminder ? 1 : 0;
                stmt.bindLong(1, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isSunSetReminder ? 1 : 0;
                stmt.bindLong(2, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isDoneSelection ? 1 : 0;
                stmt.bindLong(3, _tmp_2);
                // snoozeTime is a primitive long field read directly, so it always binds a number
                // and never NULL.
                stmt.bindLong(4, value.snoozeTime);
                // Nullable text fields bind SQL NULL explicitly instead of passing null to
                // bindString. The same pattern repeats for every String column below.
                if (value.description == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.description);
                }
                // The raw id is bound at position 6. The nullif wrapper in the SQL is what
                // replaces 0 with NULL, not this line.
                stmt.bindLong(6, value.getId());
                if (value.getLocationOptionState() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLocationOptionState());
                }
                if (value.getLocationAddress() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLocationAddress());
                }
                // lat and lng are boxed Doubles, so a missing coordinate is stored as NULL. A row
                // stored this way can never satisfy the lat = ? filters used elsewhere, because a
                // comparison with NULL is never true in SQL.
                if (value.getLat() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getLat());
                }
                if (value.getLng() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getLng());
                }
                // reminderId is a primitive int. getlocationFromId later looks rows up by this
                // column rather than by id.
                stmt.bindLong(11, value.getReminderId());
                final int _tmp_3;
                _tmp_3 = value.isLightTheme() ? 1 : 0;
                stmt.bindLong(12, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isDarkTheme() ? 1 : 0;
                stmt.bindLong(13, _tmp_4);
                // Both times are int values widened to long for binding; every reader takes them
                // back with getInt, so the round trip keeps the exact value.
                stmt.bindLong(14, value.getSunRiseTime());
                stmt.bindLong(15, value.getSunSetTime());
                if (value.getRemindMeTo() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getRemindMeTo());
                }
                // The getter is named for TimeZone but the column is timezone. Likewise the
                // country column is fed from getCountryName, and the readers map both back by
                // column name.
                if (value.getTimeZone() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getTimeZone());
                }
                if (value.getCountryName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCountryName());
                }
                final int _tmp_5;
                _tmp_5 = value.isSelected() ? 1 : 0;
                // Nineteenth and last placeholder. Adding a column means adding a placeholder in
                // createQuery and a bind call here at the same position, in this adapter and in
                // the update adapter.
                stmt.bindLong(19, _tmp_5);
            }
        };
        // The delete adapter needs only the key, so a LocationDetail carrying just the right id is
        // enough to remove the stored row.
        this.__deletionAdapterOfLocationDetail = new androidx.room.EntityDeletionOrUpdateAdapter<com.sm.sunshadow.datalayers.database.model.LocationDetail>(__db) {
            @Override
            public String createQuery() {
                // Removes the rows whose id equals the bound value. If none match, nothing changes
                // and no exception is thrown, so a stale entity is silently a no-op.
                return "DELETE FROM `LocationDetail` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             com.sm.sunshadow.datalayers.database.model.LocationDetail value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // The update adapter replaces every column of the matched row with the entity's current
        // values. Any field left at its default in the object, such as a false flag or a null
        // address, overwrites what was stored.
        this.__updateAdapterOfLocationDetail = new androidx.room.EntityDeletionOrUpdateAdapter<com.sm.sunshadow.datalayers.database.model.LocationDetail>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 19 set the columns and placeholder 20 feeds WHERE id = ?.
                // Because id is set to the same value it is matched on, the key never changes
                // through this statement. OR ABORT turns a constraint conflict into an exception
                // that rolls back update.
                return "UPDATE OR ABORT `LocationDetail` SET `isSunRiseReminder` = ?,`isSunSetReminder` = ?,`isDoneSelection` = ?,`snoozeTime` = ?,`description` = ?,`id` = ?,`locationOptionState` = ?,`locationAddress` = ?,`lat` = ?,`lng` = ?,`reminderId` = ?,`isLightTheme` = ?,`isDarkTheme` = ?,`sunRiseTime` = ?,`sunSetTime` = ?,`remindMeTo` = ?,`timezone` = ?,`country` = ?,`isSelected` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             com.sm.sunshadow.datalayers.database.model.LocationDetail value) {
                // The first nineteen bindings mirror the insert adapter position for position. If
                // the two drift apart, updates could write values into the wrong columns without
                // any error whenever the types happen to be compatible.
                final int _tmp;
                _tmp = value.isSunRiseReminder ? 1 : 0;
                stmt.bindLong(1, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isSunSetReminder ? 1 : 0;
                stmt.bindLong(2, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isDoneSelection ? 1 : 0;
                stmt.bindLong(3, _tmp_2);
                stmt.bindLong(4, value.snoozeTime);
                if (value.description == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.description);
                }
                stmt.bindLong(6, value.getId());
                if (value.getLocationOptionState() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLocationOptionState());
                }
                if (value.getLocationAddress() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLocationAddress());
                }
                if (value.getLat() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getLat());
                }
                if (value.getLng() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getLng());
                }
                stmt.bindLong(11, value.getReminderId());
                final int _tmp_3;
                _tmp_3 = value.isLightTheme() ? 1 : 0;
                stmt.bindLong(12, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isDarkTheme() ? 1 : 0;
                stmt.bindLong(13, _tmp_4);
                stmt.bindLong(14, value.getSunRiseTime());
                stmt.bindLong(15, value.getSunSetTime());
                if (value.getRemindMeTo() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getRemindMeTo());
                }
                if (value.getTimeZone() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getTimeZone());
                }
                if (value.getCountryName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCountryName());
                }
                final int _tmp_5;
                _tmp_5 = value.isSelected() ? 1 : 0;
                stmt.bindLong(19, _tmp_5);
                // Binds the id a second time, now for the WHERE clause. Position 6 sets the column
                // and position 20 picks the row, so both must carry the same id.
                stmt.bindLong(20, value.getId());
            }
        };
        // Sets isSunRiseReminder on every row whose lat and lng equal the arguments exactly. If
        // several rows share those coordinates, all of them change at once.
        this.__preparedStmtOfUpdateIsSunRiseReminder = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The lowercase table name still targets LocationDetail, because SQLite treats
                // table names case-insensitively.
                final String _query = "UPDATE locationdetail SET isSunRiseReminder= ? WHERE lat = ? and lng=?";
                return _query;
            }
        };
        // Same shape as the sunrise flag statement but writes isSunSetReminder, with the flag at
        // position 1 and the coordinates at 2 and 3.
        this.__preparedStmtOfUpdateIsSunSetReminder = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE locationdetail SET isSunSetReminder= ? WHERE lat = ? and lng=?";
                return _query;
            }
        };
        // Writes a new sunRiseTime value to all rows at the given coordinates, with the same
        // three-argument layout as the flag statements.
        this.__preparedStmtOfUpdateIsSunRiseTime = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE locationdetail SET sunRiseTime= ? WHERE lat = ? and lng=?";
                return _query;
            }
        };
        // Writes a new sunSetTime value to all rows at the given coordinates, with the new value
        // at position 1.
        this.__preparedStmtOfUpdateIsSunSetTime = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE locationdetail SET sunSetTime= ? WHERE lat = ? and lng=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRemindMeToData = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The extra spaces before WHERE have no effect on how SQLite parses the statement.
                final String _query = "UPDATE locationdetail SET remindMeTo= ?   WHERE lat = ? and lng=?";
                return _query;
            }
        };
        // Writes the description column for the rows at the given coordinates. Argument 1 may be
        // NULL, which clears the stored text.
        this.__preparedStmtOfUpdateDescription = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE locationdetail SET description= ?  WHERE lat = ? and lng=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSnoozeTime = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this sets snoozeTime on every row in the table at
                // once, whatever location each row belongs to.
                final String _query = "UPDATE locationdetail SET snoozeTime= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on id, not coordinates. An id with no row leaves the table unchanged and
                // raises no error.
                final String _query = "DELETE FROM locationdetail WHERE id=?";
                return _query;
            }
        };
    }

    /**
     * Inserts one entity as its own unit of work. If the adapter throws, for example on an OR
     * ABORT conflict, the exception reaches the caller after the transaction is rolled back.
     */
    @Override
    public void insert(final LocationDetail locationDetail) {
        // The transaction is opened before the try, so the finally block below always has a
        // transaction to end.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLocationDetail.insert(locationDetail);
            // Reached only if the insert returned normally. Marking success here is what lets
            // endTransaction commit instead of rolling back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure. Without the success mark set above, it discards
            // the insert.
            __db.endTransaction();
        }
    }

    /**
     * Removes the stored row that has this entity's id. The row count from handle is dropped, so
     * callers cannot tell whether a row existed.
     */
    @Override
    public void delete(final LocationDetail locationDetail) {
        __db.beginTransaction();
        try {
            // handle binds the entity's id into the shared delete statement and executes it once.
            __deletionAdapterOfLocationDetail.handle(locationDetail);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites all nineteen stored columns of the row with the entity's id. An id with no stored
     * row updates nothing and raises no error.
     */
    @Override
    public void update(final LocationDetail locationDetail) {
        __db.beginTransaction();
        try {
            // handle binds twenty values, nineteen columns plus the id for WHERE, and runs the
            // statement once inside the open transaction.
            __updateAdapterOfLocationDetail.handle(locationDetail);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores the sunrise reminder flag for the location at these exact coordinates. It never
     * inserts a row, so calling it before insert has no effect.
     */
    @Override
    public void updateIsSunRiseReminder(final boolean isSunRiseReminder, final Double lat,
                                        final Double lng) {
        // acquire returns the shared compiled statement, or a new one if another call is holding
        // it. It is taken before the transaction so the finally block can release it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSunRiseReminder.acquire();
        __db.beginTransaction();
        try {
            // Argument positions follow the placeholder order in the SQL: 1 is the flag, 2 is lat
            // and 3 is lng.
            int _argIndex = 1;
            // true becomes 1 and false becomes 0, the same encoding the full-row bind uses, so the
            // readers decode it the same way.
            final int _tmp = isSunRiseReminder ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            // A null lat binds NULL. Since lat = NULL is never true in SQL, the update then
            // matches no rows and the transaction commits an unchanged table.
            if (lat == null) {
                _stmt.bindNull(_argIndex);
            } else {
                // The Double is unboxed and compared exactly by SQLite, so 12.5 matches a stored
                // 12.5 but not 12.50001. Callers must pass the same value that was stored.
                _stmt.bindDouble(_argIndex, lat);
            }
            _argIndex = 3;
            if (lng == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, lng);
            }
            // Runs the UPDATE; the number of changed rows it returns is not used, so zero matches
            // looks the same as one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction so the statement is free for the next caller. Skipping
            // the release would leave it locked and make later acquires compile new statements.
            __preparedStmtOfUpdateIsSunRiseReminder.release(_stmt);
        }
    }

    /**
     * The description is stored in the description column. The row is chosen by exact lat/lng
     * match, and a null description writes NULL.
     */
    @Override
    public void updateDescription(final String description, final Double lat, final Double lng) {
        // Follows the same acquire, transaction, bind and release sequence as
        // updateIsSunRiseReminder, with text in place of a flag at position 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDescription.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (description == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, description);
            }
            // Positions 2 and 3 carry the coordinates; a null for either makes the WHERE clause
            // match nothing.
            _argIndex = 2;
            if (lat == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, lat);
            }
            _argIndex = 3;
            if (lng == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, lng);
            }
            // Executes the single UPDATE; success is marked only if it did not throw, so a failure
            // leaves every matching row untouched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returns the shared statement to its holder whether the update succeeded or threw.
            __preparedStmtOfUpdateDescription.release(_stmt);
        }
    }

    /**
     * Sunset counterpart of updateIsSunRiseReminder, with the same binding positions, transaction
     * handling and no-op behaviour when no row matches.
     */
    @Override
    public void updateIsSunSetReminder(final boolean isSunSetReminder, final Double lat,
                                       final Double lng) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSunSetReminder.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Booleans are stored as 1 or 0, matching how insert and update encode this column.
            final int _tmp = isSunSetReminder ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            if (lat == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, lat);
            }
            _argIndex = 3;
            if (lng == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, lng);
            }
            // Changes every row at these coordinates, or none, and reports neither case to the
            // caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateIsSunSetReminder.release(_stmt);
        }
    }

    /**
     * sunRiseTime is written directly into its column for every row with exactly these coordinates.
     * Rows are not matched by id.
     */
    @Override
    public void updateIsSunRiseTime(final int sunRiseTime, final Double lat, final Double lng) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSunRiseTime.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The int is widened to long for binding with no conversion or unit change, so 21600
            // is stored as the integer 21600.
            _stmt.bindLong(_argIndex, sunRiseTime);
            _argIndex = 2;
            if (lat == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, lat);
            }
            _argIndex = 3;
            if (lng == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, lng);
            }
            // All rows sharing the coordinates get the same sunRiseTime in one statement inside
            // the transaction.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateIsSunRiseTime.release(_stmt);
        }
    }

    /**
     * sunSetTime is written directly into its column for every row with exactly these coordinates.
     */
    @Override
    public void updateIsSunSetTime(final int sunSetTime, final Double lat, final Double lng) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSunSetTime.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Widened from int to long for binding; a reader's getInt returns the same value,
            // since it started as an int.
            _stmt.bindLong(_argIndex, sunSetTime);
            _argIndex = 2;
            if (lat == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, lat);
            }
            _argIndex = 3;
            if (lng == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, lng);
            }
            // If either coordinate was null, no row matches and the committed transaction changes
            // nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateIsSunSetTime.release(_stmt);
        }
    }

    /**
     * The text goes into remindMeTo, and null stores NULL. Rows are matched on exact lat and
     * lng.
     */
    @Override
    public void updateRemindMeToData(final String remindMeTo, final Double lat, final Double lng) {
        // Takes the shared remindMeTo statement; the finally block below is the only place it is
        // handed back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemindMeToData.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (remindMeTo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, remindMeTo);
            }
            _argIndex = 2;
            if (lat == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, lat);
            }
            _argIndex = 3;
            if (lng == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, lng);
            }
            // Executes once for all rows at the given coordinates; the count of affected rows is
            // ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRemindMeToData.release(_stmt);
        }
    }

    /**
     * Stores one snoozeTime on every row, because the SQL has no WHERE clause. On an empty table
     * it changes nothing and still commits.
     */
    @Override
    public void updateSnoozeTime(final long snoozeTime) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSnoozeTime.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The only placeholder is the new value. No location argument exists, so per-location
            // snooze values cannot be set through this method.
            _stmt.bindLong(_argIndex, snoozeTime);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSnoozeTime.release(_stmt);
        }
    }

    /**
     * Deletes the row with this id inside its own transaction. Unlike delete, it needs only the
     * number, not an entity.
     */
    @Override
    public void deleteById(final int id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Binds the id as a long; for example 42 deletes only a row whose id column is 42.
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Returns every stored location with the highest id first. An empty table gives an empty list,
     * never null.
     */
    @Override
    public List<LocationDetail> getAll() {
        // ORDER BY id DESC sorts stored ids 3, 1 and 2 to come back as 3, 2, 1. The double space
        // after FROM has no effect.
        final String _sql = "SELECT * FROM  LocationDetail ORDER BY id DESC";
        // A pooled query object with zero bind arguments. It must be released in finally so the
        // pool can hand it out again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs the query at once on the calling thread and returns a cursor positioned before the
        // first row.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, so the order of
            // columns in SELECT * does not matter. A missing column throws
            // IllegalArgumentException and the finally block still closes the cursor.
            final int _cursorIndexOfIsSunRiseReminder = _cursor.getColumnIndexOrThrow("isSunRiseReminder");
            final int _cursorIndexOfIsSunSetReminder = _cursor.getColumnIndexOrThrow("isSunSetReminder");
            final int _cursorIndexOfIsDoneSelection = _cursor.getColumnIndexOrThrow("isDoneSelection");
            final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocationOptionState = _cursor.getColumnIndexOrThrow("locationOptionState");
            final int _cursorIndexOfLocationAddress = _cursor.getColumnIndexOrThrow("locationAddress");
            final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
            final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
            final int _cursorIndexOfReminderId = _cursor.getColumnIndexOrThrow("reminderId");
            final int _cursorIndexOfIsLightTheme = _cursor.getColumnIndexOrThrow("isLightTheme");
            final int _cursorIndexOfIsDarkTheme = _cursor.getColumnIndexOrThrow("isDarkTheme");
            final int _cursorIndexOfSunRiseTime = _cursor.getColumnIndexOrThrow("sunRiseTime");
            final int _cursorIndexOfSunSetTime = _cursor.getColumnIndexOrThrow("sunSetTime");
            final int _cursorIndexOfRemindMeTo = _cursor.getColumnIndexOrThrow("remindMeTo");
            final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timezone");
            final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country");
            final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
            // Sized to the row count up front so the list does not reallocate while it is filled.
            final List<LocationDetail> _result = new ArrayList<LocationDetail>(_cursor.getCount());
            // Starting from before the first row, moveToNext visits each row once and returns
            // false after the last one.
            while (_cursor.moveToNext()) {
                final LocationDetail _item;
                _item = new LocationDetail();
                final boolean _tmpIsSunRiseReminder;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSunRiseReminder);
                // Any non-zero integer reads back as true: a stored 2 becomes true, and only 0
                // becomes false.
                _tmpIsSunRiseReminder = _tmp != 0;
                _item.isSunRiseReminder = _tmpIsSunRiseReminder;
                final boolean _tmpIsSunSetReminder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSunSetReminder);
                _tmpIsSunSetReminder = _tmp_1 != 0;
                _item.isSunSetReminder = _tmpIsSunSetReminder;
                final boolean _tmpIsDoneSelection;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDoneSelection);
                _tmpIsDoneSelection = _tmp_2 != 0;
                _item.isDoneSelection = _tmpIsDoneSelection;
                final long _tmpSnoozeTime;
                // Read as long to match the long written by insert, update and updateSnoozeTime.
                _tmpSnoozeTime = _cursor.getLong(_cursorIndexOfSnoozeTime);
                _item.snoozeTime = _tmpSnoozeTime;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                // description is a public field assigned directly, while most other columns go
                // through setters on the entity.
                _item.description = _tmpDescription;
                final int _tmpId;
                // Read as int to fill the entity's int id, the same value that delete, update and
                // deleteById match on.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpLocationOptionState;
                _tmpLocationOptionState = _cursor.getString(_cursorIndexOfLocationOptionState);
                _item.setLocationOptionState(_tmpLocationOptionState);
                final String _tmpLocationAddress;
                _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                _item.setLocationAddress(_tmpLocationAddress);
                final Double _tmpLat;
                // isNull is checked first, so a NULL coordinate becomes a null Double rather than
                // whatever getDouble returns for NULL.
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                _item.setLat(_tmpLat);
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                    _tmpLng = null;
                } else {
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                _item.setLng(_tmpLng);
                final int _tmpReminderId;
                _tmpReminderId = _cursor.getInt(_cursorIndexOfReminderId);
                _item.setReminderId(_tmpReminderId);
                final boolean _tmpIsLightTheme;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLightTheme);
                _tmpIsLightTheme = _tmp_3 != 0;
                _item.setLightTheme(_tmpIsLightTheme);
                final boolean _tmpIsDarkTheme;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDarkTheme);
                _tmpIsDarkTheme = _tmp_4 != 0;
                _item.setDarkTheme(_tmpIsDarkTheme);
                final int _tmpSunRiseTime;
                // Both times come back as int, mirroring the int values written by the full-row
                // and single-column updates.
                _tmpSunRiseTime = _cursor.getInt(_cursorIndexOfSunRiseTime);
                _item.setSunRiseTime(_tmpSunRiseTime);
                final int _tmpSunSetTime;
                _tmpSunSetTime = _cursor.getInt(_cursorIndexOfSunSetTime);
                _item.setSunSetTime(_tmpSunSetTime);
                final String _tmpRemindMeTo;
                _tmpRemindMeTo = _cursor.getString(_cursorIndexOfRemindMeTo);
                _item.setRemindMeTo(_tmpRemindMeTo);
                final String _tmpTimeZone;
                // The timezone and country columns fill the TimeZone and CountryName properties,
                // pairing with the bindings at positions 17 and 18 on write.
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                _item.setTimeZone(_tmpTimeZone);
                final String _tmpCountryName;
                _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                _item.setCountryName(_tmpCountryName);
                final boolean _tmpIsSelected;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_5 != 0;
                // The entity is complete only after this last setter; it is then appended, so list
                // order follows cursor order.
                _item.setSelected(_tmpIsSelected);
                _result.add(_item);
            }
            // The list is built fresh on each call, so changing it does not alter stored data
            // until an update or delete is issued.
            return _result;
        } finally {
            // The cursor is closed and the query released even when mapping throws, such as on a
            // missing column.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a location by exact match on locationAddress. It returns the first matching row, or
     * null when none exists.
     */
    @Override
    public LocationDetail getDataFromCity(final String cityName) {
        final String _sql = "SELECT * FROM LocationDetail WHERE locationAddress = ?";
        // One bind slot, filled with the city name below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL, and since locationAddress = NULL is never true, the method then
        // returns null.
        if (cityName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfIsSunRiseReminder = _cursor.getColumnIndexOrThrow("isSunRiseReminder");
            final int _cursorIndexOfIsSunSetReminder = _cursor.getColumnIndexOrThrow("isSunSetReminder");
            final int _cursorIndexOfIsDoneSelection = _cursor.getColumnIndexOrThrow("isDoneSelection");
            final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocationOptionState = _cursor.getColumnIndexOrThrow("locationOptionState");
            final int _cursorIndexOfLocationAddress = _cursor.getColumnIndexOrThrow("locationAddress");
            final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
            final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
            final int _cursorIndexOfReminderId = _cursor.getColumnIndexOrThrow("reminderId");
            final int _cursorIndexOfIsLightTheme = _cursor.getColumnIndexOrThrow("isLightTheme");
            final int _cursorIndexOfIsDarkTheme = _cursor.getColumnIndexOrThrow("isDarkTheme");
            final int _cursorIndexOfSunRiseTime = _cursor.getColumnIndexOrThrow("sunRiseTime");
            final int _cursorIndexOfSunSetTime = _cursor.getColumnIndexOrThrow("sunSetTime");
            final int _cursorIndexOfRemindMeTo = _cursor.getColumnIndexOrThrow("remindMeTo");
            final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timezone");
            final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country");
            final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
            final LocationDetail _result;
            // Only the first row is mapped. If two rows share the address, the second is ignored,
            // and which one comes first is not fixed because the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new LocationDetail();
                final boolean _tmpIsSunRiseReminder;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSunRiseReminder);
                _tmpIsSunRiseReminder = _tmp != 0;
                _result.isSunRiseReminder = _tmpIsSunRiseReminder;
                final boolean _tmpIsSunSetReminder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSunSetReminder);
                _tmpIsSunSetReminder = _tmp_1 != 0;
                _result.isSunSetReminder = _tmpIsSunSetReminder;
                final boolean _tmpIsDoneSelection;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDoneSelection);
                _tmpIsDoneSelection = _tmp_2 != 0;
                _result.isDoneSelection = _tmpIsDoneSelection;
                final long _tmpSnoozeTime;
                _tmpSnoozeTime = _cursor.getLong(_cursorIndexOfSnoozeTime);
                _result.snoozeTime = _tmpSnoozeTime;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.description = _tmpDescription;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpLocationOptionState;
                _tmpLocationOptionState = _cursor.getString(_cursorIndexOfLocationOptionState);
                _result.setLocationOptionState(_tmpLocationOptionState);
                final String _tmpLocationAddress;
                _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                _result.setLocationAddress(_tmpLocationAddress);
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                _result.setLat(_tmpLat);
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                    _tmpLng = null;
                } else {
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                _result.setLng(_tmpLng);
                final int _tmpReminderId;
                _tmpReminderId = _cursor.getInt(_cursorIndexOfReminderId);
                _result.setReminderId(_tmpReminderId);
                final boolean _tmpIsLightTheme;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLightTheme);
                _tmpIsLightTheme = _tmp_3 != 0;
                _result.setLightTheme(_tmpIsLightTheme);
                final boolean _tmpIsDarkTheme;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDarkTheme);
                _tmpIsDarkTheme = _tmp_4 != 0;
                _result.setDarkTheme(_tmpIsDarkTheme);
                final int _tmpSunRiseTime;
                _tmpSunRiseTime = _cursor.getInt(_cursorIndexOfSunRiseTime);
                _result.setSunRiseTime(_tmpSunRiseTime);
                final int _tmpSunSetTime;
                _tmpSunSetTime = _cursor.getInt(_cursorIndexOfSunSetTime);
                _result.setSunSetTime(_tmpSunSetTime);
                final String _tmpRemindMeTo;
                _tmpRemindMeTo = _cursor.getString(_cursorIndexOfRemindMeTo);
                _result.setRemindMeTo(_tmpRemindMeTo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                _result.setTimeZone(_tmpTimeZone);
                final String _tmpCountryName;
                _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                _result.setCountryName(_tmpCountryName);
                final boolean _tmpIsSelected;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_5 != 0;
                _result.setSelected(_tmpIsSelected);
            } else {
                // No matching row yields null, so callers must check before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports whether any row has locationAddress equal to title. It reads no columns from the
     * cursor, only whether a first row exists.
     */
    @Override
    public boolean isTitleExist(final String title) {
        // Selects only the address column, because the answer needs just the presence of a row.
        final String _sql = "SELECT locationAddress FROM LocationDetail WHERE locationAddress = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null title binds NULL, which equals nothing in SQL, so the method returns false.
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final boolean _result;
            // With no matching row, the answer is false. Any matching row means the title exists;
            // column 0 holds the address text, not a flag.
            if (_cursor.moveToFirst()) {
                _result = true;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool before the boolean reaches
            // the caller.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches the full row for one id, or null if no row has that id.
     */
    @Override
    public LocationDetail getIdViseAllData(final int id) {
        // Filters on the id column, unlike getlocationFromId, which filters on reminderId.
        final String _sql = "SELECT * FROM locationdetail where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is bound as a long; for example 5 selects the row whose id is 5.
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfIsSunRiseReminder = _cursor.getColumnIndexOrThrow("isSunRiseReminder");
            final int _cursorIndexOfIsSunSetReminder = _cursor.getColumnIndexOrThrow("isSunSetReminder");
            final int _cursorIndexOfIsDoneSelection = _cursor.getColumnIndexOrThrow("isDoneSelection");
            final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocationOptionState = _cursor.getColumnIndexOrThrow("locationOptionState");
            final int _cursorIndexOfLocationAddress = _cursor.getColumnIndexOrThrow("locationAddress");
            final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
            final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
            final int _cursorIndexOfReminderId = _cursor.getColumnIndexOrThrow("reminderId");
            final int _cursorIndexOfIsLightTheme = _cursor.getColumnIndexOrThrow("isLightTheme");
            final int _cursorIndexOfIsDarkTheme = _cursor.getColumnIndexOrThrow("isDarkTheme");
            final int _cursorIndexOfSunRiseTime = _cursor.getColumnIndexOrThrow("sunRiseTime");
            final int _cursorIndexOfSunSetTime = _cursor.getColumnIndexOrThrow("sunSetTime");
            final int _cursorIndexOfRemindMeTo = _cursor.getColumnIndexOrThrow("remindMeTo");
            final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timezone");
            final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country");
            final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
            final LocationDetail _result;
            // Maps the first row into a new entity by the same column-by-name rules as getAll.
            if (_cursor.moveToFirst()) {
                _result = new LocationDetail();
                final boolean _tmpIsSunRiseReminder;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSunRiseReminder);
                _tmpIsSunRiseReminder = _tmp != 0;
                _result.isSunRiseReminder = _tmpIsSunRiseReminder;
                final boolean _tmpIsSunSetReminder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSunSetReminder);
                _tmpIsSunSetReminder = _tmp_1 != 0;
                _result.isSunSetReminder = _tmpIsSunSetReminder;
                final boolean _tmpIsDoneSelection;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDoneSelection);
                _tmpIsDoneSelection = _tmp_2 != 0;
                _result.isDoneSelection = _tmpIsDoneSelection;
                final long _tmpSnoozeTime;
                _tmpSnoozeTime = _cursor.getLong(_cursorIndexOfSnoozeTime);
                _result.snoozeTime = _tmpSnoozeTime;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.description = _tmpDescription;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpLocationOptionState;
                _tmpLocationOptionState = _cursor.getString(_cursorIndexOfLocationOptionState);
                _result.setLocationOptionState(_tmpLocationOptionState);
                final String _tmpLocationAddress;
                _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                _result.setLocationAddress(_tmpLocationAddress);
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                _result.setLat(_tmpLat);
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                    _tmpLng = null;
                } else {
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                _result.setLng(_tmpLng);
                final int _tmpReminderId;
                _tmpReminderId = _cursor.getInt(_cursorIndexOfReminderId);
                _result.setReminderId(_tmpReminderId);
                final boolean _tmpIsLightTheme;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLightTheme);
                _tmpIsLightTheme = _tmp_3 != 0;
                _result.setLightTheme(_tmpIsLightTheme);
                final boolean _tmpIsDarkTheme;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDarkTheme);
                _tmpIsDarkTheme = _tmp_4 != 0;
                _result.setDarkTheme(_tmpIsDarkTheme);
                final int _tmpSunRiseTime;
                _tmpSunRiseTime = _cursor.getInt(_cursorIndexOfSunRiseTime);
                _result.setSunRiseTime(_tmpSunRiseTime);
                final int _tmpSunSetTime;
                _tmpSunSetTime = _cursor.getInt(_cursorIndexOfSunSetTime);
                _result.setSunSetTime(_tmpSunSetTime);
                final String _tmpRemindMeTo;
                _tmpRemindMeTo = _cursor.getString(_cursorIndexOfRemindMeTo);
                _result.setRemindMeTo(_tmpRemindMeTo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                _result.setTimeZone(_tmpTimeZone);
                final String _tmpCountryName;
                _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                _result.setCountryName(_tmpCountryName);
                final boolean _tmpIsSelected;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_5 != 0;
                _result.setSelected(_tmpIsSelected);
            } else {
                // An absent id gives null rather than an empty entity, so callers must check for
                // null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the id of a row whose lat and lng match exactly, or 0 when none does. Only the one
     * number is read, not a whole entity.
     */
    @Override
    public int getId(final Double lat, final Double lng) {
        // Only the id column is selected, which is why the result is read from column index 0
        // below.
        final String _sql = "SELECT id FROM locationdetail WHERE lat = ? and lng=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (lat == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindDouble(_argIndex, lat);
        }
        _argIndex = 2;
        if (lng == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindDouble(_argIndex, lng);
        }
        // Query arguments are bound in the order lat then lng, matching the two placeholders.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // With no match, or with a null coordinate bound as NULL, the cursor is empty and the
            // method returns 0. For a stored row at 10.0, 20.0, asking for 10.0, 20.0 returns its
            // id, while 10.0, 20.00001 returns 0.
            if (_cursor.moveToFirst()) {
                // If several rows share the coordinates, the first row the query yields wins; the
                // query does not define which one that is.
                _result = _cursor.getInt(0);
            } else {
                // 0 serves as the not-found result, so a caller cannot tell it apart from a row
                // whose id really is 0.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Maps only the first row of the whole table to a LocationDetail, and returns null for an
     * empty table.
     */
    @Override
    public LocationDetail getAllData() {
        // There is no WHERE and no ORDER BY, so the query does not fix which row comes first. The
        // uppercase table name still resolves because SQLite table names are case-insensitive.
        final String _sql = "SELECT  * FROM LOCATIONDETAIL ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfIsSunRiseReminder = _cursor.getColumnIndexOrThrow("isSunRiseReminder");
            final int _cursorIndexOfIsSunSetReminder = _cursor.getColumnIndexOrThrow("isSunSetReminder");
            final int _cursorIndexOfIsDoneSelection = _cursor.getColumnIndexOrThrow("isDoneSelection");
            final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocationOptionState = _cursor.getColumnIndexOrThrow("locationOptionState");
            final int _cursorIndexOfLocationAddress = _cursor.getColumnIndexOrThrow("locationAddress");
            final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
            final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
            final int _cursorIndexOfReminderId = _cursor.getColumnIndexOrThrow("reminderId");
            final int _cursorIndexOfIsLightTheme = _cursor.getColumnIndexOrThrow("isLightTheme");
            final int _cursorIndexOfIsDarkTheme = _cursor.getColumnIndexOrThrow("isDarkTheme");
            final int _cursorIndexOfSunRiseTime = _cursor.getColumnIndexOrThrow("sunRiseTime");
            final int _cursorIndexOfSunSetTime = _cursor.getColumnIndexOrThrow("sunSetTime");
            final int _cursorIndexOfRemindMeTo = _cursor.getColumnIndexOrThrow("remindMeTo");
            final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timezone");
            final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country");
            final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
            final LocationDetail _result;
            // Only the first row is read; every other row in the table is skipped.
            if (_cursor.moveToFirst()) {
                _result = new LocationDetail();
                final boolean _tmpIsSunRiseReminder;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSunRiseReminder);
                _tmpIsSunRiseReminder = _tmp != 0;
                _result.isSunRiseReminder = _tmpIsSunRiseReminder;
                final boolean _tmpIsSunSetReminder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSunSetReminder);
                _tmpIsSunSetReminder = _tmp_1 != 0;
                _result.isSunSetReminder = _tmpIsSunSetReminder;
                final boolean _tmpIsDoneSelection;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDoneSelection);
                _tmpIsDoneSelection = _tmp_2 != 0;
                _result.isDoneSelection = _tmpIsDoneSelection;
                final long _tmpSnoozeTime;
                _tmpSnoozeTime = _cursor.getLong(_cursorIndexOfSnoozeTime);
                _result.snoozeTime = _tmpSnoozeTime;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.description = _tmpDescription;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpLocationOptionState;
                _tmpLocationOptionState = _cursor.getString(_cursorIndexOfLocationOptionState);
                _result.setLocationOptionState(_tmpLocationOptionState);
                final String _tmpLocationAddress;
                _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                _result.setLocationAddress(_tmpLocationAddress);
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                _result.setLat(_tmpLat);
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                    _tmpLng = null;
                } else {
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                _result.setLng(_tmpLng);
                final int _tmpReminderId;
                _tmpReminderId = _cursor.getInt(_cursorIndexOfReminderId);
                _result.setReminderId(_tmpReminderId);
                final boolean _tmpIsLightTheme;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLightTheme);
                _tmpIsLightTheme = _tmp_3 != 0;
                _result.setLightTheme(_tmpIsLightTheme);
                final boolean _tmpIsDarkTheme;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDarkTheme);
                _tmpIsDarkTheme = _tmp_4 != 0;
                _result.setDarkTheme(_tmpIsDarkTheme);
                final int _tmpSunRiseTime;
                _tmpSunRiseTime = _cursor.getInt(_cursorIndexOfSunRiseTime);
                _result.setSunRiseTime(_tmpSunRiseTime);
                final int _tmpSunSetTime;
                _tmpSunSetTime = _cursor.getInt(_cursorIndexOfSunSetTime);
                _result.setSunSetTime(_tmpSunSetTime);
                final String _tmpRemindMeTo;
                _tmpRemindMeTo = _cursor.getString(_cursorIndexOfRemindMeTo);
                _result.setRemindMeTo(_tmpRemindMeTo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                _result.setTimeZone(_tmpTimeZone);
                final String _tmpCountryName;
                _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                _result.setCountryName(_tmpCountryName);
                final boolean _tmpIsSelected;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_5 != 0;
                _result.setSelected(_tmpIsSelected);
            } else {
                // An empty table gives null here rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row at the exact coordinates clat and clng, in no guaranteed order. The list
     * is empty when none match or when either coordinate is null.
     */
    @Override
    public List<LocationDetail> getAllCityViseListData(final Double clat, final Double clng) {
        // The same filter as getId and the single-column updates, so rows this returns are exactly
        // the ones those methods act on.
        final String _sql = "SELECT  * FROM locationdetail where lat = ? and lng=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (clat == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindDouble(_argIndex, clat);
        }
        _argIndex = 2;
        if (clng == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindDouble(_argIndex, clng);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfIsSunRiseReminder = _cursor.getColumnIndexOrThrow("isSunRiseReminder");
            final int _cursorIndexOfIsSunSetReminder = _cursor.getColumnIndexOrThrow("isSunSetReminder");
            final int _cursorIndexOfIsDoneSelection = _cursor.getColumnIndexOrThrow("isDoneSelection");
            final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocationOptionState = _cursor.getColumnIndexOrThrow("locationOptionState");
            final int _cursorIndexOfLocationAddress = _cursor.getColumnIndexOrThrow("locationAddress");
            final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
            final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
            final int _cursorIndexOfReminderId = _cursor.getColumnIndexOrThrow("reminderId");
            final int _cursorIndexOfIsLightTheme = _cursor.getColumnIndexOrThrow("isLightTheme");
            final int _cursorIndexOfIsDarkTheme = _cursor.getColumnIndexOrThrow("isDarkTheme");
            final int _cursorIndexOfSunRiseTime = _cursor.getColumnIndexOrThrow("sunRiseTime");
            final int _cursorIndexOfSunSetTime = _cursor.getColumnIndexOrThrow("sunSetTime");
            final int _cursorIndexOfRemindMeTo = _cursor.getColumnIndexOrThrow("remindMeTo");
            final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timezone");
            final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country");
            final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
            // Presized from the cursor count; zero matches produce an empty, non-null list.
            final List<LocationDetail> _result = new ArrayList<LocationDetail>(_cursor.getCount());
            // Each matching row becomes a separate entity, so two rows at the same coordinates
            // yield two list items.
            while (_cursor.moveToNext()) {
                final LocationDetail _item;
                _item = new LocationDetail();
                final boolean _tmpIsSunRiseReminder;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSunRiseReminder);
                _tmpIsSunRiseReminder = _tmp != 0;
                _item.isSunRiseReminder = _tmpIsSunRiseReminder;
                final boolean _tmpIsSunSetReminder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSunSetReminder);
                _tmpIsSunSetReminder = _tmp_1 != 0;
                _item.isSunSetReminder = _tmpIsSunSetReminder;
                final boolean _tmpIsDoneSelection;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDoneSelection);
                _tmpIsDoneSelection = _tmp_2 != 0;
                _item.isDoneSelection = _tmpIsDoneSelection;
                final long _tmpSnoozeTime;
                _tmpSnoozeTime = _cursor.getLong(_cursorIndexOfSnoozeTime);
                _item.snoozeTime = _tmpSnoozeTime;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.description = _tmpDescription;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpLocationOptionState;
                _tmpLocationOptionState = _cursor.getString(_cursorIndexOfLocationOptionState);
                _item.setLocationOptionState(_tmpLocationOptionState);
                final String _tmpLocationAddress;
                _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                _item.setLocationAddress(_tmpLocationAddress);
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                _item.setLat(_tmpLat);
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                    _tmpLng = null;
                } else {
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                _item.setLng(_tmpLng);
                final int _tmpReminderId;
                _tmpReminderId = _cursor.getInt(_cursorIndexOfReminderId);
                _item.setReminderId(_tmpReminderId);
                final boolean _tmpIsLightTheme;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLightTheme);
                _tmpIsLightTheme = _tmp_3 != 0;
                _item.setLightTheme(_tmpIsLightTheme);
                final boolean _tmpIsDarkTheme;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDarkTheme);
                _tmpIsDarkTheme = _tmp_4 != 0;
                _item.setDarkTheme(_tmpIsDarkTheme);
                final int _tmpSunRiseTime;
                _tmpSunRiseTime = _cursor.getInt(_cursorIndexOfSunRiseTime);
                _item.setSunRiseTime(_tmpSunRiseTime);
                final int _tmpSunSetTime;
                _tmpSunSetTime = _cursor.getInt(_cursorIndexOfSunSetTime);
                _item.setSunSetTime(_tmpSunSetTime);
                final String _tmpRemindMeTo;
                _tmpRemindMeTo = _cursor.getString(_cursorIndexOfRemindMeTo);
                _item.setRemindMeTo(_tmpRemindMeTo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                _item.setTimeZone(_tmpTimeZone);
                final String _tmpCountryName;
                _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                _item.setCountryName(_tmpCountryName);
                final boolean _tmpIsSelected;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_5 != 0;
                _item.setSelected(_tmpIsSelected);
                _result.add(_item);
            }
            // A new list is returned on each call; modifying it does not affect stored rows.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Performs the same id-based delete as delete, through the same adapter and the same
     * transaction sequence.
     */
    @Override
    public void deleteData(final LocationDetail locationDetail) {
        __db.beginTransaction();
        try {
            // Only the entity's id is bound; the other fields have no influence on which row is
            // removed.
            __deletionAdapterOfLocationDetail.handle(locationDetail);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Looks up by the reminderId column, not by id, so the argument must be a reminder id. Returns
     * the first match or null.
     */
    @Override
    public LocationDetail getlocationFromId(final int id) {
        // Filters reminderId = ?, the column filled from getReminderId on insert and update.
        final String _sql = "SELECT  * FROM locationdetail where reminderId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int parameter is bound as a long; for example 9 finds a row whose reminderId is 9,
        // whatever its id.
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfIsSunRiseReminder = _cursor.getColumnIndexOrThrow("isSunRiseReminder");
            final int _cursorIndexOfIsSunSetReminder = _cursor.getColumnIndexOrThrow("isSunSetReminder");
            final int _cursorIndexOfIsDoneSelection = _cursor.getColumnIndexOrThrow("isDoneSelection");
            final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocationOptionState = _cursor.getColumnIndexOrThrow("locationOptionState");
            final int _cursorIndexOfLocationAddress = _cursor.getColumnIndexOrThrow("locationAddress");
            final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
            final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
            final int _cursorIndexOfReminderId = _cursor.getColumnIndexOrThrow("reminderId");
            final int _cursorIndexOfIsLightTheme = _cursor.getColumnIndexOrThrow("isLightTheme");
            final int _cursorIndexOfIsDarkTheme = _cursor.getColumnIndexOrThrow("isDarkTheme");
            final int _cursorIndexOfSunRiseTime = _cursor.getColumnIndexOrThrow("sunRiseTime");
            final int _cursorIndexOfSunSetTime = _cursor.getColumnIndexOrThrow("sunSetTime");
            final int _cursorIndexOfRemindMeTo = _cursor.getColumnIndexOrThrow("remindMeTo");
            final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timezone");
            final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country");
            final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
            final LocationDetail _result;
            // If several rows share the reminderId, only the first returned by the query is
            // mapped.
            if (_cursor.moveToFirst()) {
                _result = new LocationDetail();
                final boolean _tmpIsSunRiseReminder;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSunRiseReminder);
                _tmpIsSunRiseReminder = _tmp != 0;
                _result.isSunRiseReminder = _tmpIsSunRiseReminder;
                final boolean _tmpIsSunSetReminder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSunSetReminder);
                _tmpIsSunSetReminder = _tmp_1 != 0;
                _result.isSunSetReminder = _tmpIsSunSetReminder;
                final boolean _tmpIsDoneSelection;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDoneSelection);
                _tmpIsDoneSelection = _tmp_2 != 0;
                _result.isDoneSelection = _tmpIsDoneSelection;
                final long _tmpSnoozeTime;
                _tmpSnoozeTime = _cursor.getLong(_cursorIndexOfSnoozeTime);
                _result.snoozeTime = _tmpSnoozeTime;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.description = _tmpDescription;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpLocationOptionState;
                _tmpLocationOptionState = _cursor.getString(_cursorIndexOfLocationOptionState);
                _result.setLocationOptionState(_tmpLocationOptionState);
                final String _tmpLocationAddress;
                _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                _result.setLocationAddress(_tmpLocationAddress);
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                _result.setLat(_tmpLat);
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                    _tmpLng = null;
                } else {
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                _result.setLng(_tmpLng);
                final int _tmpReminderId;
                _tmpReminderId = _cursor.getInt(_cursorIndexOfReminderId);
                _result.setReminderId(_tmpReminderId);
                final boolean _tmpIsLightTheme;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLightTheme);
                _tmpIsLightTheme = _tmp_3 != 0;
                _result.setLightTheme(_tmpIsLightTheme);
                final boolean _tmpIsDarkTheme;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDarkTheme);
                _tmpIsDarkTheme = _tmp_4 != 0;
                _result.setDarkTheme(_tmpIsDarkTheme);
                final int _tmpSunRiseTime;
                _tmpSunRiseTime = _cursor.getInt(_cursorIndexOfSunRiseTime);
                _result.setSunRiseTime(_tmpSunRiseTime);
                final int _tmpSunSetTime;
                _tmpSunSetTime = _cursor.getInt(_cursorIndexOfSunSetTime);
                _result.setSunSetTime(_tmpSunSetTime);
                final String _tmpRemindMeTo;
                _tmpRemindMeTo = _cursor.getString(_cursorIndexOfRemindMeTo);
                _result.setRemindMeTo(_tmpRemindMeTo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                _result.setTimeZone(_tmpTimeZone);
                final String _tmpCountryName;
                _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                _result.setCountryName(_tmpCountryName);
                final boolean _tmpIsSelected;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_5 != 0;
                _result.setSelected(_tmpIsSelected);
            } else {
                // No row with that reminderId gives null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Single-row form of getAllCityViseListData: the same query and bindings, but only the first
     * matching row is mapped, and null is returned when none matches.
     */
    @Override
    public LocationDetail getAllCityViseData(final Double clat, final Double clng) {
        final String _sql = "SELECT  * FROM locationdetail where lat = ? and lng=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null latitude binds NULL, so the lookup then returns null whatever the longitude.
        if (clat == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindDouble(_argIndex, clat);
        }
        _argIndex = 2;
        if (clng == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindDouble(_argIndex, clng);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfIsSunRiseReminder = _cursor.getColumnIndexOrThrow("isSunRiseReminder");
            final int _cursorIndexOfIsSunSetReminder = _cursor.getColumnIndexOrThrow("isSunSetReminder");
            final int _cursorIndexOfIsDoneSelection = _cursor.getColumnIndexOrThrow("isDoneSelection");
            final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocationOptionState = _cursor.getColumnIndexOrThrow("locationOptionState");
            final int _cursorIndexOfLocationAddress = _cursor.getColumnIndexOrThrow("locationAddress");
            final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
            final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
            final int _cursorIndexOfReminderId = _cursor.getColumnIndexOrThrow("reminderId");
            final int _cursorIndexOfIsLightTheme = _cursor.getColumnIndexOrThrow("isLightTheme");
            final int _cursorIndexOfIsDarkTheme = _cursor.getColumnIndexOrThrow("isDarkTheme");
            final int _cursorIndexOfSunRiseTime = _cursor.getColumnIndexOrThrow("sunRiseTime");
            final int _cursorIndexOfSunSetTime = _cursor.getColumnIndexOrThrow("sunSetTime");
            final int _cursorIndexOfRemindMeTo = _cursor.getColumnIndexOrThrow("remindMeTo");
            final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timezone");
            final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country");
            final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
            final LocationDetail _result;
            // Only the first row matching both coordinates is mapped; any further matches are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new LocationDetail();
                final boolean _tmpIsSunRiseReminder;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSunRiseReminder);
                _tmpIsSunRiseReminder = _tmp != 0;
                _result.isSunRiseReminder = _tmpIsSunRiseReminder;
                final boolean _tmpIsSunSetReminder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSunSetReminder);
                _tmpIsSunSetReminder = _tmp_1 != 0;
                _result.isSunSetReminder = _tmpIsSunSetReminder;
                final boolean _tmpIsDoneSelection;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDoneSelection);
                _tmpIsDoneSelection = _tmp_2 != 0;
                _result.isDoneSelection = _tmpIsDoneSelection;
                final long _tmpSnoozeTime;
                _tmpSnoozeTime = _cursor.getLong(_cursorIndexOfSnoozeTime);
                _result.snoozeTime = _tmpSnoozeTime;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.description = _tmpDescription;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpLocationOptionState;
                _tmpLocationOptionState = _cursor.getString(_cursorIndexOfLocationOptionState);
                _result.setLocationOptionState(_tmpLocationOptionState);
                final String _tmpLocationAddress;
                _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                _result.setLocationAddress(_tmpLocationAddress);
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                _result.setLat(_tmpLat);
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                    _tmpLng = null;
                } else {
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                _result.setLng(_tmpLng);
                final int _tmpReminderId;
                _tmpReminderId = _cursor.getInt(_cursorIndexOfReminderId);
                _result.setReminderId(_tmpReminderId);
                final boolean _tmpIsLightTheme;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLightTheme);
                _tmpIsLightTheme = _tmp_3 != 0;
                _result.setLightTheme(_tmpIsLightTheme);
                final boolean _tmpIsDarkTheme;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDarkTheme);
                _tmpIsDarkTheme = _tmp_4 != 0;
                _result.setDarkTheme(_tmpIsDarkTheme);
                final int _tmpSunRiseTime;
                _tmpSunRiseTime = _cursor.getInt(_cursorIndexOfSunRiseTime);
                _result.setSunRiseTime(_tmpSunRiseTime);
                final int _tmpSunSetTime;
                _tmpSunSetTime = _cursor.getInt(_cursorIndexOfSunSetTime);
                _result.setSunSetTime(_tmpSunSetTime);
                final String _tmpRemindMeTo;
                _tmpRemindMeTo = _cursor.getString(_cursorIndexOfRemindMeTo);
                _result.setRemindMeTo(_tmpRemindMeTo);
                final String _tmpTimeZone;
                _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                _result.setTimeZone(_tmpTimeZone);
                final String _tmpCountryName;
                _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                _result.setCountryName(_tmpCountryName);
                final boolean _tmpIsSelected;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_5 != 0;
                _result.setSelected(_tmpIsSelected);
            } else {
                // No row at these exact coordinates yields null instead of an empty entity.
                _result = null;
            }
            return _result;
        } finally {
            // Closed in finally so the cursor never outlives the call, even if a column lookup
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
