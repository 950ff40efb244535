/*
 * Runnable that scrolls the dialog's scrollView to y = 3 and records the actual offset in
 * initialCount. ScrollView clamps scrolling to its content, so the offset is 3 only when the
 * content is at least 3 pixels taller than the view. Only in that case is the scrollbar fade
 * duration raised to 500000 ms.
 */
package app.ui;

import com.welvotec.scheduler.ScheduleMain;

class ScrollResetTask implements Runnable {
    final ScheduleDayDialog owner;

    ScrollResetTask(ScheduleDayDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void run() {
        if (ScheduleMain.landscapeMode == 1) {
            owner.scrollView.scrollTo(0, 3);
            owner.initialCount = owner.scrollView.getScrollY();
            if (owner.initialCount == 3) {
                owner.scrollView.setScrollBarFadeDuration(500000);
            }
        } else {
            owner.scrollView.scrollTo(0, 3);
            owner.initialCount = owner.scrollView.getScrollY();
            if (owner.initialCount == 3) {
                owner.scrollView.setScrollBarFadeDuration(500000);
            }
        }
    }
}
