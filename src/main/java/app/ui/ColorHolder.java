package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Friday click of the weekday row: sets the weekday field to "금" and restores the label's colour
 * 200 ms later through BackgroundColorRunnable.
 */
class ColorHolder implements View.OnClickListener {
    final AniversaryAddDialog owner;

    ColorHolder(AniversaryAddDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.aniverWeekDay.setText("금");
        new Handler(Looper.getMainLooper()).postDelayed(new BackgroundColorRunnable(this), 200L);
    }
}
