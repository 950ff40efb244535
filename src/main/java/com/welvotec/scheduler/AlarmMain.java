/*
 * Lists the stored alarms in a ListView backed by a cursor from AlarmDao, and connects the add,
 * toggle and info controls to listener classes that are constructed with this activity. onCreate
 * opens the DAO, queries once and records the cursor's column indexes in static fields. onResume
 * queries again and swaps the adapter's cursor. onDestroy closes the last cursor and then the DAO.
 */
package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.alarm.AlarmDao;

@SuppressLint({"ClickableViewAccessibility", "SimpleDateFormat"})
public class AlarmMain extends Activity {

    // Column positions taken from the first cursor in onCreate; being static, each onCreate
    // overwrites them, and they stay correct for later cursors only while queryAlarms keeps the
    // same column order. getColumnIndex yields -1 for a column that is absent.
    static int columnId;
    static int columnOnOff;
    static int columnGbn;
    static int columnApDay;
    static int columnYear;
    static int columnMonth;
    static int columnDate;
    static int columnHour;
    static int columnMinute;
    static int columnDisp;
    static int columnRing;
    static int columnVibrate;

    static int lastTouchAction;

    static float lastTouchX;

    Cursor cursor;
    Context context;

    Button addButton;
    Button alarmToggleButton;

    private ListView alarmList;
    AlarmCursorAdapter adapter;
    AlarmDao dbHelper;

    String selectedValue = null;

    // Built in field initializers, before onCreate runs; at this point the listeners only receive
    // a reference to this activity.
    View.OnTouchListener listTouchListener = new AlarmMainTouchListener(this);

    AdapterView.OnItemClickListener itemClickListener = new AlarmListItemClickListener(this);

    private TextView permissionText;
    private TextView guideText; 
    
    @Override
    public void onBackPressed() { 
        // Back only finishes the activity; nothing is saved here.
        finish();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alarm_main);

        context = this;
        
        dbHelper = new AlarmDao(this);
        // The DAO stays open for the activity's whole lifetime and is closed in onDestroy.
        dbHelper.open();

///////Cursor & ListView
        cursor = dbHelper.queryAlarms();

        alarmList = (ListView) findViewById(R.id.list);
        alarmList.setOnItemClickListener(itemClickListener);
        alarmList.setOnTouchListener(listTouchListener);

        String[] columns = new String[] { "year", "month", "date", "hour", "minute" };
        int[] views = new int[] { R.id.alarm_row_ymd, R.id.alarm_row_time, R.id.alarm_row_day, R.id.alarm_row_disp };
        //커스텀 어댑터 적용
        adapter = new AlarmCursorAdapter(this, alarmList.getContext(), R.layout.alarm_row, cursor, columns, views);
        alarmList.setAdapter(adapter);

        columnId = cursor.getColumnIndex("_id");
        columnOnOff = cursor.getColumnIndex("onoff");
        columnGbn = cursor.getColumnIndex("gbn");
        columnApDay = cursor.getColumnIndex("apday");
        columnYear = cursor.getColumnIndex("year");
        columnMonth = cursor.getColumnIndex("month");
        columnDate = cursor.getColumnIndex("date");
        columnHour = cursor.getColumnIndex("hour");
        columnMinute = cursor.getColumnIndex("minute");
        columnDisp = cursor.getColumnIndex("disp");
        columnRing = cursor.getColumnIndex("ring");
        columnVibrate = cursor.getColumnIndex("vibrate");

///////Button
        permissionText = (TextView) findViewById(R.id.text_alarm_permission);
        permissionText.setOnClickListener(new AlarmMainPermissionInfoListener(this));

        guideText = (TextView) findViewById(R.id.text_alarm_guide);
        guideText.setOnClickListener(new NotificationHelpClickListener(this));

        alarmToggleButton = (Button) findViewById(R.id.button_alrtn);
        alarmToggleButton.setOnTouchListener(new HighlightTouchListener(this));
        alarmToggleButton.setOnClickListener(new AlarmCloseListener(this));

        addButton = (Button) findViewById(R.id.addAlarm);
        addButton.setOnTouchListener(new AlarmTouchListener(this));
        addButton.setOnClickListener(new AlarmOpenListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first display the list is queried a
        // second time; changeCursor hands the fresh cursor to the adapter.
        cursor = dbHelper.queryAlarms();
        adapter.changeCursor(cursor);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The cursor is closed before the DAO it came from.
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.close();
        super.onDestroy();
    }

    @SuppressLint("SimpleDateFormat")
    public String formatTime(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
        sdf.setCalendar(calendar);
        return sdf.format(calendar.getTime());
    }
}
