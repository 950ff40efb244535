/*
 * A final FrameLayout subclass that overrides child insertion, removal and reordering, touch
 * dispatch and visibility changes. Every override body is throw null, which raises
 * NullPointerException, so none of these calls reaches FrameLayout's own handling. The protected
 * constructor passes a null Context to FrameLayout.
 */
package ads.overlay;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * BlockingFrameLayout
 * 부모 클래스 : FrameLayout
 */
@Deprecated
public final class BlockingFrameLayout extends FrameLayout {
    protected BlockingFrameLayout() {
        super(null);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        throw null;
    }

    @Override
    public final void bringChildToFront(View child) {
        throw null;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        throw null;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        throw null;
    }

    @Override
    public final void removeAllViews() {
        throw null;
    }

    @Override
    public final void removeView(View view) {
        throw null;
    }
}
