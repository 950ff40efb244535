/*
 * Restores wiconRightButton to input_worksch; Widget5MoveClickListener posts this 200 ms after
 * each click, on every branch.
 */
package app.ui;

import com.welvotec.scheduler.R;

class WorkschBackgroundTask implements Runnable {
    final Widget5MoveClickListener owner;

    WorkschBackgroundTask(Widget5MoveClickListener widget5MoveClickListener) {
        this.owner = widget5MoveClickListener;
    }

    public void run() {
        this.owner.owner.wiconRightButton.setBackgroundResource(R.drawable.input_worksch);
    }
}
