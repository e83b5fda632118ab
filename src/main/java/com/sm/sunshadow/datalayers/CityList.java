/*
 * Reads city rows with name, latitude, longitude, country and time zone from a prebuilt SQLite
 * file that ships as an asset under the same name as the database. CopyDataBaseFromAsset writes
 * that asset over the app's database path. Because onCreate and onUpgrade are empty, the CityList
 * table exists only after that copy has run, so the query methods must be called after it. Each
 * query selects all columns and hands its cursor to a mapper that looks columns up by name and
 * fills CityLocationModel objects: one per row, or a single model for a filtered lookup.
 */
package com.sm.sunshadow.datalayers;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.sm.sunshadow.datalayers.model.CityLocationModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class CityList extends SQLiteOpenHelper {


    public static final String TABLE_NAME = "CityList";   //Table name
    private static final String DATABASE_NAME = "allCityAndLocationData.db";
    /**
     * Column names looked up with getColumnIndex; they must match the asset file's schema, since
     * an unknown name gives -1 and the read on that index then throws.
     */
    private static String id = "Id";
    private static String CityName = "CityName";
    private static String CityLat = "CityLat";
    private static String CityLong = "CityLong";
    private static String CountryName = "CountryName";
    private static String TimeZone = "TimeZone";
    private SQLiteDatabase database;
    /**
     * Used to open the asset and to resolve the database path; both the copy and openDataBase
     * depend on it.
     */
    private Context context;

    public CityList(Context context) {
        // Version 1 with empty onCreate and onUpgrade: the helper never writes a schema, so every
        // table comes from the copied file.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Maps every cursor row to a new model, looking up column indexes once before the loop, then
     * closes the cursor. A null or empty cursor gives an empty list. A read error ends the loop and
     * returns the rows read so far.
     */
    private ArrayList<CityLocationModel> getAllData(Cursor cursor) {
        ArrayList<CityLocationModel> cityLocationModels = new ArrayList<>();
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(id);
                    int idCityName = cursor.getColumnIndex(CityName);
                    int idCityLat = cursor.getColumnIndex(CityLat);
                    int idCityLong = cursor.getColumnIndex(CityLong);
                    int idCountryName = cursor.getColumnIndex(CountryName);
                    int idTimeZone = cursor.getColumnIndex(TimeZone);

                    while (!cursor.isAfterLast()) {
                        CityLocationModel cityLocationModel = new CityLocationModel();
                        cityLocationModel.setId(cursor.getInt(idx));
                        cityLocationModel.setCityName(cursor.getString(idCityName));
                        cityLocationModel.setCityLat(cursor.getString(idCityLat));
                        cityLocationModel.setCityLong(cursor.getString(idCityLong));
                        cityLocationModel.setCountryName(cursor.getString(idCountryName));
                        cityLocationModel.setTimeZone(cursor.getString(idTimeZone));


                        cityLocationModels.add(cityLocationModel);

                        // Advancing here is what lets isAfterLast end the loop.
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return cityLocationModels;
    }


    public ArrayList<CityLocationModel> getDataFromDatabase() {
        SQLiteDatabase db = this.getWritableDatabase();
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);

        return getAllData(cursor);
    }


    /**
     * Every row overwrites the same model, so the last matching row wins; the cursor is closed
     * after. With a null or empty cursor, the model is returned without any setter having been
     * called.
     */
    private CityLocationModel getCityWiseData(Cursor cursor) {
        CityLocationModel cityLocationModel = new CityLocationModel();
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(id);
                    int idCityName = cursor.getColumnIndex(CityName);
                    int idCityLat = cursor.getColumnIndex(CityLat);
                    int idCityLong = cursor.getColumnIndex(CityLong);
                    int idCountryName = cursor.getColumnIndex(CountryName);
                    int idTimeZone = cursor.getColumnIndex(TimeZone);

                    while (!cursor.isAfterLast()) {
                        cityLocationModel.setId(cursor.getInt(idx));
                        cityLocationModel.setCityName(cursor.getString(idCityName));
                        cityLocationModel.setCityLat(cursor.getString(idCityLat));
                        cityLocationModel.setCityLong(cursor.getString(idCityLong));
                        cityLocationModel.setCountryName(cursor.getString(idCountryName));
                        cityLocationModel.setTimeZone(cursor.getString(idTimeZone));
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return cityLocationModel;
    }

    public CityLocationModel getCityWiseDataFromDatabase(String cityName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The name is bound as a parameter rather than spliced into the SQL, and String.valueOf
        // turns a null name into the text "null"; the trailing null is the cancellation signal
        // argument.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + CityName + " = ?", new String[]{String.valueOf(cityName)}, null);

        return getCityWiseData(cursor);
    }

    /**
     * Same lookup keyed on country. When several cities share the country, getCityWiseData keeps
     * the last row, so the result is one city rather than a list.
     */
    public CityLocationModel getCountryWiseDataFromDatabase(String countryName) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + CountryName + " = ?", new String[]{String.valueOf(countryName)}, null);

        return getCityWiseData(cursor);
    }


    /**
     * Overwrites the database file with the asset's bytes, creating the parent folder first when
     * it does not yet exist. It must finish before any query, since onCreate adds no table.
     */
    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput;
        myInput = context.getAssets().open(DATABASE_NAME);

        Log.e("sample", "Starting copying");
        File file = context.getDatabasePath(DATABASE_NAME).getParentFile();
        if (!file.exists()) {
            file.mkdirs();
        }
        String outFileName = context.getDatabasePath(DATABASE_NAME).getPath();
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; length bounds each write,
        // so the last partial 1 KB chunk is copied without stale buffer bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        Log.e("sample", "Completed");
        // The output is flushed and closed before the input, so the whole file is written out
        // before a query opens it.
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }


    public void openDataBase() throws SQLException {
        // Opens the file at the same path the copy writes to, creating it if absent, and closes it
        // again: the queries open it through this helper.
        String dbPath = context.getDatabasePath(DATABASE_NAME).getPath();
        SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.CREATE_IF_NECESSARY).close();
    }


    /**
     * Returns the Id column of the first row as text, or an empty string for a null or empty
     * cursor or a read error; the cursor stays open, so its caller closes it.
     */
    private String getItemID(Cursor cursor) {
        String itemId = "";
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(id);
                    cursor.moveToFirst();

                    itemId = cursor.getString(idx);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemId;
    }

    /**
     * Same as getItemID, but for the CityName column of the first row.
     */
    private String getItemDescription(Cursor cursor) {
        String description = "";
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(CityName);
                    cursor.moveToFirst();

                    description = cursor.getString(idx);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return description;
    }
}
