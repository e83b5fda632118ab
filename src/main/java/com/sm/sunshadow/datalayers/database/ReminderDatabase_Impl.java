/*
 * Concrete ReminderDatabase that Room instantiates: it builds the SQLite open helper, the
 * invalidation tracker and the two DAOs behind the abstract methods. createOpenHelper wraps a
 * delegate that creates the ReminderData and LocationDetail tables plus Room's metadata table,
 * drops the two entity tables, and forwards create and open events to registered callbacks. The
 * delegate also compares each table's real shape with the expected columns and throws on a
 * mismatch. The version 1 and the two hash strings handed to RoomOpenHelper are checked against
 * the stored metadata when the file opens. DAOs are created lazily, once per database, and reused
 * by every later call.
 */
package com.sm.sunshadow.datalayers.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.dao.LocationDao_Impl;
import com.sm.sunshadow.datalayers.database.dao.ReminderDao;
import com.sm.sunshadow.datalayers.database.dao.ReminderDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class ReminderDatabase_Impl extends ReminderDatabase {
  /**
   * Volatile so that a DAO published inside the synchronized block is seen fully built by threads
   * taking the unlocked fast path in locationDao and reminderDao.
   */
  private volatile LocationDao _locationDao;

  private volatile ReminderDao _reminderDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1; the two strings after the delegate are the identity
    // hashes RoomOpenHelper compares with the one stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The id primary key autoincrements. The NOT NULL columns here must line up with the
        // notNull flags in validateMigration, or validation of a file created by this SQL would
        // fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReminderData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remindMeTo` TEXT, `type` INTEGER NOT NULL, `createdDate` TEXT, `soundType` INTEGER NOT NULL, `sound` TEXT, `time` INTEGER NOT NULL, `snoozeTime` INTEGER NOT NULL, `date` INTEGER NOT NULL, `repeatingState` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `label` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `description` TEXT, `contactName` TEXT, `contactNumber` TEXT, `recordedPath` TEXT, `isSelected` INTEGER NOT NULL)");
        // The column order differs from validateMigration's list. That does not matter, because
        // the expected columns are kept in a map keyed by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationDetail` (`isSunRiseReminder` INTEGER NOT NULL, `isSunSetReminder` INTEGER NOT NULL, `isDoneSelection` INTEGER NOT NULL, `snoozeTime` INTEGER NOT NULL, `description` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationOptionState` TEXT, `locationAddress` TEXT, `lat` REAL, `lng` REAL, `reminderId` INTEGER NOT NULL, `isLightTheme` INTEGER NOT NULL, `isDarkTheme` INTEGER NOT NULL, `sunRiseTime` INTEGER NOT NULL, `sunSetTime` INTEGER NOT NULL, `remindMeTo` TEXT, `timezone` TEXT, `country` TEXT, `isSelected` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single metadata row even if this runs again; the stored hash
        // is the same string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9e55a966688bac50e4ae7fd8e8cf734a\")");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `ReminderData`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationDetail`");
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mCallbacks may be null, in which case nothing is forwarded; the index loop reads the
        // size once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker is set up on it before any
        // callback runs, so callbacks only see an initialised tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Nineteen expected columns, matching the 19 put below. Each Column takes a name, SQL
        // type, notNull flag and primary-key position, where 1 marks id as the sole key column and
        // 0 means not in the key. For example, remindMeTo is TEXT with notNull false, matching its
        // nullable declaration in createAllTables.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsReminderData = new HashMap<String, androidx.room.util.TableInfo.Column>(19);
        _columnsReminderData.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReminderData.put("remindMeTo", new androidx.room.util.TableInfo.Column("remindMeTo", "TEXT", false, 0));
        _columnsReminderData.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0));
        _columnsReminderData.put("createdDate", new androidx.room.util.TableInfo.Column("createdDate", "TEXT", false, 0));
        _columnsReminderData.put("soundType", new androidx.room.util.TableInfo.Column("soundType", "INTEGER", true, 0));
        _columnsReminderData.put("sound", new androidx.room.util.TableInfo.Column("sound", "TEXT", false, 0));
        _columnsReminderData.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0));
        _columnsReminderData.put("snoozeTime", new androidx.room.util.TableInfo.Column("snoozeTime", "INTEGER", true, 0));
        _columnsReminderData.put("date", new androidx.room.util.TableInfo.Column("date", "INTEGER", true, 0));
        _columnsReminderData.put("repeatingState", new androidx.room.util.TableInfo.Column("repeatingState", "INTEGER", true, 0));
        _columnsReminderData.put("latitude", new androidx.room.util.TableInfo.Column("latitude", "REAL", false, 0));
        _columnsReminderData.put("longitude", new androidx.room.util.TableInfo.Column("longitude", "REAL", false, 0));
        _columnsReminderData.put("label", new androidx.room.util.TableInfo.Column("label", "INTEGER", true, 0));
        _columnsReminderData.put("itemType", new androidx.room.util.TableInfo.Column("itemType", "INTEGER", true, 0));
        _columnsReminderData.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0));
        _columnsReminderData.put("contactName", new androidx.room.util.TableInfo.Column("contactName", "TEXT", false, 0));
        _columnsReminderData.put("contactNumber", new androidx.room.util.TableInfo.Column("contactNumber", "TEXT", false, 0));
        _columnsReminderData.put("recordedPath", new androidx.room.util.TableInfo.Column("recordedPath", "TEXT", false, 0));
        _columnsReminderData.put("isSelected", new androidx.room.util.TableInfo.Column("isSelected", "INTEGER", true, 0));
        // Both sets are empty: the expected table declares no foreign keys and no indices.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysReminderData = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesReminderData = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoReminderData = new androidx.room.util.TableInfo("ReminderData", _columnsReminderData, _foreignKeysReminderData, _indicesReminderData);
        // Reads the columns, keys and indices that the open file actually has for this table.
        final androidx.room.util.TableInfo _existingReminderData = androidx.room.util.TableInfo.read(_db, "ReminderData");
        // Any difference, such as a changed type, changed nullability or missing column, aborts
        // opening with both descriptions in the message.
        if (! _infoReminderData.equals(_existingReminderData)) {
          throw new IllegalStateException("Migration didn't properly handle ReminderData(com.sm.sunshadow.datalayers.database.model.ReminderData).\n"
                  + " Expected:\n" + _infoReminderData + "\n"
                  + " Found:\n" + _existingReminderData);
        }
        // Same check for LocationDetail, again with 19 columns and id as the only primary-key
        // column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLocationDetail = new HashMap<String, androidx.room.util.TableInfo.Column>(19);
        _columnsLocationDetail.put("isSunRiseReminder", new androidx.room.util.TableInfo.Column("isSunRiseReminder", "INTEGER", true, 0));
        _columnsLocationDetail.put("isSunSetReminder", new androidx.room.util.TableInfo.Column("isSunSetReminder", "INTEGER", true, 0));
        _columnsLocationDetail.put("isDoneSelection", new androidx.room.util.TableInfo.Column("isDoneSelection", "INTEGER", true, 0));
        _columnsLocationDetail.put("snoozeTime", new androidx.room.util.TableInfo.Column("snoozeTime", "INTEGER", true, 0));
        _columnsLocationDetail.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0));
        _columnsLocationDetail.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocationDetail.put("locationOptionState", new androidx.room.util.TableInfo.Column("locationOptionState", "TEXT", false, 0));
        _columnsLocationDetail.put("locationAddress", new androidx.room.util.TableInfo.Column("locationAddress", "TEXT", false, 0));
        _columnsLocationDetail.put("lat", new androidx.room.util.TableInfo.Column("lat", "REAL", false, 0));
        _columnsLocationDetail.put("lng", new androidx.room.util.TableInfo.Column("lng", "REAL", false, 0));
        _columnsLocationDetail.put("reminderId", new androidx.room.util.TableInfo.Column("reminderId", "INTEGER", true, 0));
        _columnsLocationDetail.put("isLightTheme", new androidx.room.util.TableInfo.Column("isLightTheme", "INTEGER", true, 0));
        _columnsLocationDetail.put("isDarkTheme", new androidx.room.util.TableInfo.Column("isDarkTheme", "INTEGER", true, 0));
        _columnsLocationDetail.put("sunRiseTime", new androidx.room.util.TableInfo.Column("sunRiseTime", "INTEGER", true, 0));
        _columnsLocationDetail.put("sunSetTime", new androidx.room.util.TableInfo.Column("sunSetTime", "INTEGER", true, 0));
        _columnsLocationDetail.put("remindMeTo", new androidx.room.util.TableInfo.Column("remindMeTo", "TEXT", false, 0));
        _columnsLocationDetail.put("timezone", new androidx.room.util.TableInfo.Column("timezone", "TEXT", false, 0));
        _columnsLocationDetail.put("country", new androidx.room.util.TableInfo.Column("country", "TEXT", false, 0));
        _columnsLocationDetail.put("isSelected", new androidx.room.util.TableInfo.Column("isSelected", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysLocationDetail = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesLocationDetail = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoLocationDetail = new androidx.room.util.TableInfo("LocationDetail", _columnsLocationDetail, _foreignKeysLocationDetail, _indicesLocationDetail);
        final androidx.room.util.TableInfo _existingLocationDetail = androidx.room.util.TableInfo.read(_db, "LocationDetail");
        if (! _infoLocationDetail.equals(_existingLocationDetail)) {
          throw new IllegalStateException("Migration didn't properly handle LocationDetail(com.sm.sunshadow.datalayers.database.model.LocationDetail).\n"
                  + " Expected:\n" + _infoLocationDetail + "\n"
                  + " Found:\n" + _existingLocationDetail);
        }
      }
    }, "9e55a966688bac50e4ae7fd8e8cf734a", "67fc43a5521d086fbe38428e324b6b4e");
    // Passes the database name and the RoomOpenHelper callback to the configured factory; the
    // helper it returns drives the delegate's create and open steps when the file is opened.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks both tables by name, so observers of either table are notified after writes to it.
    return new InvalidationTracker(this, "ReminderData","LocationDetail");
  }

  @Override
  public void clearAllTables() {
    // Room returns from this check early when main-thread queries are allowed, as
    // ReminderDatabase's builder sets; otherwise a main-thread call throws.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction: if either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ReminderData`");
      _db.execSQL("DELETE FROM `LocationDetail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages to the main file,
      // then VACUUM reclaims the freed space. VACUUM is skipped while an outer transaction is
      // still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    // Double-checked creation: the unlocked read serves the common case, and the recheck under the
    // lock keeps concurrent first calls from building two DAOs.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    // Same lazy, locked creation as locationDao, here for the reminder DAO.
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }
}
