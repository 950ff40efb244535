/*
 * Runnable that sets yoilWeek5Text of FinalButtonClickListener's dialog to the input_set_ani
 * drawable.
 */
package app.ui;

import com.welvotec.scheduler.R;

class InputSetResetTask implements Runnable {
    final FinalButtonClickListener owner;
    InputSetResetTask(FinalButtonClickListener listener) { this.owner = listener; }
    public void run() {
        owner.dialog.yoilWeek5Text.setBackgroundResource(R.drawable.input_set_ani);
    }
}
