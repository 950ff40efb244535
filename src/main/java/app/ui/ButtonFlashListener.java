/*
 * Click handler for the anniversary dialog that writes one fixed week ordinal into
 * aniverWeekOrdinal, then has ButtonFlashDelayTask run on the main looper 200 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class ButtonFlashListener implements View.OnClickListener {
    final AniversaryAddDialog dialog;
    ButtonFlashListener(AniversaryAddDialog dialog) { this.dialog = dialog; }
    public void onClick(View v) {
        // Set ordinal text
        dialog.aniverWeekOrdinal.setText("넷째");

        // Schedule a delayed action
        new Handler(Looper.getMainLooper()).postDelayed(new ButtonFlashDelayTask(this), 200);
    }
}
