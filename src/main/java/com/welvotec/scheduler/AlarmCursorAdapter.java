/*
 * Binds each row of an alarm list to the cursor held by AlarmMain, filling a cached AlarmRowHolder
 * with an on/off icon, a date line, a time, a weekday string and a display text. getView first
 * moves AlarmMain's shared cursor to the row position, then reads every column through the column
 * indexes AlarmMain exposes, so that cursor and those indexes must be set before the list asks for
 * rows. getCount also reads AlarmMain.cursor rather than the cursor handed to the superclass. For
 * alarm types 1, 4 and 5, colors set enabled alarms that are still ahead of now apart from past or
 * disabled ones.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class AlarmCursorAdapter extends SimpleCursorAdapter {
    /**
     * Owner of the shared cursor, the column indexes and formatTime; every value shown in a row is
     * read through it.
     */
    final AlarmMain alarmMain;
    /**
     * Used only to obtain the layout inflater for new rows.
     */
    Context context;
    /**
     * Layout inflated for each row that has no recycled view.
     */
    private int layoutRes;

    AlarmCursorAdapter(AlarmMain main, Context context, int layoutRes, Cursor cursor, String[] from, int[] to) {
        super(context, layoutRes, cursor, from, to);
        alarmMain = main;
        this.context = context;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        // Must match the cursor that getView positions, otherwise the list could ask for positions
        // the cursor cannot reach.
        return alarmMain.cursor.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        AlarmRowHolder rowHolder;
        // Every getInt and getString below reads at this position, so nothing may move the shared
        // cursor before the row is returned.
        alarmMain.cursor.moveToPosition(position);

        // Normal list-row ViewHolder pattern
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list view adds the row to the parent itself.
            row = inflater.inflate(layoutRes, parent, false);

            rowHolder = new AlarmRowHolder(this);
            rowHolder.toggleIcon = (ImageView) row.findViewById(R.id.toggleButton1);
            rowHolder.ymdText = (TextView) row.findViewById(R.id.alarm_row_ymd);
            rowHolder.timeText = (TextView) row.findViewById(R.id.alarm_row_time);
            rowHolder.dayText = (TextView) row.findViewById(R.id.alarm_row_day);
            rowHolder.dispText = (TextView) row.findViewById(R.id.alarm_row_disp);

            // Stored as the tag so the else branch can recover the holder from a recycled row.
            row.setTag(rowHolder);
        } else {
            row = convertView;
            rowHolder = (AlarmRowHolder) row.getTag();
        }

        // Zero-pads a single digit: month 3 becomes "03", while day 12 stays "12".
        String monthValue = String.valueOf(alarmMain.cursor.getInt(alarmMain.columnMonth));
        if (monthValue.length() == 1) {
            monthValue = "0" + monthValue;
        }
        String dayValue = String.valueOf(alarmMain.cursor.getInt(alarmMain.columnDate));
        if (dayValue.length() == 1) {
            dayValue = "0" + dayValue;
        }
        // Default color; the type 1, 4 and 5 branch overrides it with the upcoming or greyed
        // color.
        rowHolder.dispText.setTextColor(Color.rgb(88, 82, 50));

        // Only the value 1 counts as on; any other value shows the off icon and, for dated types,
        // greys the row.
        int enabledFlag = alarmMain.cursor.getInt(alarmMain.columnOnOff);
        if (enabledFlag == 1) {
            rowHolder.toggleIcon.setImageResource(R.drawable.clock_on);
        } else {
            rowHolder.toggleIcon.setImageResource(R.drawable.clock_off);
        }

        int alarmType = alarmMain.cursor.getInt(alarmMain.columnGbn);
        // Only these types carry a full date; every other type gets an empty date line.
        if (alarmType == 1 || alarmType == 4 || alarmType == 5) {
            java.util.Calendar cal = java.util.Calendar.getInstance();
            // MONTH is zero-based, hence the minus 1.
            cal.set(java.util.Calendar.YEAR, alarmMain.cursor.getInt(alarmMain.columnYear));
            cal.set(java.util.Calendar.MONTH, alarmMain.cursor.getInt(alarmMain.columnMonth) - 1);
            cal.set(java.util.Calendar.DAY_OF_MONTH, alarmMain.cursor.getInt(alarmMain.columnDate));

            String weekdayLabel = "";
            // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday; any other value leaves the label
            // empty.
            switch (cal.get(java.util.Calendar.DAY_OF_WEEK)) {
                case 1:
                    weekdayLabel = "\uc77c";
                    break;
                case 2:
                    weekdayLabel = "\uc6d4";
                    break;
                case 3:
                    weekdayLabel = "\ud654";
                    break;
                case 4:
                    weekdayLabel = "\uc218";
                    break;
                case 5:
                    weekdayLabel = "\ubaa9";
                    break;
                case 6:
                    weekdayLabel = "\uae08";
                    break;
                case 7:
                    weekdayLabel = "\ud1a0";
                    break;
                default:
                    break;
            }

            // The year is shown only when it differs from the current year: month 3, day 5 gives
            // "03-05 (label)  " in the current year and "YYYY-03-05 (label)  " otherwise.
            int thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
            int alarmYear = alarmMain.cursor.getInt(alarmMain.columnYear);
            int alarmMonth = alarmMain.cursor.getInt(alarmMain.columnMonth);
            int alarmDate = alarmMain.cursor.getInt(alarmMain.columnDate);
            int alarmHour = alarmMain.cursor.getInt(alarmMain.columnHour);
            int alarmMinute = alarmMain.cursor.getInt(alarmMain.columnMinute);

            if (thisYear == alarmYear) {
                rowHolder.ymdText.setText(monthValue + "-" + dayValue
                        + " (" + weekdayLabel + ")  ");
            } else {
                rowHolder.ymdText.setText(
                        String.valueOf(alarmMain.cursor.getInt(alarmMain.columnYear))
                                + "-" + monthValue + "-" + dayValue
                                + " (" + weekdayLabel + ")  ");
            }

            java.util.Calendar now = java.util.Calendar.getInstance();
            // As above, the month is stored one-based, so alarmMonth - 1 is passed to Calendar.
            java.util.Calendar alarmTime = java.util.Calendar.getInstance();
            // Seconds and milliseconds keep the current time, so an alarm can still count as
            // upcoming during its own minute.
            alarmTime.set(java.util.Calendar.YEAR, alarmYear);
            alarmTime.set(java.util.Calendar.MONTH, alarmMonth - 1);
            alarmTime.set(java.util.Calendar.DAY_OF_MONTH, alarmDate);
            alarmTime.set(java.util.Calendar.HOUR_OF_DAY, alarmHour);
            alarmTime.set(java.util.Calendar.MINUTE, alarmMinute);

            // Both conditions are needed for the highlight, so a past alarm that is on and a
            // future alarm that is off are both greyed to 178,178,178.
            if (now.before(alarmTime) && enabledFlag == 1) {
                rowHolder.ymdText.setTextColor(Color.rgb(98, 122, 50));
                rowHolder.timeText.setTextColor(Color.rgb(0, 0, 0));
                rowHolder.dispText.setTextColor(Color.rgb(88, 82, 50));
            } else {
                rowHolder.ymdText.setTextColor(Color.rgb(178, 178, 178));
                rowHolder.timeText.setTextColor(Color.rgb(178, 178, 178));
                rowHolder.dispText.setTextColor(Color.rgb(178, 178, 178));
            }
        } else {
            // Recycled rows may carry the grey time color from a dated row, so the time color is
            // reset to black here.
            rowHolder.ymdText.setText("");
            rowHolder.timeText.setTextColor(Color.rgb(0, 0, 0));
        }

        // Every type gets its time from AlarmMain.formatTime, built from the hour and minute
        // columns.
        rowHolder.timeText.setText(alarmMain.formatTime(
                alarmMain.cursor.getInt(alarmMain.columnHour),
                alarmMain.cursor.getInt(alarmMain.columnMinute)));

        // Bit values 1 through 64 map to the same labels as DAY_OF_WEEK 1 through 7 above, Sunday
        // first, appended in that order: mask 5 (1 + 4) yields the Sunday label followed by the
        // Tuesday label, and mask 0 yields an empty string.
        int weekdayMask = alarmMain.cursor.getInt(alarmMain.columnApDay);
        String weekdayText = "";
        if ((weekdayMask & 1) == 1) {
            weekdayText = weekdayText + "\uc77c";
        }
        if ((weekdayMask & 2) == 2) {
            weekdayText = weekdayText + "\uc6d4";
        }
        if ((weekdayMask & 4) == 4) {
            weekdayText = weekdayText + "\ud654";
        }
        if ((weekdayMask & 8) == 8) {
            weekdayText = weekdayText + "\uc218";
        }
        if ((weekdayMask & 16) == 16) {
            weekdayText = weekdayText + "\ubaa9";
        }
        if ((weekdayMask & 32) == 32) {
            weekdayText = weekdayText + "\uae08";
        }
        if ((weekdayMask & 64) == 64) {
            weekdayText = weekdayText + "\ud1a0";
        }
        rowHolder.dayText.setText(weekdayText);

        // Type 1 gets no prefix, types 4 and 5 each get their own star-marked prefix, and every
        // other type is indented by two spaces.
        String bulletPrefix;
        if (alarmType == 1) {
            bulletPrefix = "";
        } else if (alarmType == 4) {
            bulletPrefix = "\u2605 \ub9e4\uc6d4 : ";
        } else if (alarmType == 5) {
            bulletPrefix = "\u2605 \ub9e4\ub144 : ";
        } else {
            bulletPrefix = "  ";
        }
        rowHolder.dispText.setText(
                bulletPrefix
                        + alarmMain.cursor.getString(alarmMain.columnDisp));
        return row;
    }
}
