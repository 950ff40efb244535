/*
 * Sets the owner's m_btn_kakao_guide background to the input_data_export drawable. It reaches that
 * owner through the ExportTouchListener it holds.
 */
package app.ui;

import com.welvotec.scheduler.R;

class ExportButtonRunnable implements Runnable {
    final ExportTouchListener listener;

    ExportButtonRunnable(ExportTouchListener exportTouchListener) {
        this.listener = exportTouchListener;
    }

    public void run() {
        this.listener.owner.m_btn_kakao_guide.setBackgroundResource(R.drawable.input_data_export);
    }
}
