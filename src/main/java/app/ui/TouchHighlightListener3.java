/*
 * Touch listener that paints the period dialog's year-month layout and year text with the yellow
 * base background on every touch event.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class TouchHighlightListener3 implements View.OnTouchListener {
    final PeriodDialog owner;

    TouchHighlightListener3(PeriodDialog listenerRef) {
        super();
        this.owner = listenerRef;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        owner.layoutYearMonth.setBackgroundResource(R.drawable.custom_basebg_yellow);
        owner.yearText.setBackgroundResource(R.drawable.custom_basebg_yellow);
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
