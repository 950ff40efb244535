/*
 * Sets aniverWeekMonth to 매 and then runs InputAnimRunnable 200 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class DelayedTextClickListener2 implements View.OnClickListener {
    final AniversaryAddDialog owner;

    DelayedTextClickListener2(AniversaryAddDialog aniversaryAddDialog) {
        this.owner = aniversaryAddDialog;
    }

    public void onClick(View view) {
        this.owner.aniverWeekMonth.setText("매");
        // A main-looper handler makes the delayed task run on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new InputAnimRunnable(this), 200);
    }
}
