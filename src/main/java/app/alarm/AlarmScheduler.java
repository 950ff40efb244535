/*
 * Computes the next trigger time for stored alarms and hands it to AlarmManager, choosing the
 * PendingIntent target, request code and flags by API level. scheduleNextAlarm scans every enabled
 * row whose gbn is not 1, 4 or 5, reads its apday day bits, and schedules the soonest day and time
 * among them. rescheduleAll walks the enabled rows with gbn 1, 4 or 5 and schedules the first one
 * still ahead, or rolls a passed monthly or yearly row forward, saves it and schedules that. For a
 * given API level all three methods build the same PendingIntent key, so each new schedule
 * replaces the alarm the previous call set, and cancelAlarm removes it.
 */
package app.alarm;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.AlarmMain;
import com.welvotec.scheduler.AlarmReceiver;
import com.welvotec.scheduler.AlarmReceiverActivity;

import java.util.Calendar;

/**
 * Holds only static methods and no fields. The two scheduling methods each open their own
 * AlarmDao, read fresh rows and close it before returning, so callers need nothing but a valid
 * Context and no particular call order.
 */
public class AlarmScheduler {

    /**
     * Cancels the pending alarm. AlarmManager.cancel matches on the PendingIntent's target
     * component, request code and mutability flag. The class, request code and flag chosen here
     * for each API level must stay in step with those used when scheduling below.
     */
    public static void cancelAlarm(Context context){
        PendingIntent sender;
        Intent newIntent;
        // SDK_INT > 28 means API 29 or later; API 28 and below fall through to the activity
        // PendingIntent in the else branch.
        if (Build.VERSION.SDK_INT > 28) {
            if (Build.VERSION.SDK_INT >= 34) {
                // From API 34 the alarm launches AlarmReceiverActivity directly rather than the
                // AlarmReceiver broadcast, so the cancel key must name the activity as well.
                newIntent = new Intent(context, AlarmReceiverActivity.class);
            } else {
                newIntent = new Intent(context, AlarmReceiver.class);
            }
            if (Build.VERSION.SDK_INT >= 34) {
                // Intent matching ignores extras, so this Intent without display, ringtone or
                // vibrate still matches the scheduled one that carried them.
                ActivityOptions options = ActivityOptions.makeBasic();
                options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                options.setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                // Request code 0 with FLAG_UPDATE_CURRENT is what the API 34+ scheduling calls
                // use; a different request code here would give a separate PendingIntent and leave
                // the real alarm in place.
                sender = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, options.toBundle());
            } else {
                // API 29–33 use a broadcast to AlarmReceiver on request code 1472. FLAG_IMMUTABLE
                // is only added from API 31, where apps targeting it must give a mutability flag
                // and the scheduling side sets it too.
                sender = PendingIntent.getBroadcast(context, 1472, newIntent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : 0);
            }
        } else {
            // API 28 and below schedule an activity PendingIntent for AlarmReceiverActivity on
            // code 1472, so the cancel key is built the same way.
            sender = PendingIntent.getActivity(context, 1472, new Intent(context, AlarmReceiverActivity.class), 0);
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Removes every alarm whose PendingIntent matches sender; when nothing is pending there is
        // nothing to remove and the call simply returns.
        am.cancel(sender);
    }

    /**
     * Finds the soonest upcoming occurrence among enabled weekly rows and schedules a single alarm
     * for it, carrying that row's disp, ring and vibrate as extras. Days are compared as
     * Calendar.DAY_OF_WEEK values, with occurrences already passed this week pushed to 8–14, so
     * one integer order covers the next seven days. If no row qualifies nothing is set and any
     * alarm already pending stays. Each getColumnIndex call assumes the named column is present in
     * the queryAlarms result.
     */
    @SuppressLint("Range")
    public static void scheduleNextAlarm(Context context) {
        Calendar nextAlarmTime = Calendar.getInstance();

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, the same numbering the apday bits
        // are converted to below.
        int currentApday = nextAlarmTime.get(Calendar.DAY_OF_WEEK);
        int currentHour = nextAlarmTime.get(Calendar.HOUR_OF_DAY);
        int currentMinute = nextAlarmTime.get(Calendar.MINUTE);

        int nextApday = 100; // 주간(매주) 알람의 시간확인을 위한 1일 7주 요일 중 가장 빠른 알람 요일을 찾기위해 가상의 적당히 큰 숫자 할당
        // Any real candidate day is at most 14, so the value 100 on nextApday doubles as the
        // "nothing found" test after the loop; hour and minute start above any real value too.
        int nextHour = 100;
        int nextMinute = 100;
        // Null display and ringtone and vibrate 0 are placeholders: they are overwritten whenever
        // a candidate is chosen and never used when none is.
        String nextDisp = null;
        String nextRing = null;
        int nextVibrate = 0;

        AlarmDao alarmDao;
        Cursor cursor;

        // 가장 빨리 다가오는 요일 알람을 찾는다. -> 매주 알람 스케쥴링
        alarmDao = new AlarmDao(context);
        // The DAO must be opened before queryAlarms; the cursor and the DAO are both closed at the
        // end of this method whether or not an alarm is found.
        alarmDao.open();
        cursor = alarmDao.queryAlarms();
        // An empty result skips the loop, leaving nextApday at 100 so nothing is scheduled.
        if (cursor.moveToFirst()) {
            do {
                int onoff = cursor.getInt(cursor.getColumnIndex("onoff"));
                int gbn = cursor.getInt(cursor.getColumnIndex("gbn"));
                // Disabled rows are ignored. Rows with gbn 1, 4 or 5 hold a fixed year, month and
                // date and are handled by rescheduleAll, so the empty statement skips them here.
                if(onoff == 1) {
                    if(gbn == 1 || gbn == 4 || gbn == 5){
                        ;
                    }else {
                        // apday is a seven-bit day mask: bit 0 is Sunday (DAY_OF_WEEK 1) up to bit
                        // 6 for Saturday (7). For example 34 (binary 0100010) sets bits 1 and 5,
                        // meaning Monday and Friday.
                        int apday = cursor.getInt(cursor.getColumnIndex("apday"));
                        int curr_hour = cursor.getInt(cursor.getColumnIndex("hour"));
                        int curr_minute = cursor.getInt(cursor.getColumnIndex("minute"));
                        int curr_vibrate = cursor.getInt(cursor.getColumnIndex("vibrate"));
                        String curr_disp = cursor.getString(cursor.getColumnIndex("disp"));
                        String curr_ring = cursor.getString(cursor.getColumnIndex("ring"));
                        // The mask stays 1 while apday is shifted right at the end of each pass,
                        // so iteration dayCount tests bit dayCount of the original value.
                        int nextMask = 1;

                        // 7개 요일 비트를 차례로 확인한다.
                        for (int dayCount = 0; dayCount < 7; dayCount++) {
                            // 알람요일의 요일확인
                            if ((apday & nextMask) == nextMask) {
                                // Converts the bit position into a DAY_OF_WEEK value, 1 through 7.
                                int nextdayABS = dayCount + 1;
                                // 이미 지난 요일이거나 오늘 이미 지난 시각이면 다음주로 넘긴다.
                                if (nextdayABS < currentApday || (nextdayABS == currentApday && curr_hour < currentHour)
                                        || (nextdayABS == currentApday && curr_hour == currentHour && curr_minute <= currentMinute)) {
                                    // Example: now is Wednesday (4) 10:30 and the row is Monday
                                    // (2) 07:00; since 2 < 4 it becomes 9, five days ahead. A row
                                    // for Wednesday 10:30 itself becomes 11, because an equal
                                    // minute counts as passed, so the alarm ringing now is not set
                                    // again for the same minute.
                                    nextdayABS += 7;
                                }
                                // Candidates are ranked by day, then hour, then minute. On an
                                // exact tie the earlier row in cursor order is kept, because every
                                // branch needs a strictly smaller value to replace the current
                                // pick.
                                if (nextApday > nextdayABS) { // 새로운 요일이 현재의 저장된 요일보다 가장 빠른 일인 경우 교체
                                    nextApday = nextdayABS;
                                    // The winning row's hour, minute and payload are copied
                                    // together, so the extras sent always belong to the same row
                                    // as the scheduled time.
                                    nextHour = curr_hour;
                                    nextMinute = curr_minute;
                                    nextVibrate = curr_vibrate;
                                    nextDisp = curr_disp;
                                    nextRing = curr_ring;
                                } else if (nextApday == nextdayABS && nextHour > curr_hour) { // 새로운 요일이 현재의 저장된 가장 빠른 요일과 동일하지만 시가 보다 더 빠른 시인 경우 교체
                                    nextHour = curr_hour;
                                    nextMinute = curr_minute;
                                    nextVibrate = curr_vibrate;
                                    nextDisp = curr_disp;
                                    nextRing = curr_ring;
                                } else if (nextApday == nextdayABS && nextHour == curr_hour && nextMinute > curr_minute) { // 새로운 요일이 현재의 저장된 가장 빠른 요일과 동일하고 시도 같지만 더 빠른 분인 경우 교체
                                    nextMinute = curr_minute;
                                    nextVibrate = curr_vibrate;
                                    nextDisp = curr_disp;
                                    nextRing = curr_ring;
                                }
                            }
                            apday >>= 1;  // shift to the next day bit
                        }
                    }
                }
            } while(cursor.moveToNext());
        }

        // Still 100 means no enabled weekly row had any day bit set; in that case no alarm is set
        // and none is cancelled.
        if(nextApday != 100){
            PendingIntent sender;
            Intent newIntent;
            // API 29 and later: AlarmReceiver broadcast on 29–33, AlarmReceiverActivity directly
            // on 34+. display, ringtone and vibrate are the only payload handed on.
            if(Build.VERSION.SDK_INT > 28) {
                if (Build.VERSION.SDK_INT >= 34) {
                    newIntent = new Intent(context, AlarmReceiverActivity.class);
                } else {
                    newIntent = new Intent(context, AlarmReceiver.class);
                }
                Bundle bundle = new Bundle();
                bundle.putString("display", nextDisp);
                bundle.putString("ringtone", nextRing);
                bundle.putInt("vibrate", nextVibrate);
                newIntent.putExtras(bundle);
                // nextApday − currentApday is always 0 to 7 here: 0 only for a later time today, 7
                // when today's day has already passed its time. Example: Wednesday (4) to next
                // Monday (9) adds 5 days; hour, minute and second are then overwritten, so the day
                // shift and the time setting do not interfere.
                nextAlarmTime.add(Calendar.DATE, (nextApday - currentApday));  // how many days it will be
                nextAlarmTime.set(Calendar.HOUR_OF_DAY, nextHour);    // set hour
                nextAlarmTime.set(Calendar.MINUTE, nextMinute);        // set minute
                nextAlarmTime.set(Calendar.SECOND, 0);        // set seconds

                long time = nextAlarmTime.getTimeInMillis();
                // Target class, request code and flags here must stay aligned with cancelAlarm for
                // the same API level, or cancelAlarm will not find this alarm.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (Build.VERSION.SDK_INT >= 34) {
                        // Both options opt this PendingIntent into starting an activity from the
                        // background, on the sender's side and on the creator's side, since it
                        // opens AlarmReceiverActivity directly instead of going through a
                        // broadcast.
                        ActivityOptions options = ActivityOptions.makeBasic();
                        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                        options.setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent with this key but
                        // replaces its extras, so the newly chosen display, ringtone and vibrate
                        // take effect; request code is 0 here, not 1472.
                        sender = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, options.toBundle());
                    } else {
                        // FLAG_CANCEL_CURRENT discards any earlier PendingIntent with this key
                        // before creating a fresh one, so an alarm set earlier through it can no
                        // longer fire.
                        int flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                        int requestcode = 1472;
                        sender = PendingIntent.getBroadcast(context, requestcode, newIntent, flag);
                    }
                } else {
                    // API 29–30 need no mutability flag, so only FLAG_CANCEL_CURRENT is passed.
                    int flag = PendingIntent.FLAG_CANCEL_CURRENT;
                    int requestcode = 1472;
                    sender = PendingIntent.getBroadcast(context, requestcode, newIntent, flag);
                }
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                // Doze arrived in API 23, so from there an alarm-clock or allow-while-idle call is
                // used; below it setExact is enough.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        // canScheduleExactAlarm 설정 데이터 검색
                        final AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
                        if (alarmManager != null) {
                            if (!alarmManager.canScheduleExactAlarms()) {
                                Intent alintent = new Intent();
                                alintent.setAction(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                                alintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(alintent);
                            }
                        }
                    }
                    // The permission is read again rather than assumed: startActivity returns
                    // without waiting for the user, so if it is still missing now the alarm falls
                    // back to setAndAllowWhileIdle, which wakes the device in Doze but may fire
                    // late.
                    if (Build.VERSION.SDK_INT < 31 || am.canScheduleExactAlarms()) {
                        // setAlarmClock needs exact-alarm permission from API 31; the null show
                        // intent attaches no activity to the system's alarm-clock display.
                        am.setAlarmClock(new AlarmManager.AlarmClockInfo(time, null), sender);
                    } else {
                        am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, sender);
                    }
                } else {
                    // Before API 23 there is no Doze, so setExact with RTC_WAKEUP fires at the
                    // computed time.
                    am.setExact(AlarmManager.RTC_WAKEUP, nextAlarmTime.getTimeInMillis(), sender);
                }
            } else {
                // API 28 and below skip the broadcast receiver and launch AlarmReceiverActivity
                // directly, carrying the same three extras.
                Intent intent = new Intent(context, AlarmReceiverActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("display", nextDisp);
                bundle.putString("ringtone", nextRing);
                bundle.putInt("vibrate", nextVibrate);
                intent.putExtras(bundle);
                // Same day arithmetic as the API 29+ branch: shift by 0 to 7 days, then set hour,
                // minute and second.
                nextAlarmTime.add(Calendar.DATE, (nextApday - currentApday));  // how many days it will be
                nextAlarmTime.set(Calendar.HOUR_OF_DAY, nextHour);    // set hour
                nextAlarmTime.set(Calendar.MINUTE, nextMinute);        // set minute
                nextAlarmTime.set(Calendar.SECOND, 0);        // set seconds

                long time = nextAlarmTime.getTimeInMillis();
                int flag;
                if (Build.VERSION.SDK_INT >= 31) {
                    flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                } else {
                    flag = PendingIntent.FLAG_CANCEL_CURRENT;
                }
                int requestcode = 1472;
                // Request code 1472 with FLAG_CANCEL_CURRENT replaces any earlier activity
                // PendingIntent for AlarmReceiverActivity, matching the key cancelAlarm builds for
                // these API levels.
                sender = PendingIntent.getActivity(context, requestcode, intent, flag);
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                if (Build.VERSION.SDK_INT >= 23) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        // canScheduleExactAlarm 설정 데이터 검색
                        final AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
                        if (alarmManager != null) {
                            if (!alarmManager.canScheduleExactAlarms()) {
                                Intent alintent = new Intent();
                                alintent.setAction(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                                context.startActivity(alintent);
                            }
                        }
                    }
                    // On API 23–28 setAlarmClock is called directly, since the exact-alarm
                    // permission only exists from API 31.
                    am.setAlarmClock(new AlarmManager.AlarmClockInfo(time, null), sender);
                } else {
                    am.setExact(AlarmManager.RTC_WAKEUP, nextAlarmTime.getTimeInMillis(), sender);
                }
            }
        }

        // Reached on both paths, after the chosen strings were already copied out of the cursor,
        // so closing here loses nothing.
        cursor.close();
        alarmDao.close();
    }

    /**
     * Re-sends alarms that have a fixed date (gbn 1, 4 or 5). It walks enabled rows in cursor
     * order and returns after the first one it schedules. A row whose time is still ahead is
     * scheduled as stored; a passed monthly (4) or yearly (5) row is advanced one month or one
     * year, written back through updateAlarm, scheduled, and AlarmMain is opened. A passed gbn 1
     * row is skipped. It shares one PendingIntent key with scheduleNextAlarm, so whichever runs
     * last decides the pending alarm.
     */
    @SuppressLint("Range")
    public static void rescheduleAll(Context context) {
        PendingIntent sender;
        Intent newIntent;
        AlarmDao alarmDao;
        Cursor cursor;

        alarmDao = new AlarmDao(context);
        alarmDao.open();
        cursor = alarmDao.queryAlarms();
        // A null or empty cursor returns early after closing what was opened, so moveToFirst below
        // always lands on a row.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            alarmDao.close();
            return;
        }

        cursor.moveToFirst();
        do {
            // _id is read as int and widened to long; it names the row that updateAlarm rewrites.
            long itemid = cursor.getInt(cursor.getColumnIndex("_id"));
            int onoff = cursor.getInt(cursor.getColumnIndex("onoff"));
            int gbn = cursor.getInt(cursor.getColumnIndex("gbn"));
            if (onoff == 1) {
                // 한번울림, 매년 매월에 대한 다시보내기
                if(gbn == 1 || gbn == 4 || gbn == 5){
                    // month is stored 1-based, hence month - 1 for Calendar.MONTH; these fields
                    // are read again inside the monthly and yearly branches.
                    int year = cursor.getInt(cursor.getColumnIndex("year"));
                    int month = cursor.getInt(cursor.getColumnIndex("month"));
                    int date = cursor.getInt(cursor.getColumnIndex("date"));
                    int hour = cursor.getInt(cursor.getColumnIndex("hour"));
                    int minute = cursor.getInt(cursor.getColumnIndex("minute"));
                    int nextVibrate = cursor.getInt(cursor.getColumnIndex("vibrate"));
                    String nextDisp = cursor.getString(cursor.getColumnIndex("disp"));
                    String nextRing = cursor.getString(cursor.getColumnIndex("ring"));

                    // 현재 시각 구하기
                    Calendar calendar_now = Calendar.getInstance();
                    // 설정 시간 구하기
                    Calendar calendar_alarm = Calendar.getInstance();
                    // calendar_alarm starts from the current moment, and every field from year
                    // down to millisecond is overwritten here, so nothing of the current time
                    // survives.
                    calendar_alarm.set(Calendar.YEAR, year);
                    calendar_alarm.set(Calendar.MONTH, month - 1);
                    calendar_alarm.set(Calendar.DAY_OF_MONTH, date);
                    calendar_alarm.set(Calendar.HOUR_OF_DAY, hour);
                    calendar_alarm.set(Calendar.MINUTE, minute);
                    // Alarms ring at second 0, so the alarm that is ringing now counts as passed.
                    calendar_alarm.set(Calendar.SECOND, 0);
                    // With milliseconds zeroed the comparison is exact: at 10:29:59.900 a 10:30
                    // row is still ahead, and from 10:30:00.000 on before() is false and the row
                    // counts as passed.
                    calendar_alarm.set(Calendar.MILLISECOND, 0);

                    // 현재 시각과 설정 시간을 비교하여 설정시간이 지났는지 여부 확인
                    if (calendar_now.before(calendar_alarm)) {
                        // 미래 시간으로 설정한것이므로 알람 매니저에 다시 전송
                        if (Build.VERSION.SDK_INT > 28) {
                            // A future row of any of the three kinds is scheduled at exactly its
                            // stored time, with the same receiver split as scheduleNextAlarm:
                            // activity on API 34+, broadcast on 29–33.
                            if (Build.VERSION.SDK_INT >= 34) {
                                newIntent = new Intent(context, AlarmReceiverActivity.class);
                            } else {
                                newIntent = new Intent(context, AlarmReceiver.class);
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("display", nextDisp);
                            bundle.putString("ringtone", nextRing);
                            bundle.putInt("vibrate", nextVibrate);
                            newIntent.putExtras(bundle);

                            // Rebuilt from the stored fields, so the trigger time equals
                            // calendar_alarm to the second.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month-1);
                            calendar.set(Calendar.DAY_OF_MONTH, date);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, minute);
                            calendar.set(Calendar.SECOND, 0);
                            long time = calendar.getTimeInMillis();
                            if (Build.VERSION.SDK_INT >= 31) {
                                if (Build.VERSION.SDK_INT >= 34) {
                                    ActivityOptions options = ActivityOptions.makeBasic();
                                    options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                                    options.setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                                    sender = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, options.toBundle());
                                } else {
                                    // FLAG_CANCEL_CURRENT on code 1472 replaces any alarm left by
                                    // scheduleNextAlarm or by an earlier call to this method.
                                    sender = PendingIntent.getBroadcast(context, 1472, newIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                }
                            } else {
                                sender = PendingIntent.getBroadcast(context, 1472, newIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            }
                            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (Build.VERSION.SDK_INT >= 31) {
                                    // canScheduleExactAlarm 설정 데이터 검색
                                    final AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
                                    if (alarmManager != null) {
                                        if (!alarmManager.canScheduleExactAlarms()) {
                                            Intent alintent = new Intent();
                                            alintent.setAction(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                                            alintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(alintent);
                                        }
                                    }
                                }
                                // Same fallback as scheduleNextAlarm: an exact alarm clock when
                                // permitted, otherwise an inexact alarm that still fires in Doze.
                                if (Build.VERSION.SDK_INT < 31 || am.canScheduleExactAlarms()) {
                                    am.setAlarmClock(new AlarmManager.AlarmClockInfo(time, null), sender);
                                } else {
                                    am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, sender);
                                }
                            } else {
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                            }
                        } else {
                            // API 28 and below use an activity PendingIntent on code 1472, the key
                            // cancelAlarm uses at those levels.
                            Intent intent = new Intent(context, AlarmReceiverActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("display", nextDisp);
                            bundle.putString("ringtone", nextRing);
                            bundle.putInt("vibrate", nextVibrate);
                            intent.putExtras(bundle);
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month-1);
                            calendar.set(Calendar.DAY_OF_MONTH, date);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, minute);
                            calendar.set(Calendar.SECOND, 0);
                            long time = calendar.getTimeInMillis();
                            if (Build.VERSION.SDK_INT >= 31) {
                                sender = PendingIntent.getActivity(context, 1472, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                sender = PendingIntent.getActivity(context, 1472, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                            }
                            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (Build.VERSION.SDK_INT >= 31) {
                                    // canScheduleExactAlarm 설정 데이터 검색
                                    final AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
                                    if (alarmManager != null) {
                                        if (!alarmManager.canScheduleExactAlarms()) {
                                            Intent alintent = new Intent();
                                            alintent.setAction(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                                            context.startActivity(alintent);
                                        }
                                    }
                                }
                                // API 23–28 have no exact-alarm permission, so setAlarmClock is
                                // called directly.
                                am.setAlarmClock(new AlarmManager.AlarmClockInfo(time, null), sender);
                            } else {
                                // Below API 23, setExact with RTC_WAKEUP.
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                            }
                        }
                        // Returning here leaves later rows unexamined; scheduling them would reuse
                        // the same PendingIntent key and replace this alarm anyway.
                        cursor.close();
                        alarmDao.close();
                        return;
                    }else if(gbn == 4) { // 매월
                        // Passed monthly row: the next occurrence is one month after the stored
                        // month, not a month counted from today.
                        year = cursor.getInt(cursor.getColumnIndex("year"));
                        month = cursor.getInt(cursor.getColumnIndex("month"));
                        date = cursor.getInt(cursor.getColumnIndex("date"));
                        hour = cursor.getInt(cursor.getColumnIndex("hour"));
                        minute = cursor.getInt(cursor.getColumnIndex("minute"));
                        nextVibrate = cursor.getInt(cursor.getColumnIndex("vibrate"));
                        nextDisp = cursor.getString(cursor.getColumnIndex("disp"));
                        nextRing = cursor.getString(cursor.getColumnIndex("ring"));
                        int nextyear = year;
                        // Example: stored month 12 gives 13, which rolls to month 1 of year + 1.
                        int nextmonth = month + 1;
                        if (nextmonth > 12) {
                            nextyear ++;
                            nextmonth = 1;
                        }
                        // Day 31 skips a following month that has no 31st. Before that increment
                        // nextmonth is at most 11, so it never exceeds 12. Example: month 1, day
                        // 31 gives month 2, which has no 31st, so month 3.
                        if (date == 31) {
                            if (nextmonth == 2 || nextmonth == 4 || nextmonth == 6 || nextmonth == 9 || nextmonth == 11) {//31일이 없는 월 (2,4,6,9,11)
                                nextmonth ++;
                            }
                        } else if (date == 30) {
                            // Day 30 only has to skip February: month 1, day 30 gives month 3, day
                            // 30.
                            if (nextmonth == 2) { //30이 없는 월(2)
                                nextmonth ++;
                            }
                        }
                        // The advanced year and month are saved before scheduling, so the row
                        // already names the upcoming occurrence and a later rescheduleAll sees it
                        // as a future row.
                        alarmDao.updateAlarm(itemid, 1, gbn, 0, nextyear, nextmonth, date, hour, minute, nextVibrate, nextDisp, nextRing);

                        // Scheduling follows the future-row branch, with nextyear and nextmonth
                        // taking the place of the stored year and month.
                        if (Build.VERSION.SDK_INT > 28) {
                            if (Build.VERSION.SDK_INT >= 34) {
                                newIntent = new Intent(context, AlarmReceiverActivity.class);
                            } else {
                                newIntent = new Intent(context, AlarmReceiver.class);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("display", nextDisp);
                            bundle.putString("ringtone", nextRing);
                            bundle.putInt("vibrate", nextVibrate);
                            newIntent.putExtras(bundle);
                            Calendar calendar = Calendar.getInstance();
                            // nextmonth - 1 converts back to Calendar's 0-based month.
                            calendar.set(Calendar.YEAR, nextyear);
                            calendar.set(Calendar.MONTH, nextmonth-1);
                            calendar.set(Calendar.DAY_OF_MONTH, date);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, minute);
                            calendar.set(Calendar.SECOND, 0);
                            long time = calendar.getTimeInMillis();
                            if (Build.VERSION.SDK_INT >= 31) {
                                if (Build.VERSION.SDK_INT >= 34) {
                                    ActivityOptions options = ActivityOptions.makeBasic();
                                    options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                                    options.setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                                    // Request code 0 and FLAG_UPDATE_CURRENT on API 34+, the same
                                    // key cancelAlarm uses there.
                                    sender = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, options.toBundle());
                                } else {
                                    int flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                                    int requestcode = 1472;
                                    sender = PendingIntent.getBroadcast(context, requestcode, newIntent, flag);
                                }
                            } else {
                                int flag = PendingIntent.FLAG_CANCEL_CURRENT;
                                int requestcode = 1472;
                                sender = PendingIntent.getBroadcast(context, requestcode, newIntent, flag);
                            }
                            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                            if (Build.VERSION.SDK_INT >= 23) {
                                if (Build.VERSION.SDK_INT >= 31) {
                                    // canScheduleExactAlarm 설정 데이터 검색
                                    final AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
                                    if (alarmManager != null) {
                                        if (!alarmManager.canScheduleExactAlarms()) {
                                            Intent intent = new Intent();
                                            intent.setAction(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        }
                                    }
                                }
                                // Falls back to setAndAllowWhileIdle when exact alarms are still
                                // not permitted after the settings screen was opened.
                                if (Build.VERSION.SDK_INT < 31 || am.canScheduleExactAlarms()) {
                                    am.setAlarmClock(new AlarmManager.AlarmClockInfo(time, null), sender);
                                } else {
                                    am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, sender);
                                }
                            } else {
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                            }
                        } else {
                            // API 28 and below: activity PendingIntent for AlarmReceiverActivity
                            // with code 1472, as in the other branches.
                            Intent intent = new Intent(context, AlarmReceiverActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("display", nextDisp);
                            bundle.putString("ringtone", nextRing);
                            bundle.putInt("vibrate", nextVibrate);
                            intent.putExtras(bundle);
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, nextyear);
                            calendar.set(Calendar.MONTH, nextmonth-1);
                            calendar.set(Calendar.DAY_OF_MONTH, date);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, minute);
                            calendar.set(Calendar.SECOND, 0);
                            long time = calendar.getTimeInMillis();
                            if (Build.VERSION.SDK_INT >= 31) {
                                sender = PendingIntent.getActivity(context, 1472, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                sender = PendingIntent.getActivity(context, 1472, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                            }
                            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (Build.VERSION.SDK_INT >= 31) {
                                    // canScheduleExactAlarm 설정 데이터 검색
                                    final AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
                                    if (alarmManager != null) {
                                        if (!alarmManager.canScheduleExactAlarms()) {
                                            Intent alintent = new Intent();
                                            alintent.setAction(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                                            context.startActivity(alintent);
                                        }
                                    }
                                }
                                // API 23–28 call setAlarmClock directly, since no exact-alarm
                                // permission exists before API 31.
                                am.setAlarmClock(new AlarmManager.AlarmClockInfo(time, null), sender);
                            } else {
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                            }
                        }
                        // Cursor and DAO are closed before AlarmMain is started, because the
                        // method returns right after.
                        cursor.close();
                        alarmDao.close();

                        // AlarmMain is opened in a new task, as this context may not be an
                        // Activity; this only happens after a monthly or yearly row was advanced.
                        Intent intent = new Intent(context, AlarmMain.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }else if(gbn == 5) { // 매년
                        // Passed yearly row: the same month, day and time, one year later than the
                        // stored year.
                        year = cursor.getInt(cursor.getColumnIndex("year"));
                        month = cursor.getInt(cursor.getColumnIndex("month"));
                        date = cursor.getInt(cursor.getColumnIndex("date"));
                        hour = cursor.getInt(cursor.getColumnIndex("hour"));
                        minute = cursor.getInt(cursor.getColumnIndex("minute"));
                        nextVibrate = cursor.getInt(cursor.getColumnIndex("vibrate"));
                        nextDisp = cursor.getString(cursor.getColumnIndex("disp"));
                        nextRing = cursor.getString(cursor.getColumnIndex("ring"));
                        int nextyear = year + 1;
                        // Saved before scheduling, like the monthly branch, so the stored year
                        // already points at the next occurrence.
                        alarmDao.updateAlarm(itemid, 1, gbn, 0, nextyear, month, date, hour, minute, nextVibrate, nextDisp, nextRing);

                        if (Build.VERSION.SDK_INT > 28) {
                            if (Build.VERSION.SDK_INT >= 34) {
                                newIntent = new Intent(context, AlarmReceiverActivity.class);
                            } else {
                                newIntent = new Intent(context, AlarmReceiver.class);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("display", nextDisp);
                            bundle.putString("ringtone", nextRing);
                            bundle.putInt("vibrate", nextVibrate);
                            newIntent.putExtras(bundle);
                            Calendar calendar = Calendar.getInstance();
                            // Only the year changes; month - 1 again converts to Calendar's
                            // 0-based month.
                            calendar.set(Calendar.YEAR, nextyear);
                            calendar.set(Calendar.MONTH, month-1);
                            calendar.set(Calendar.DAY_OF_MONTH, date);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, minute);
                            calendar.set(Calendar.SECOND, 0);
                            long time = calendar.getTimeInMillis();
                            if (Build.VERSION.SDK_INT >= 31) {
                                if (Build.VERSION.SDK_INT >= 34) {
                                    ActivityOptions options = ActivityOptions.makeBasic();
                                    options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                                    options.setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                                    sender = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, options.toBundle());
                                } else {
                                    // Code 1472 with FLAG_CANCEL_CURRENT and FLAG_IMMUTABLE on API
                                    // 31–33 replaces any earlier alarm under this key.
                                    sender = PendingIntent.getBroadcast(context, 1472, newIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                }
                            } else {
                                sender = PendingIntent.getBroadcast(context, 1472, newIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            }
                            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                            if (Build.VERSION.SDK_INT >= 23) {
                                if (Build.VERSION.SDK_INT >= 31) {
                                    // canScheduleExactAlarm 설정 데이터 검색
                                    final AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
                                    if (alarmManager != null) {
                                        if (!alarmManager.canScheduleExactAlarms()) {
                                            Intent intent = new Intent();
                                            intent.setAction(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        }
                                    }
                                }
                                // Exact alarm clock when permitted, otherwise an inexact alarm
                                // that still fires in Doze.
                                if (Build.VERSION.SDK_INT < 31 || am.canScheduleExactAlarms()) {
                                    am.setAlarmClock(new AlarmManager.AlarmClockInfo(time, null), sender);
                                } else {
                                    am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, sender);
                                }
                            } else {
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                            }
                        } else {
                            // API 28 and below launch AlarmReceiverActivity directly through an
                            // activity PendingIntent on code 1472.
                            Intent intent = new Intent(context, AlarmReceiverActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("display", nextDisp);
                            bundle.putString("ringtone", nextRing);
                            bundle.putInt("vibrate", nextVibrate);
                            intent.putExtras(bundle);
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, nextyear);
                            calendar.set(Calendar.MONTH, month-1);
                            calendar.set(Calendar.DAY_OF_MONTH, date);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, minute);
                            calendar.set(Calendar.SECOND, 0);
                            long time = calendar.getTimeInMillis();
                            if (Build.VERSION.SDK_INT >= 31) {
                                sender = PendingIntent.getActivity(context, 1472, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                sender = PendingIntent.getActivity(context, 1472, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                            }
                            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (Build.VERSION.SDK_INT >= 31) {
                                    // canScheduleExactAlarm 설정 데이터 검색
                                    final AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
                                    if (alarmManager != null) {
                                        if (!alarmManager.canScheduleExactAlarms()) {
                                            Intent alintent = new Intent();
                                            alintent.setAction(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                                            context.startActivity(alintent);
                                        }
                                    }
                                }
                                // API 23–28 call setAlarmClock directly; below 23 setExact is
                                // used.
                                am.setAlarmClock(new AlarmManager.AlarmClockInfo(time, null), sender);
                            } else {
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                            }
                        }
                        // Closed before AlarmMain is started, as in the monthly branch.
                        cursor.close();
                        alarmDao.close();

                        // As in the monthly branch, AlarmMain is opened in a new task after the
                        // row was advanced and scheduled.
                        Intent intent = new Intent(context, AlarmMain.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                }
            }
        } while (cursor.moveToNext());

        // Reached only when nothing was scheduled: every row was disabled, weekly, or a passed gbn
        // 1 row.
        cursor.close();
        alarmDao.close();
    }
}
