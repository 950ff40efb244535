/*
 * Each click narrows AlarmNoti's dialogWidth by 10, saves it as "LscreenX" and restarts the
 * activity with its own intent so the new width takes effect.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class AlarmNotiDecrementListener implements View.OnClickListener {

    final AlarmNoti outer;

    AlarmNotiDecrementListener(AlarmNoti outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        this.outer.dialogWidth -= 10;
        // Only results above 30 are kept: 45 becomes 35, is saved and restarts the activity, while
        // 40 would become 30 and is put back to 40 with nothing saved.
        if (this.outer.dialogWidth > 30) {
            this.outer.context.getSharedPreferences(this.outer.prefsName, Context.MODE_PRIVATE).edit().putInt("LscreenX", this.outer.dialogWidth).commit();
            Intent restartIntent = this.outer.getIntent();
            this.outer.finish();
            this.outer.startActivity(restartIntent);
        } else {
            this.outer.dialogWidth += 10;
        }
    }
}
