/*
 * Click handler that builds and shows a help dialog about notifications, with a fixed title, a
 * multi-line message and one confirm button handled by NoOpDialogListener, then enlarges the
 * message text.
 */
package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

class NotificationHelpClickListener implements android.view.View.OnClickListener {

    final /* synthetic */ AlarmMain alarmMain;

    NotificationHelpClickListener(AlarmMain parent) {
        this.alarmMain = parent;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public void onClick(View arg0) {
        AlertDialog dialog;
        TextView donateTv;
        AlertDialog.Builder builder = new AlertDialog.Builder(alarmMain.context);
        builder.setTitle("알림 사용법");
        builder.setMessage(
                "① 알림이 정상동작을 안하면 좌측에 있는\n"+"\n"

                        + "     알림이 잘 안될때를 참조하세요\n"+"\n"+"\n"

                        + "② 알림 삭제방법 : 월뷰 요일바 일요일\n"+"\n"

                        + "     칸에있는 빨강시계 클릭 - 삭제\n"+"\n"+"\n"

                        + "③ 등록된 알림 on/off : 등록된 알림 좌측의\n"+"\n"

                        + "     시계를 클릭하면 on/off 처리됨\n");

        builder.setCancelable(true)
                .setPositiveButton("확  인",
                        new NoOpDialogListener(this));

        dialog = builder.create();
        // Cancelable is set on both the builder and the created dialog, so the back key can close
        // it.
        dialog.setCancelable(true);

        dialog.show();

        // The message TextView is looked up only after show(), once the dialog's content exists;
        // its size is then set to 15 sp.
        donateTv = (TextView) dialog.findViewById(android.R.id.message);
        donateTv.setTextSize(15);
    }
}
