/*
 * Names the "ezAlarm" database and creates its one alarm table the first time the database is
 * opened. The version is 1, and onUpgrade has an empty body.
 */
package app.alarm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// DB헬퍼 생성
class AlarmDbHelper extends SQLiteOpenHelper {

	static final String DATABASE_NAME = "ezAlarm";
	static final int DBVersion = 1;

	public AlarmDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DBVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id autoincrement supplies the row id that AlarmDao.insertAlarm returns, and the other
		// columns match the keys that AlarmDao puts in ContentValues.
		String sql = "create table alarm (_id integer primary key autoincrement, "
				+ "onoff integer, "
				+ "gbn integer, "
				+ "apday integer, "
				+ "year integer, "
				+ "month integer, "
				+ "date integer, "
				+ "hour integer, "
				+ "minute integer, "
				+ "vibrate integer, "
				+ "disp text, ring text);";

		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
