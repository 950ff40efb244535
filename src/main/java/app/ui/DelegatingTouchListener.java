/*
 * Passes every touch on the view to a GestureDetector and returns its result, so the detector
 * alone decides whether the event is consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import android.view.GestureDetector;

class DelegatingTouchListener implements View.OnTouchListener {
  final ScheduleDayDialog owner;
  final GestureDetector delegate;

  DelegatingTouchListener(ScheduleDayDialog owner, GestureDetector delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int count = owner.initialCount;
    // 터치 이벤트를 제스처 처리기로 넘겨줍니다.
    return delegate.onTouchEvent(event);
  }
}
