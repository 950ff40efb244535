/*
 * On each touch event, switches the export button background to input_data_export2 and queues
 * ExportButtonRunnable 200 ms later; returning false leaves the event free for click handling.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class ExportTouchListener implements View.OnTouchListener {
  final AllScheduleView owner;

  ExportTouchListener(AllScheduleView owner) {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    owner.m_btn_kakao_guide.setBackgroundResource(R.drawable.input_data_export2);
    new Handler(Looper.getMainLooper()).postDelayed(new ExportButtonRunnable(this), 200);
    return false;
  }
}
