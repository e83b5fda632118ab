/*
 * Stores and reads ReminderData rows in a SQLite table through Room. Three adapters are built once
 * in the constructor and turn an object's fields into bound statement arguments for insert, update
 * and delete, and each of those writes runs inside its own transaction. Each read method takes a
 * pooled query, binds any arguments and runs it on the shared RoomDatabase. It then copies each
 * cursor row field by field into a new ReminderData and closes the cursor and releases the query
 * in a finally block. Single-row lookups give null, false or 0 when nothing matches, while list
 * lookups give an empty list. Column names in the SQL, the bind positions and the cursor reads
 * must all stay in step with one another and with the fields of ReminderData.
 */
package com.sm.sunshadow.datalayers.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.sm.sunshadow.datalayers.database.model.ReminderData;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds no state beyond the database handle and the three write adapters, so one
 * instance can serve repeated calls; every read builds its own query and cursor and frees them
 * before returning.
 */
@SuppressWarnings("unchecked")
public final class ReminderDao_Impl implements ReminderDao {
  /**
   * Shared by every method: the writes open transactions on it and the reads run their queries
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once; the adapter compiles the text from createQuery and calls bind for each object
   * before running the statement.
   */
  private final EntityInsertionAdapter<ReminderData> __insertionAdapterOfReminderData;

  /**
   * Deletes match on id alone, so only the id of the passed object matters.
   */
  private final EntityDeletionOrUpdateAdapter<ReminderData> __deletionAdapterOfReminderData;

  /**
   * Rewrites every column of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<ReminderData> __updateAdapterOfReminderData;

  /**
   * The constructor only creates the adapters; no SQL runs until one of the write methods is
   * called.
   */
  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminderData = new EntityInsertionAdapter<ReminderData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint violation fail the statement with an exception
        // instead of replacing a row. nullif(?, 0) turns a bound id of 0 into NULL, so an object
        // whose id was left at 0 is not written with the literal 0, while any other id is written
        // as given. The order of the 19 column names fixes the positions that bind fills.
        return "INSERT OR ABORT INTO `ReminderData`(`id`,`remindMeTo`,`type`,`createdDate`,`soundType`,`sound`,`time`,`snoozeTime`,`date`,`repeatingState`,`latitude`,`longitude`,`label`,`itemType`,`description`,`contactName`,`contactNumber`,`recordedPath`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderData value) {
        // The id is bound as a number even when it is 0; the SQL, not this code, turns 0 into
        // NULL.
        stmt.bindLong(1, value.id);
        // Nullable text fields are bound as SQL NULL when absent because bindString does not
        // accept a null string.
        if (value.remindMeTo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.remindMeTo);
        }
        // Primitive numeric fields cannot be null, so they are bound directly with no check.
        stmt.bindLong(3, value.type);
        if (value.createdDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.createdDate);
        }
        stmt.bindLong(5, value.soundType);
        if (value.sound == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sound);
        }
        // time, snoozeTime and date are bound as 64-bit integers and read back with getLong, so
        // values beyond the int range keep their full value.
        stmt.bindLong(7, value.time);
        stmt.bindLong(8, value.snoozeTime);
        stmt.bindLong(9, value.date);
        stmt.bindLong(10, value.repeatingState);
        // latitude and longitude are boxed Doubles, so a missing coordinate is stored as NULL
        // rather than 0.0, and the readers below restore it as null.
        if (value.latitude == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.longitude);
        }
        stmt.bindLong(13, value.label);
        stmt.bindLong(14, value.itemType);
        if (value.description == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.description);
        }
        if (value.contactName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.contactName);
        }
        if (value.contactNumber == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.contactNumber);
        }
        if (value.recordedPath == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.recordedPath);
        }
        // The flag is stored as an integer, 1 for true and 0 for false; the readers treat any
        // non-zero value as true.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(19, _tmp);
      }
    };
    this.__deletionAdapterOfReminderData = new EntityDeletionOrUpdateAdapter<ReminderData>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row; if no row has that id, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `ReminderData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderData value) {
        // The single placeholder gets the object's id, and every other field of the object is
        // ignored.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfReminderData = new EntityDeletionOrUpdateAdapter<ReminderData>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes id, but with the same value used in the WHERE clause, so the
        // row keeps its key. UPDATE OR ABORT throws on a constraint violation. When no row has the
        // id, nothing changes and no error occurs.
        return "UPDATE OR ABORT `ReminderData` SET `id` = ?,`remindMeTo` = ?,`type` = ?,`createdDate` = ?,`soundType` = ?,`sound` = ?,`time` = ?,`snoozeTime` = ?,`date` = ?,`repeatingState` = ?,`latitude` = ?,`longitude` = ?,`label` = ?,`itemType` = ?,`description` = ?,`contactName` = ?,`contactNumber` = ?,`recordedPath` = ?,`isSelected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderData value) {
        // Positions 1 to 19 mirror the insert binding column for column; unlike insert, an id of 0
        // reaches the table as 0 because this SQL has no nullif.
        stmt.bindLong(1, value.id);
        if (value.remindMeTo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.remindMeTo);
        }
        stmt.bindLong(3, value.type);
        if (value.createdDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.createdDate);
        }
        stmt.bindLong(5, value.soundType);
        if (value.sound == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sound);
        }
        stmt.bindLong(7, value.time);
        stmt.bindLong(8, value.snoozeTime);
        stmt.bindLong(9, value.date);
        stmt.bindLong(10, value.repeatingState);
        if (value.latitude == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.longitude);
        }
        stmt.bindLong(13, value.label);
        stmt.bindLong(14, value.itemType);
        if (value.description == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.description);
        }
        if (value.contactName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.contactName);
        }
        if (value.contactNumber == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.contactNumber);
        }
        if (value.recordedPath == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.recordedPath);
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        // Position 20 fills WHERE id = ?, and taking it from the same value.id as position 1 keeps
        // the key unchanged: an object with id 7 updates the row with id 7 and writes 7 back into
        // its id column.
        stmt.bindLong(20, value.id);
      }
    };
  }

  /**
   * If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
   * block rolls the insert back, so a failed insert leaves no partial change.
   */
  @Override
  public void insert(final ReminderData reminderData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfReminderData.insert(reminderData);
      // Success must be marked after the write and before endTransaction; only then does
      // endTransaction commit instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the write threw, so the transaction is always closed while any
      // exception still reaches the caller.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert; handle returns the number of rows changed, but the count
   * is dropped, so callers cannot tell whether the id matched a row.
   */
  @Override
  public void update(final ReminderData reminderData) {
    __db.beginTransaction();
    try {
      __updateAdapterOfReminderData.handle(reminderData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * As with update, the affected-row count from handle is not returned, so deleting an object
   * whose id is absent passes silently.
   */
  @Override
  public void delete(final ReminderData reminderData) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfReminderData.handle(reminderData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the whole table but returns only one row: the first the cursor reports, or null when the
   * table is empty. With no ORDER BY, SQLite does not promise which row comes first.
   */
  @Override
  public ReminderData getReminderAllData() {
    // SQLite table names ignore case, so reminderData here names the same table as ReminderData in
    // the write statements.
    final String _sql = "SELECT  * FROM reminderData ";
    // acquire takes a query object from Room's shared pool sized for zero arguments; the finally
    // block must release it so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs synchronously on the calling thread; Room rejects calls from the main thread
    // unless the database was built to allow them.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException when a column is missing, so a renamed column fails here
      // instead of reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemindMeTo = _cursor.getColumnIndexOrThrow("remindMeTo");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfSoundType = _cursor.getColumnIndexOrThrow("soundType");
      final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfRepeatingState = _cursor.getColumnIndexOrThrow("repeatingState");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
      final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
      final int _cursorIndexOfRecordedPath = _cursor.getColumnIndexOrThrow("recordedPath");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final ReminderData _result;
      // moveToFirst returns false for an empty result, and that is the only path to a null return.
      if(_cursor.moveToFirst()) {
        _result = new ReminderData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpRemindMeTo;
        _tmpRemindMeTo = _cursor.getString(_cursorIndexOfRemindMeTo);
        _result.remindMeTo = _tmpRemindMeTo;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.type = _tmpType;
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.createdDate = _tmpCreatedDate;
        final int _tmpSoundType;
        _tmpSoundType = _cursor.getInt(_cursorIndexOfSoundType);
        _result.soundType = _tmpSoundType;
        final String _tmpSound;
        _tmpSound = _cursor.getString(_cursorIndexOfSound);
        _result.sound = _tmpSound;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.time = _tmpTime;
        final long _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getLong(_cursorIndexOfSnoozeTime);
        _result.snoozeTime = _tmpSnoozeTime;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result.date = _tmpDate;
        final int _tmpRepeatingState;
        _tmpRepeatingState = _cursor.getInt(_cursorIndexOfRepeatingState);
        _result.repeatingState = _tmpRepeatingState;
        final Double _tmpLatitude;
        // isNull is checked first so a stored NULL coordinate comes back as null rather than a
        // number; the primitive fields get no such check because their Java types cannot hold
        // null.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.latitude = _tmpLatitude;
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.longitude = _tmpLongitude;
        final int _tmpLabel;
        _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
        _result.label = _tmpLabel;
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.itemType = _tmpItemType;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.description = _tmpDescription;
        final String _tmpContactName;
        _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        _result.contactName = _tmpContactName;
        final String _tmpContactNumber;
        _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        _result.contactNumber = _tmpContactNumber;
        final String _tmpRecordedPath;
        _tmpRecordedPath = _cursor.getString(_cursorIndexOfRecordedPath);
        _result.recordedPath = _tmpRecordedPath;
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Any non-zero stored value counts as selected: 1 gives true, 0 gives false.
        _tmpIsSelected = _tmp != 0;
        _result.setSelected(_tmpIsSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement inside finally frees both even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row as a new ReminderData, in whatever order SQLite yields, since the query has
   * no ORDER BY; an empty table gives an empty list, never null.
   */
  @Override
  public List<ReminderData> getAll() {
    final String _sql = "SELECT * FROM  ReminderData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemindMeTo = _cursor.getColumnIndexOrThrow("remindMeTo");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfSoundType = _cursor.getColumnIndexOrThrow("soundType");
      final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfRepeatingState = _cursor.getColumnIndexOrThrow("repeatingState");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
      final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
      final int _cursorIndexOfRecordedPath = _cursor.getColumnIndexOrThrow("recordedPath");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      // The list is sized from getCount up front. The cursor starts before the first row, so
      // moveToNext visits each row exactly once, beginning with the first.
      final List<ReminderData> _result = new ArrayList<ReminderData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReminderData _item;
        _item = new ReminderData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpRemindMeTo;
        _tmpRemindMeTo = _cursor.getString(_cursorIndexOfRemindMeTo);
        _item.remindMeTo = _tmpRemindMeTo;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.createdDate = _tmpCreatedDate;
        final int _tmpSoundType;
        _tmpSoundType = _cursor.getInt(_cursorIndexOfSoundType);
        _item.soundType = _tmpSoundType;
        final String _tmpSound;
        _tmpSound = _cursor.getString(_cursorIndexOfSound);
        _item.sound = _tmpSound;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.time = _tmpTime;
        final long _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getLong(_cursorIndexOfSnoozeTime);
        _item.snoozeTime = _tmpSnoozeTime;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.date = _tmpDate;
        final int _tmpRepeatingState;
        _tmpRepeatingState = _cursor.getInt(_cursorIndexOfRepeatingState);
        _item.repeatingState = _tmpRepeatingState;
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.latitude = _tmpLatitude;
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.longitude = _tmpLongitude;
        final int _tmpLabel;
        _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
        _item.label = _tmpLabel;
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.itemType = _tmpItemType;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmpContactName;
        _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        _item.contactName = _tmpContactName;
        final String _tmpContactNumber;
        _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        _item.contactNumber = _tmpContactNumber;
        final String _tmpRecordedPath;
        _tmpRecordedPath = _cursor.getString(_cursorIndexOfRecordedPath);
        _item.recordedPath = _tmpRecordedPath;
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        // Each row gets its own object, so changing one returned item does not affect the others.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Collects each distinct createdDate value once, in descending order of the stored values; an
   * empty table gives an empty list.
   */
  @Override
  public List<String> getAllDate() {
    // When the values are text, DESC compares them character by character, so the result is newest
    // first only if dates are written in a form whose characters sort that way. DISTINCT keeps at
    // most one NULL, and SQLite orders NULL lowest, so a NULL date, if present, comes last.
    final String _sql = "SELECT DISTINCT createdDate  FROM reminderData ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only selected column; getString gives null for a NULL date, so the list
        // may end with one null entry.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the reminders whose createdDate exactly equals the argument, highest id first, or an
   * empty list when none match.
   */
  @Override
  public List<ReminderData> getDateWiseReminder(final String createdDate) {
    // Matching is exact text equality, so a date written in any other format than the stored one
    // matches nothing.
    final String _sql = "Select * from ReminderData where createdDate =? Order By id Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and = NULL is never true in SQL, so a null date always
    // yields an empty list, even when some rows have no createdDate.
    if (createdDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdDate);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemindMeTo = _cursor.getColumnIndexOrThrow("remindMeTo");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfSoundType = _cursor.getColumnIndexOrThrow("soundType");
      final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfRepeatingState = _cursor.getColumnIndexOrThrow("repeatingState");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
      final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
      final int _cursorIndexOfRecordedPath = _cursor.getColumnIndexOrThrow("recordedPath");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final List<ReminderData> _result = new ArrayList<ReminderData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReminderData _item;
        _item = new ReminderData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpRemindMeTo;
        _tmpRemindMeTo = _cursor.getString(_cursorIndexOfRemindMeTo);
        _item.remindMeTo = _tmpRemindMeTo;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.createdDate = _tmpCreatedDate;
        final int _tmpSoundType;
        _tmpSoundType = _cursor.getInt(_cursorIndexOfSoundType);
        _item.soundType = _tmpSoundType;
        final String _tmpSound;
        _tmpSound = _cursor.getString(_cursorIndexOfSound);
        _item.sound = _tmpSound;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.time = _tmpTime;
        final long _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getLong(_cursorIndexOfSnoozeTime);
        _item.snoozeTime = _tmpSnoozeTime;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.date = _tmpDate;
        final int _tmpRepeatingState;
        _tmpRepeatingState = _cursor.getInt(_cursorIndexOfRepeatingState);
        _item.repeatingState = _tmpRepeatingState;
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.latitude = _tmpLatitude;
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.longitude = _tmpLongitude;
        final int _tmpLabel;
        _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
        _item.label = _tmpLabel;
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.itemType = _tmpItemType;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmpContactName;
        _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        _item.contactName = _tmpContactName;
        final String _tmpContactNumber;
        _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        _item.contactNumber = _tmpContactNumber;
        final String _tmpRecordedPath;
        _tmpRecordedPath = _cursor.getString(_cursorIndexOfRecordedPath);
        _item.recordedPath = _tmpRecordedPath;
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one reminder by id and returns null when no row has that id.
   */
  @Override
  public ReminderData getReminderData(final int id) {
    final String _sql = "SELECT  * FROM reminderData where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a 64-bit integer, which holds every int value unchanged.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemindMeTo = _cursor.getColumnIndexOrThrow("remindMeTo");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfSoundType = _cursor.getColumnIndexOrThrow("soundType");
      final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfRepeatingState = _cursor.getColumnIndexOrThrow("repeatingState");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
      final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
      final int _cursorIndexOfRecordedPath = _cursor.getColumnIndexOrThrow("recordedPath");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final ReminderData _result;
      // Only the first matching row is read; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ReminderData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpRemindMeTo;
        _tmpRemindMeTo = _cursor.getString(_cursorIndexOfRemindMeTo);
        _result.remindMeTo = _tmpRemindMeTo;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.type = _tmpType;
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.createdDate = _tmpCreatedDate;
        final int _tmpSoundType;
        _tmpSoundType = _cursor.getInt(_cursorIndexOfSoundType);
        _result.soundType = _tmpSoundType;
        final String _tmpSound;
        _tmpSound = _cursor.getString(_cursorIndexOfSound);
        _result.sound = _tmpSound;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.time = _tmpTime;
        final long _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getLong(_cursorIndexOfSnoozeTime);
        _result.snoozeTime = _tmpSnoozeTime;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result.date = _tmpDate;
        final int _tmpRepeatingState;
        _tmpRepeatingState = _cursor.getInt(_cursorIndexOfRepeatingState);
        _result.repeatingState = _tmpRepeatingState;
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.latitude = _tmpLatitude;
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.longitude = _tmpLongitude;
        final int _tmpLabel;
        _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
        _result.label = _tmpLabel;
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.itemType = _tmpItemType;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.description = _tmpDescription;
        final String _tmpContactName;
        _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        _result.contactName = _tmpContactName;
        final String _tmpContactNumber;
        _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        _result.contactNumber = _tmpContactNumber;
        final String _tmpRecordedPath;
        _tmpRecordedPath = _cursor.getString(_cursorIndexOfRecordedPath);
        _result.recordedPath = _tmpRecordedPath;
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _result.setSelected(_tmpIsSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports whether at least one row has exactly this remindMeTo text.
   */
  @Override
  public boolean isTitleExist(final String remindMeTo) {
    final String _sql = "SELECT remindMeTo FROM reminderData WHERE remindMeTo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds SQL NULL, which equality never matches, so the answer is false for null
    // even when some rows have no title.
    if (remindMeTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remindMeTo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // Any matching row means the title already exists; the column holds text, not a flag.
      _result = _cursor.moveToFirst();
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the id of a reminder stored with exactly this date and time, or 0 when none matches.
   */
  @Override
  public int getId(final long date, final long time) {
    final String _sql = "SELECT id FROM reminderData WHERE date = ? and time=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments fill the placeholders in SQL order, date first and then time; swapping them would
    // search for a different pair.
    _statement.bindLong(_argIndex, date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Only the first match is used; with several reminders at the same date and time, which id
        // comes back is not fixed because the query has no ORDER BY.
        _result = _cursor.getInt(0);
      } else {
        // 0 stands for not found because a primitive int cannot be null.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first reminder stored at exactly this latitude and longitude, or null when none
   * matches.
   */
  @Override
  public ReminderData getCityWiseReminder(final Double latitude, final Double longitude) {
    // Matching uses exact floating-point equality, so the arguments must equal the stored values
    // exactly; 51.5 and 51.50001 count as different places.
    final String _sql = "SELECT * FROM reminderData WHERE latitude = ? and longitude=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null coordinate binds SQL NULL, which never equals anything, so a null argument always
    // gives a null result, even for rows stored without coordinates.
    if (latitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, latitude);
    }
    _argIndex = 2;
    if (longitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, longitude);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemindMeTo = _cursor.getColumnIndexOrThrow("remindMeTo");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfSoundType = _cursor.getColumnIndexOrThrow("soundType");
      final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfRepeatingState = _cursor.getColumnIndexOrThrow("repeatingState");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
      final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
      final int _cursorIndexOfRecordedPath = _cursor.getColumnIndexOrThrow("recordedPath");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final ReminderData _result;
      // Only the first matching row is mapped; other rows with the same coordinates are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ReminderData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpRemindMeTo;
        _tmpRemindMeTo = _cursor.getString(_cursorIndexOfRemindMeTo);
        _result.remindMeTo = _tmpRemindMeTo;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.type = _tmpType;
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.createdDate = _tmpCreatedDate;
        final int _tmpSoundType;
        _tmpSoundType = _cursor.getInt(_cursorIndexOfSoundType);
        _result.soundType = _tmpSoundType;
        final String _tmpSound;
        _tmpSound = _cursor.getString(_cursorIndexOfSound);
        _result.sound = _tmpSound;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.time = _tmpTime;
        final long _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getLong(_cursorIndexOfSnoozeTime);
        _result.snoozeTime = _tmpSnoozeTime;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result.date = _tmpDate;
        final int _tmpRepeatingState;
        _tmpRepeatingState = _cursor.getInt(_cursorIndexOfRepeatingState);
        _result.repeatingState = _tmpRepeatingState;
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.latitude = _tmpLatitude;
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.longitude = _tmpLongitude;
        final int _tmpLabel;
        _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
        _result.label = _tmpLabel;
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.itemType = _tmpItemType;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.description = _tmpDescription;
        final String _tmpContactName;
        _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        _result.contactName = _tmpContactName;
        final String _tmpContactNumber;
        _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        _result.contactNumber = _tmpContactNumber;
        final String _tmpRecordedPath;
        _tmpRecordedPath = _cursor.getString(_cursorIndexOfRecordedPath);
        _result.recordedPath = _tmpRecordedPath;
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _result.setSelected(_tmpIsSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both the found and the not-found path, and also when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
