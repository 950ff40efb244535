/*
 * Restores button_multi_onoff's normal export image; ExportTouchListener2 posts it 200 ms after
 * showing the pressed image.
 */
package app.ui;

import com.welvotec.scheduler.R;

class ExportBackgroundTask implements Runnable {
    final ExportTouchListener2 owner;

    ExportBackgroundTask(ExportTouchListener2 exportTouchListener2) {
        this.owner = exportTouchListener2;
    }

    public void run() {
        this.owner.owner.button_multi_onoff.setBackgroundResource(R.drawable.input_data_export);
    }
}
