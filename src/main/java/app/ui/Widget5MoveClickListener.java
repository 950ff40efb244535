/*
 * Moves the widget5 home-screen widget one step right. When widget5's onoff is 1, it raises the
 * stored hcnt by one, saves it and broadcasts an update to Widget05. Every click restores
 * wiconRightButton's image 200 ms later.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.Widget05;

class Widget5MoveClickListener implements View.OnClickListener {
    final SettingsDialog owner;

    Widget5MoveClickListener(SettingsDialog settingsDialog) {
        this.owner = settingsDialog;
    }

    public void onClick(View view) {
        if(SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).getInt("onoff", 0) == 1) {
            // hcnt defaults to 0; from 6 the next value would be 7, which gets a toast and is not
            // saved, so this listener never stores more than 6.
            this.owner.spareInt2 = SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).getInt("hcnt", 0);
            this.owner.spareInt2 = this.owner.spareInt2 + 1;
            if(this.owner.spareInt2 > 6) {
                this.owner.showDelayedToast("맨 오른쪽 입니다  !");
            }
            else {
                // commit() writes synchronously, so the new hcnt is stored before the update
                // broadcast goes out.
                SettingsDialog.context8.getSharedPreferences("widget5", Context.MODE_PRIVATE).edit().putInt("hcnt", this.owner.spareInt2).commit();
                Intent intent = new Intent(SettingsDialog.context8, Widget05.class);
                intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                SettingsDialog.context8.sendBroadcast(intent);
                this.owner.showDelayedToast("오른쪽으로 이동 했습니다 !");
            }
        }
        else {
            Toast.makeText(SettingsDialog.context8, "날짜 아이콘이 설치되어야 적용됩니다  !", Toast.LENGTH_SHORT).show();
        }

        // Posted on every branch, including the toast-only ones.
        new Handler(Looper.getMainLooper()).postDelayed(new WorkschBackgroundTask(this), 200);
    }
}
