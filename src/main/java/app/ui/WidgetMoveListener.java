/*
 * Moves the date icon widget down one step. When the widget5 preferences report it enabled, it
 * raises the stored position up to a limit of 7, broadcasts an update to Widget05 and confirms
 * with a toast.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.Widget05;

class WidgetMoveListener implements View.OnClickListener {
    final SettingsDialog owner;

    WidgetMoveListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Acts only when "onoff" is 1; otherwise a short toast is shown.
        if (SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).getInt("onoff", 0) == 1) {
            // The next position is the stored count plus one, and a missing key reads as 0, so the
            // first move gives 1.
            int existingCount2 = SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).getInt("wcnt", 0) + 1;
            // 7 is the last position: a stored 7 yields 8, which is refused with the
            // bottom-reached toast and nothing is saved.
            if (existingCount2 > 7) {
                this.owner.showDelayedToast("맨 아래 입니다  !");
            } else {
                // commit() is synchronous, so the new count is stored before the broadcast asks
                // Widget05 to update.
                SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).edit().putInt("wcnt", existingCount2).commit();
                Intent intent = new Intent(SettingsDialog.context8, Widget05.class);
                intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                SettingsDialog.context8.sendBroadcast(intent);
                this.owner.showDelayedToast("아래로 이동 했습니다 !");
            }
        } else {
            Toast.makeText(SettingsDialog.context8, "날짜 아이콘이 설치되어야 적용됩니다  !", Toast.LENGTH_SHORT).show();
        }
        // WorkSchBackgroundTask is scheduled on every path, whether or not the move happened.
        new Handler(Looper.getMainLooper()).postDelayed(new WorkSchBackgroundTask(this), 200);
    }
}
