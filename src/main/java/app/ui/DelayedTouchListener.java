/*
 * Schedules a DelayedRunnable 200 ms later on the main thread for every touch event, including
 * each move, and returns false so the view still handles the touch.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

class DelayedTouchListener implements View.OnTouchListener{
    final RichTextDialog dialog;
    DelayedTouchListener(RichTextDialog richTextDialog){
        dialog = richTextDialog; }
    @Override
    public boolean onTouch(View view, MotionEvent event){
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this), 200);
        return false;
    }
}
