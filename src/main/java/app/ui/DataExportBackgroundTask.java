/*
 * Runnable that sets the input_data_export drawable as the background of a button on the
 * listener's host screen when it runs.
 */
package app.ui;

import com.welvotec.scheduler.R;

class DataExportBackgroundTask implements Runnable {
    final TouchHighlightListener2 owner;

    DataExportBackgroundTask(TouchHighlightListener2 listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.host.m_btn_kakao.setBackgroundResource(R.drawable.input_data_export);
    }
}
