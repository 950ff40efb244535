package app.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Flashes nextYearButton on touch; ButtonColorRunnable2 restores the mode colour 200 ms later.
 * Returns false so the click still fires.
 */
class ButtonColorOwner implements View.OnTouchListener {
    final MonthPlanDialog owner;

    ButtonColorOwner(MonthPlanDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.nextYearButton.setBackgroundColor(Color.rgb(0, 216, 255));
        new Handler(Looper.getMainLooper()).postDelayed(new ButtonColorRunnable2(this), 200);
        return false;
    }
}
