/*
 * Asks for confirmation before deleting the alarm being edited in AlarmSet. It builds a
 * non-cancelable dialog whose Yes button runs AlarmDeleteConfirmListener and whose No button runs
 * RestartActivityListener. It then enlarges the dialog text and tints the delete button.
 */
package com.welvotec.scheduler;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class DeleteAlarmClickListener implements View.OnClickListener {
final AlarmSet alarmSet;
DeleteAlarmClickListener(AlarmSet alarmSet) {
    this.alarmSet = alarmSet;
}

public void onClick(View activeButton) {
    // With an alarmId of -1 the click does nothing.
    if (alarmSet.alarmId == -1L) return;
    AlertDialog.Builder builder = new AlertDialog.Builder(alarmSet.appContext);
    builder.setMessage("\n삭제 하시겠습니까 ?\n\n")
    .setCancelable(false)
    .setPositiveButton("예", new AlarmDeleteConfirmListener(this))
    .setNegativeButton("아니오", new RestartActivityListener(this));
    final AlertDialog dialogInstance = builder.create();
    dialogInstance.show();
    // The message and button views exist only after show(), so their text sizes are set
    // afterwards.
    TextView messageText = (TextView)dialogInstance.findViewById(android.R.id.message);
    messageText.setTextSize(18);
    Button positiveBtn = (Button)dialogInstance.findViewById(android.R.id.button1);
    positiveBtn.setTextSize(18);
    Button negativeBtn = (Button)dialogInstance.findViewById(android.R.id.button2);
    negativeBtn.setTextSize(18);
    alarmSet.deleteButton.setBackgroundColor(Color.rgb(214, 163, 0));
}
}
