/*
 * Opens the local efiling SQLite database and reads the stored user id back as a map keyed by the
 * column name. On first open it creates a user table with a single text column, id_user.
 */
package com.example.efiling.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public class SQLiteHandler extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "efiling";
	private static final String TABLE_USER = "user";
	private static final String KEY_ID_USER = "id_user";

	public SQLiteHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_USER + "(" + KEY_ID_USER + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Reads the logged in user from the user table
	 */
	public HashMap<String, String> getUserDetails() {
		HashMap<String, String> user = new HashMap<>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_USER, null);
		// Only the first row is read; with no rows the map comes back empty rather than null.
		if (cursor.moveToFirst()) {
			user.put(KEY_ID_USER, cursor.getString(cursor.getColumnIndex(KEY_ID_USER)));
		}
		cursor.close();
		return user;
	}
}
