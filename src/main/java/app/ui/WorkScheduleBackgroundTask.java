/*
 * Runnable that sets the screen's mviewSmButton background to the input_worksch drawable, reaching
 * it through the DecreaseViewBottomClickListener it holds.
 */
package app.ui;

import com.welvotec.scheduler.R;

class WorkScheduleBackgroundTask implements Runnable {
    final DecreaseViewBottomClickListener owner;

    WorkScheduleBackgroundTask(DecreaseViewBottomClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.screen.mviewSmButton.setBackgroundResource(R.drawable.input_worksch);
    }
}
