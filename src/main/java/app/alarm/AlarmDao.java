/*
 * Stores, lists, changes and deletes rows of the SQLite "alarm" table through the database that
 * AlarmDbHelper opens. open() must be called before any other method, because it is the only place
 * that sets the helper and db fields. close() releases that database. The insert and update
 * methods write the same eleven alarm columns, and queryAlarms returns every row sorted by its
 * date and time.
 */
package app.alarm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AlarmDao {
	private final Context context;

	private AlarmDbHelper helper;
	/**
	 * Stays null until open() runs, so calling insert, update, delete or query before open()
	 * fails.
	 */
	private SQLiteDatabase db;

	public AlarmDao(Context context) {
		this.context = context;
	}

	// 알람등록
	public String insertAlarm(int onoff, int gbn, int apday, int year,
							  int month, int date, int hour, int minute, int vibrate, String disp,
							  String ring) {
		ContentValues initValues = new ContentValues();

		initValues.put("onoff", onoff);
		initValues.put("gbn", gbn);
		initValues.put("apday", apday);
		initValues.put("year", year);
		initValues.put("month", month);
		initValues.put("date", date);
		initValues.put("hour", hour);
		initValues.put("minute", minute);
		initValues.put("disp", disp);
		initValues.put("ring", ring);
		initValues.put("vibrate", vibrate);

		// SQLiteDatabase.insert returns the new row's _id, or -1 on error, so a failure turns into
		// an empty string and row 7 turns into "7".
		long r = db.insert("alarm", null, initValues);

		if (r < 0) {
			return "";
		} else {
			return Long.toString(r);
		}
	}

	// Close once
	public void close() {
		helper.close();
	}

	// 알람삭제
	public void deleteAlarm(String rowId) {
		String where = "_id = ?";

		// The id is bound as a query argument, so a rowId that matches no row deletes nothing.
		String[] whereargs = new String[1];
		whereargs[0] = rowId;

		db.delete("alarm", where, whereargs);
	}

	// 리스트형식의 알람
	public Cursor queryAlarms() {
		// A null column list selects every column, and the sort puts the earliest date and time
		// first.
		return db.query("alarm", null, null, null, null, null,
				"year asc, month asc, date asc, hour asc, minute asc");
	}

	// 알람변경
	public void updateAlarm(long rowId, int onoff, int gbn, int apday,
							int year, int month, int date, int hour, int minute, int vibrate,
							String disp, String ring) {
		ContentValues cv = new ContentValues();
		cv.put("onoff", onoff);
		cv.put("gbn", gbn);
		cv.put("apday", apday);
		cv.put("year", year);
		cv.put("month", month);
		cv.put("date", date);
		cv.put("hour", hour);
		cv.put("minute", minute);
		cv.put("disp", disp);
		cv.put("ring", ring);
		cv.put("vibrate", vibrate);

		// Only the row whose _id equals rowId is changed. updateOnOff uses the same filter but
		// changes only the onoff column.
		db.update("alarm", cv, "_id='" + rowId + "'", null);
	}

	// 알람 on/off 변경
	public void updateOnOff(long rowId, int onoff) {
		ContentValues cv = new ContentValues();
		cv.put("onoff", onoff);

		db.update("alarm", cv, "_id='" + rowId + "'", null);

	}

	// Open once
	public AlarmDao open() {
		// Each call makes a new helper, and close() closes only the helper from the latest open().
		helper = new AlarmDbHelper(context);
		db = helper.getWritableDatabase();
		return this;
	}

}
