package com.welvotec.scheduler;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.alarm.AlarmScheduler;

class AlarmListItemClickListener implements AdapterView.OnItemClickListener{
    final AlarmMain alarmMain;
    AlarmListItemClickListener(AlarmMain alarmMain){
        this.alarmMain = alarmMain;
    }

    /**
     * lastTouchX is compared with the left and right edges of each icon. The toggle area switches
     * on/off, the delete area asks for confirmation, and anywhere else opens AlarmSet.
     */
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {

        // 1. 클릭한 위치의 DB 레코드로 이동
        alarmMain.cursor.moveToPosition(position);


        // All column reads below need the cursor at the clicked row. It was moved there above.
        ImageView toggleImageView = (ImageView) v.findViewById(R.id.toggleButton1);
        ImageView deleteButton = (ImageView) v.findViewById(R.id.alarm_delete);
        // 터치 위치로 Onoff, Delete, 수정 구분
        if (alarmMain.lastTouchAction == 1) {


            // Taps are handled only when lastTouchAction is 1. The edge comparisons are strict on both
            // sides.
            if (toggleImageView.getLeft() < alarmMain.lastTouchX && alarmMain.lastTouchX < toggleImageView.getRight()) {
                // id and onoff are read before queryAlarms replaces the cursor. The new cursor is not
                // positioned, so no column reads follow it.
                long id2 = alarmMain.cursor.getLong(alarmMain.columnId);
                int onoff  = alarmMain.cursor.getInt(alarmMain.columnOnOff);
                int onoff2;
                // Any nonzero onoff counts as on and is switched off.
                if (onoff == 0) onoff2 = 1;
                else onoff2 = 0;

                alarmMain.dbHelper.updateOnOff(id2, onoff2);
                alarmMain.cursor = alarmMain.dbHelper.queryAlarms();
                alarmMain.adapter.changeCursor(alarmMain.cursor);
                String msg = "";
                Toast toast=null;


                // 알람 재 셋팅 필요 & 현재 다시 List refresh
                if (onoff2 == 1) {
                    // Runs after updateOnOff, so the new on/off value is already stored.
                    AlarmScheduler.scheduleNextAlarm(alarmMain);
                    AlarmScheduler.rescheduleAll(alarmMain);
                    toggleImageView.setImageResource(R.drawable.clock_on);

                    msg = "알람이 설정 되었습니다.";
                    toast = Toast.makeText(alarmMain.getBaseContext(), msg, Toast.LENGTH_SHORT);
                    toast.show();

                    // The toast is handed to the runnable, which runs 500 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(new ToastHideRunnable(this, toast), 500); // 0.5초 후 토스트 메시지 숨기기
                }
                else{
                    // Switching off cancels first, then schedules the next alarm and reschedules
                    // all of them again.
                    AlarmScheduler.cancelAlarm(alarmMain);
                    AlarmScheduler.scheduleNextAlarm(alarmMain);
                    AlarmScheduler.rescheduleAll(alarmMain);
                    toggleImageView.setImageResource(R.drawable.clock_off);

                    msg = "알람이 해제 되었습니다.";
                    toast = Toast.makeText(alarmMain.getBaseContext(), msg, Toast.LENGTH_SHORT);
                    toast.show();

                    new Handler(Looper.getMainLooper()).postDelayed(new ToastDismissRunnable(this, toast), 500); // 0.5초 후 토스트 메시지 숨기기
                }


                // 리스트뷰 재갱신 : 화면을 다시 시작한다
                Intent introIntent2 = alarmMain.getIntent();
                // Restarts the list with its own intent, so the new on/off state is shown.
                alarmMain.finish();
                alarmMain.startActivity(introIntent2);

            }
            else if (deleteButton.getLeft() < alarmMain.lastTouchX && alarmMain.lastTouchX < deleteButton.getRight()) {

                // alert 대화상자
                AlertDialog.Builder alert = new AlertDialog.Builder(alarmMain.context);
                // Not cancelable: the user must pick "예" or "아니오".
                alert.setMessage("\n" + "삭제 하시겠습니까 ?" + "\n\n").setCancelable(
                        false).setPositiveButton("예",
                        new ReloadAlarmDialogClickListener(this)
                ).setNegativeButton("아니오",
                        new RestartDialogClickListener(this));
                AlertDialog alert2 = alert.create();
                alert2.show();
                // 대화상자 객체가 show()되어야 함
                TextView Atitle = (TextView) alert2.findViewById(android.R.id.message);
                Atitle.setTextSize(18);

                Button button_ok = (Button) alert2.findViewById(android.R.id.button1);
                button_ok.setTextSize(18);

                Button button_cancel= (Button) alert2.findViewById(android.R.id.button2);
                button_cancel.setTextSize(18);

            }
            else {
                // 2. 그냥 변경하러 온것으로 판단하고, 새롭게 필드들 데이터 전송 시키면서, 화면이동
                long id2 = alarmMain.cursor.getLong(alarmMain.columnId);

                // id 값 포함해서 데이터 전송 시켜줘야, onCreate에서 해당 데이터를 그대로 보여줍니다.
                Intent intent = new Intent(alarmMain, AlarmSet.class);

                // DB-Key
                intent.putExtra("id", id2);
                // These key names must match the extras AlarmSet reads from its intent.
                intent.putExtra("gbn", alarmMain.cursor.getInt(alarmMain.columnGbn));
                intent.putExtra("day", alarmMain.cursor.getInt(alarmMain.columnApDay));
                intent.putExtra("year", alarmMain.cursor.getInt(alarmMain.columnYear));
                intent.putExtra("month", alarmMain.cursor.getInt(alarmMain.columnMonth));
                intent.putExtra("date", alarmMain.cursor.getInt(alarmMain.columnDate));

                intent.putExtra("hour", alarmMain.cursor.getInt(alarmMain.columnHour));
                intent.putExtra("min", alarmMain.cursor.getInt(alarmMain.columnMinute));
                intent.putExtra("disp", alarmMain.cursor.getString(alarmMain.columnDisp));
                intent.putExtra("ring", alarmMain.cursor.getString(alarmMain.columnRing));
                intent.putExtra("vib", alarmMain.cursor.getInt(alarmMain.columnVibrate));


                alarmMain.startActivity(intent);
                // After finish(), going back from AlarmSet does not return to this list instance.
                alarmMain.finish();
            }
        }
    }

}
