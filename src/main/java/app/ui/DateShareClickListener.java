/*
 * Handles the share button of AllScheduleView according to its flag. Flag 0 shows help on pressing
 * the selection on/off button first. Flag 1 with carryPending 0 asks the user to pick dates first.
 * Flag 2 joins every day of the shown month that has a memo into one text and offers it with
 * cancel and share buttons.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

class DateShareClickListener implements View.OnClickListener {
    final AllScheduleView dialog;

    DateShareClickListener(AllScheduleView scheduleListDialog) {
        this.dialog = scheduleListDialog;
    }

    public void onClick(View view) {
        // Flag 0 means selection mode is off, so only a help alert is shown.
        if (this.dialog.flag == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.dialog.context);
            builder.setMessage("\n선택on/off 버튼을 먼저 누르세요\n──────────────\n\n1. 한번 누르면 파랑색 테두리\n\n    (선택한 날짜들의 일정공유)\n\n\n2. 한번 더 누르면 빨강색 테두리\n\n    (해당 월 일정 전체공유)\n").setPositiveButton("확   인", new NoOpDialogClickListenerAlt(this));
            AlertDialog create = builder.create();
            create.setCancelable(true);
            create.show();
            ((TextView) create.findViewById(android.R.id.message)).setTextSize(18.0f);
            ((Button) create.findViewById(android.R.id.button1)).setTextSize(18.0f);
        } else if (this.dialog.flag != 1 || this.dialog.carryPending != 0) {
            // Mode 2 shares every non-empty memo of the displayed month
            if (this.dialog.flag == 2) {
                // Only flag 2 acts here. Flag 1 with a nonzero carryPending does nothing in this
                // listener. The counter is cleared before the text is built.
                this.dialog.carryPending = 0;
                // The year and month come from items entry 20, so the list must hold at least 21
                // entries.
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.YEAR, this.dialog.items.get(20).getYear());
                instance.set(Calendar.MONTH, this.dialog.items.get(20).getMonth());
                // Day 1 is set so today's day cannot push the calendar into the next month, for
                // example the 31st against a 30-day month. getActualMaximum then gives that
                // month's length, such as 29 for a leap-year February.
                instance.set(Calendar.DAY_OF_MONTH, 1);
                int actualMaximum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
                this.dialog.shareText = "";
                // The loop counter is the dialog field itemIndex, so entries skippedCount through
                // skippedCount plus length minus 1 are read, one per day of the month.
                for (this.dialog.itemIndex = 0; this.dialog.itemIndex < actualMaximum; this.dialog.itemIndex++) {
                    String trim = this.dialog.items.get(this.dialog.skippedCount + this.dialog.itemIndex).getMemo().trim();
                    // After trim, a memo made only of whitespace or line breaks equals the empty
                    // string, so that day is left out.
                    if (trim != null && !trim.equals("") && !trim.equals("\r\n") && !trim.equals("\n")) {
                        int weekday = this.dialog.items.get(this.dialog.skippedCount + this.dialog.itemIndex).getDayOfWeek();
                        String str2 = " (" + this.dialog.weekday(weekday) + ")";
                        // Each kept day becomes one block: a rule line, month plus 1, a dot, the
                        // day, the weekday in parentheses, another rule, then the untrimmed memo
                        // and a blank line. Month value 2 and day 5 give "3.5".
                        this.dialog.pickedDayText = "─────────\n";
                        this.dialog.pickedDayText = this.dialog.pickedDayText + String.valueOf(this.dialog.items.get(this.dialog.skippedCount + this.dialog.itemIndex).getMonth() + 1) + ".";
                        this.dialog.pickedDayText = this.dialog.pickedDayText + String.valueOf(this.dialog.items.get(this.dialog.skippedCount + this.dialog.itemIndex).getDay()) + str2;
                        this.dialog.pickedDayText = this.dialog.pickedDayText + "\n─────────\n";
                        this.dialog.pickedDayText = this.dialog.pickedDayText + this.dialog.items.get(this.dialog.skippedCount + this.dialog.itemIndex).getMemo() + "\n\n";
                        this.dialog.shareText = this.dialog.shareText + this.dialog.pickedDayText;
                    }
                }
                // The alert shows the whole collected text, which is empty when no day has a memo.
                // Cancel goes to DateShareCancelListener and sharing to KakaoShareDialogListener.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this.dialog.context);
                builder2.setMessage(this.dialog.shareText).setPositiveButton("취  소", new DateShareCancelListener(this)).setNegativeButton("카톡 공유", new KakaoShareDialogListener(this));
                AlertDialog create2 = builder2.create();
                create2.setCancelable(true);
                create2.show();
                ((TextView) create2.findViewById(android.R.id.message)).setTextSize(16.0f);
                ((Button) create2.findViewById(android.R.id.button1)).setTextSize(16.0f);
                ((Button) create2.findViewById(android.R.id.button2)).setTextSize(16.0f);
            }
        } else {
            // flag 1 with carryPending 0 means no dates are picked yet, so the user is asked to
            // select them first.
            AlertDialog.Builder builder3 = new AlertDialog.Builder(this.dialog.context);
            builder3.setMessage("\n공유 할 날짜들의 일정을\n\n먼저 선택하세요.\n\n\n날짜가 하나 이상일 때에는\n\n추가 버튼을 누름.\n").setPositiveButton("확   인", new NoOpDialogListener2(this));
            AlertDialog create3 = builder3.create();
            create3.setCancelable(true);
            create3.show();
            ((TextView) create3.findViewById(android.R.id.message)).setTextSize(18.0f);
            ((Button) create3.findViewById(android.R.id.button1)).setTextSize(18.0f);
        }
    }
}
