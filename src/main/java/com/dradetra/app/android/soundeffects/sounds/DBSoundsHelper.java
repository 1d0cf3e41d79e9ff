/*
 * Serves read-only lookups of sound and category rows from an SQLite file shipped in the app's
 * assets. getInstance builds the single helper on first use and calls openDataBase, which copies
 * the asset over the database path and opens that copy read-only. Every query method then reads
 * through that one shared handle. Each query also asks for a column whose name comes from
 * getLanguage, so the localized text it returns follows the device locale. Rows become Category or
 * Sound objects, and cursors are closed before returning.
 */
package com.dradetra.app.android.soundeffects.sounds;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dradetra.app.android.soundeffects.SoundEffects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DBSoundsHelper extends SQLiteOpenHelper {
	private static final String DB_NAME 				= "sounds.db";
	/**
	 * Index 0 is the sounds table and index 1 the category table; the query methods pick by these
	 * indexes.
	 */
	private static final String DB_TABLE_NAME[] 	= {"Sounds", "Category"};
	private static final int DB_VERSION 				= 1;
	/**
	 * Created lazily by getInstance; the queries below depend on it having gone through
	 * openDataBase first.
	 */
	private static DBSoundsHelper INSTANCE 			= null;
	/**
	 * Read-only handle opened in openDataBase; every select method queries through it, so it must
	 * be set before any query runs.
	 */
	private SQLiteDatabase dataBase;
	
	// Columns
	private static final String KEY_ID 				= "id";
	private static final String KEY_CATEGORY			= "category";
	private static final String KEY_NAME 			= "name";
	private static final String KEY_URL 				= "url";
	
	// Translated
	private static final String KEY_EN 				= "en";
	/**
	 * These values are column names in both tables; getLanguage returns one of them as the
	 * localized text column, with KEY_EN as the default.
	 */
	private static final String KEY_FR 				= "fr";
	private static final String KEY_DE 				= "de";
	private static final String KEY_PT 				= "pt";
	private static final String KEY_PT_BR 			= "br";
	private static final String KEY_KO 				= "ko";
	private static final String KEY_RU 				= "ru";
	private static final String KEY_JA 				= "jp";
	private static final String KEY_IT 				= "it";
	private static final String KEY_ES 				= "es";
	private static final String KEY_ZH 				= "cn";

	private DBSoundsHelper(Context context) {		
		super(context, DB_NAME, null, DB_VERSION);	
	}
	
	/**
	 * The first call creates the helper and opens the database, so later calls return a ready
	 * handle without copying again.
	 */
	public static DBSoundsHelper getInstance() {	
		if(INSTANCE == null) {
			INSTANCE = new DBSoundsHelper(SoundEffects.getContext());
			INSTANCE.openDataBase();
		}
		return INSTANCE;
	}
	
	/**
	 * The asset is copied on every call, not only when the file is missing, so the copy under the
	 * database path is always replaced by the packaged version.
	 */
	public void openDataBase() {
		File file = SoundEffects.getContext().getDatabasePath(DB_NAME);
		// The parent directory may not exist on a fresh install, and FileOutputStream fails if it
		// is missing.
		if(!file.exists()) {
			new File(file.getParentFile().getAbsolutePath()).mkdirs();
		}
		
		try {
			copyDatabase(file);
		} catch (IOException e) {
			// An IOException from the copy becomes an unchecked exception, so callers of
			// getInstance see it as a RuntimeException.
			throw new RuntimeException("Error creating source database", e);
		}
		
		// The file is opened directly instead of through getReadableDatabase, so onCreate and
		// onUpgrade are not involved on this path.
		dataBase = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}
	
	/**
	 * Maps the device locale to a column name by its three-letter ISO language code. Portuguese is
	 * further split by country: language "por" with country "BRA" gives "br", and any other
	 * country gives "pt". Codes not listed fall back to "en".
	 */
	private String getLanguage() {
		String ret = KEY_EN;
		String locale = SoundEffects.getContext().getResources().getConfiguration().locale.getISO3Language();
		String localeDetail = SoundEffects.getContext().getResources().getConfiguration().locale.getISO3Country();
		
		if (locale.equals("fra"))
			ret = KEY_FR;
		else if (locale.equals("deu"))
			ret = KEY_DE;
		else if (locale.equals("por"))
			if(localeDetail.equals("BRA"))
				ret = KEY_PT_BR;
			else
				ret = KEY_PT;
		else if (locale.equals("kor"))
			ret = KEY_KO;
		else if (locale.equals("rus"))
			ret = KEY_RU;
		else if (locale.equals("jpn"))
			ret = KEY_JA;
		else if (locale.equals("ita"))
			ret = KEY_IT;
		else if (locale.equals("spa"))
			ret = KEY_ES;
		else if (locale.equals("zho"))
			ret = KEY_ZH;
		
		Log.d("DBSoundsHelper", "Locale = " + locale);
		Log.d("DBSoundsHelper", "Locale = " + localeDetail);
		
		return ret;
	}
	
	/**
	 * Streams the asset into the target file in 1024-byte chunks, and each write uses only the
	 * bytes actually read.
	 */
	private void copyDatabase(File file) throws IOException {
		InputStream is = SoundEffects.getContext().getAssets().open(DB_NAME);
		OutputStream os = new FileOutputStream(file);
		
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = is.read(buffer)) > 0) {
			os.write(buffer, 0, length);
		}
		
		os.flush();
		os.close();
		is.close();
	}
	
	@Override
	public synchronized void close() {
		if(dataBase != null) {
			dataBase.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

	public List<Category> selectAllCategory() {
		// Columns come back in projection order: id, name, then the localized label, which the
		// Category constructor reads by index 0 to 2.
		Cursor cursor = dataBase.query(DB_TABLE_NAME[1], new String[] { KEY_ID, KEY_NAME, getLanguage()	}, null, null, null, null, null);
		List<Category> ret = new ArrayList<Category>();
		
		if (cursor.moveToFirst()) {
			do {
				ret.add(new Category(
					cursor.getInt(0),
					cursor.getString(1),
					cursor.getString(2)
				));
			} while (cursor.moveToNext());
		}
		
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return ret;
	}
	
	public Category selectCategory(int id) {
		// The id is concatenated into the selection string. If several rows match, the loop keeps
		// overwriting ret, so the last row wins; with no match it returns null.
		Cursor cursor = dataBase.query(DB_TABLE_NAME[1], new String[] { KEY_ID, KEY_NAME, getLanguage() }, KEY_ID + "=" + id, null, null, null, null);
		Category ret = null;
		
		if (cursor.moveToFirst()) {
			do {
				ret = new Category(
					cursor.getInt(0),
					cursor.getString(1),
					cursor.getString(2)
				);
			} while (cursor.moveToNext());
		}
		
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return ret;
	}	
	
	public List<Sound> selectCategorySounds(int category) {
		// Returns every sound whose category column equals the given id. Column indexes 0 to 4
		// follow the projection: id, category, name, url, then the localized text. With no match
		// the list is empty, not null.
		Cursor cursor = dataBase.query(DB_TABLE_NAME[0], new String[] { KEY_ID, KEY_CATEGORY, KEY_NAME, KEY_URL, getLanguage() }, KEY_CATEGORY + "=" + category, null, null, null, null);
		List<Sound> ret = new ArrayList<Sound>();
		
		if (cursor.moveToFirst()) {
			do {
				ret.add(new Sound(
					cursor.getInt(0),
					cursor.getInt(1),
					cursor.getString(2),
					cursor.getString(3),
					cursor.getString(4)
				));
			} while (cursor.moveToNext());
		}
		
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return ret;
	}
	
	public Sound selectSoundById(int id) {
		// Only the first matching row is read; null is returned when the id has no row.
		Cursor cursor = dataBase.query(DB_TABLE_NAME[0], new String[] { KEY_ID, KEY_CATEGORY, KEY_NAME, KEY_URL, getLanguage() }, KEY_ID + "=" + id, null, null, null, null);
		Sound ret = null;
		
		if (cursor.moveToFirst()) {
			ret = new Sound(
				cursor.getInt(0),
				cursor.getInt(1),
				cursor.getString(2),
				cursor.getString(3),
				cursor.getString(4)
			);
		}
		
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return ret;
	}
}
