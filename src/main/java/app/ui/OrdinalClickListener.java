/*
 * Click handler that sets aniverWeekOrdinal's text to a fixed ordinal word and posts an
 * AnimateSetBackgroundTask on the main looper 200 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class OrdinalClickListener implements View.OnClickListener {
    final AniversaryAddDialog owner;

    OrdinalClickListener(AniversaryAddDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.aniverWeekOrdinal.setText("셋째");
        new Handler(Looper.getMainLooper()).postDelayed(new AnimateSetBackgroundTask(this), 200);
    }
}
