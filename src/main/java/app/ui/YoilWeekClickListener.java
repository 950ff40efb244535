/*
 * Click handler that sets the dialog's aniverWeekOrdinal text to 매. 200 ms later on the main
 * thread, SetAnimationTask changes the background of yoilWeekText.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class YoilWeekClickListener implements View.OnClickListener {

    final AniversaryAddDialog owner;

    YoilWeekClickListener(AniversaryAddDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.aniverWeekOrdinal.setText("매");
        new Handler(Looper.getMainLooper()).postDelayed(new SetAnimationTask(this), 200);
    }
}
