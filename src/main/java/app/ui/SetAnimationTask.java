/*
 * Runnable that sets the dialog's yoilWeekText background to the input_set_ani drawable, reaching
 * the dialog through the YoilWeekClickListener's owner.
 */
package app.ui;

import com.welvotec.scheduler.R;

class SetAnimationTask implements Runnable {
    final YoilWeekClickListener owner;

    SetAnimationTask(YoilWeekClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.owner.yoilWeekText.setBackgroundResource(R.drawable.input_set_ani);
    }
}
