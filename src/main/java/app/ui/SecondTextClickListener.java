/*
 * Writes a fixed ordinal word into aniverWeekOrdinal, then posts SetAniBackgroundRunnable to run
 * 200 ms later on the main thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class SecondTextClickListener implements View.OnClickListener {
    final AniversaryAddDialog owner;

    SecondTextClickListener(AniversaryAddDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.aniverWeekOrdinal.setText("둘째");
        new Handler(Looper.getMainLooper()).postDelayed(new SetAniBackgroundRunnable(this),
                200);
    }
}
