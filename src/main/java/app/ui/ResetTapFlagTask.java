package app.ui;

import com.welvotec.scheduler.R;

/**
 * Puts the input_worksch background back on mviewSpButton, 200 ms after each size step.
 */
class ResetTapFlagTask implements Runnable {
    final ViewBottomAdjustListener owner;

    ResetTapFlagTask(ViewBottomAdjustListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.dialog.mviewSpButton.setBackgroundResource(R.drawable.input_worksch);
    }
}
