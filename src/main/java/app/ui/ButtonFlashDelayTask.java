package app.ui;

import com.welvotec.scheduler.R;

/**
 * Posted by ButtonFlashListener 200 ms after the "넷째" click; puts input_set_ani back on
 * yoilWeek4Text.
 */
class ButtonFlashDelayTask implements Runnable {
    final ButtonFlashListener owner;

    ButtonFlashDelayTask(ButtonFlashListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.dialog.yoilWeek4Text.setBackgroundResource(R.drawable.input_set_ani);
    }
}
