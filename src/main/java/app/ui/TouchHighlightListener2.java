/*
 * On touch, switches the host view's m_btn_kakao to the input_data_export2 drawable and posts
 * DataExportBackgroundTask 200 ms later on the main thread; returning false lets clicks still
 * fire.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class TouchHighlightListener2 implements View.OnTouchListener {
    final AllScheduleView host;

    TouchHighlightListener2(AllScheduleView dialog) {
        this.host = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.host.m_btn_kakao.setBackgroundResource(R.drawable.input_data_export2);
        new Handler(Looper.getMainLooper()).postDelayed(new DataExportBackgroundTask(this), 200L);
        return false;
    }
}
