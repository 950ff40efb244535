package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.ui.gesture.GestureHelper;

class DelegatingTouchListener implements View.OnTouchListener {
  final ScheduleDayDialog owner;
  final GestureHelper delegate;

  DelegatingTouchListener(ScheduleDayDialog owner, GestureHelper delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  /**
   * The return value of handleEvent decides whether the touch is consumed.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int count = owner.initialCount;
    // 터치 이벤트를 제스처 처리기로 넘겨줍니다.
    return delegate.handleEvent(event);
  }
}
