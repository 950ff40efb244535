package app.ui;

import android.graphics.Color;
import android.widget.Button;

import com.welvotec.scheduler.ScheduleMain;

class ButtonColorRunnable2 implements Runnable {
    final ButtonColorOwner owner;

    ButtonColorRunnable2(ButtonColorOwner colorOwner) {
        this.owner = colorOwner;
    }

    @Override
    public void run() {
        int red;
        int green;
        int blue;
        Button targetButton;
        // Uses the same two mode tones as LayoutColorRunnable. Change both together so nextYearButton
        // and the year-month bar stay matched.
        if (ScheduleMain.altDaySetMode == 1) {
            targetButton = this.owner.owner.nextYearButton;
            red = 238;
            green = 209;
            blue = 127;
        } else {
            targetButton = this.owner.owner.nextYearButton;
            red = 194;
            green = 218;
            blue = 104;
        }
        targetButton.setBackgroundColor(Color.rgb(red, green, blue));
    }
}
