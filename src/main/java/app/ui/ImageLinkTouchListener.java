/*
 * On touch-down, flashes the settings guide button pink and schedules WhiteBackgroundTask after
 * 200 ms. It then sets editorState and opens a guide image URL with a VIEW intent.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

class ImageLinkTouchListener implements View.OnTouchListener {
    final SettingsDialog owner;

    ImageLinkTouchListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Acting only on ACTION_DOWN prevents the move and up events of the same tap from
        // launching the viewer again.
        if (paramMotionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        this.owner.bottomGuideButton.setBackgroundResource(R.drawable.custom_basebg_round1);
        this.owner.bottomGuideButton.setBackgroundColor(Color.rgb(237, 193, 212));
        new Handler(Looper.getMainLooper()).postDelayed(new WhiteBackgroundTask(this), 200L);
        // The shared editorState is set to 1 before the viewer activity starts.
        ScheduleMain.editorState = 1;
        SettingsDialog.context8.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.app-site.example/app/image/month_bottom.png")));
        // Returning false lets the view keep handling the event.
        return false;
    }
}
