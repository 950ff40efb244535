/*
 * Switches the main screen to the month view and shows a guide dialog while the month_guide
 * preference is still 0. It records month view (0) as the last view, both in the static field and
 * in the LastValFile preferences, and resets both day anchors. It calls changeMode(113) only if
 * cellHeight is not already 113.
 */
package com.welvotec.scheduler;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class MonthGuideClickListener implements View.OnClickListener {
    final ScheduleMain owner;

    MonthGuideClickListener(ScheduleMain scheduleMain) { this.owner = scheduleMain; }

    public void onClick(View v) {
        ScheduleMain.lastView = 0;
        // commit() writes synchronously, so the stored Lview is saved before the mode change
        // starts.
        owner.context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("Lview", 0).commit();

        owner.dayAnchorB = 0;
        owner.dayAnchorA = 0;

        if (owner.cellHeight != 113) {
            // The stored origin month and day are restored only when monthAnchor is 1 and
            // originDay is non-zero; currentMonth is then capped at 11 either way.
            if (owner.monthAnchor == 1 && owner.originDay != 0) {
                owner.currentMonth = owner.originMonth;
                owner.dayOfMonth = owner.originDay;
            }
            if (owner.currentMonth > 11) {
                owner.currentMonth = 11;
            }
            owner.changeMode(113);
        }

        // The dialog appears on every tap while month_guide reads 0, and a missing key also reads
        // as 0; the positive button is wired to MonthGuideDialogClickListener.
        int monthGuide = owner.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("month_guide", 0);
        if (monthGuide == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
            builder.setMessage(
                    "\n● 알아두세요 !\n\n"
                    + "화면 하단 높낮이가 맞지않아\n\n"
                    + "내용이 다 안보이거나\n\n\n"
                    + "하단에 빈공간이 많이 생겼다면\n\n"
                    + "화면하단 - 설정에 있는, 월뷰\n\n"
                    + "화면 하단 높이 조절을 해보세요.\n");
            builder.setPositiveButton(
                    "다시 안보기는     [ 여 기 ]   클릭",
                    new MonthGuideDialogClickListener(this));

            AlertDialog dialog = builder.create();
            dialog.show();

            // The message and button views are looked up after show(), when the dialog's layout
            // exists; before that, findViewById can return null.
            TextView messageView = dialog.findViewById(android.R.id.message);
            messageView.setTextSize(18.0f);

            Button button = dialog.findViewById(android.R.id.button1);
            button.setTextSize(18.0f);
        }
    }
}
