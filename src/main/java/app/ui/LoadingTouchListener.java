/*
 * On any touch, swaps the month-plan dialog's search button to the loading background; returning
 * false lets the touch still reach the button.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class LoadingTouchListener implements View.OnTouchListener
{
    final MonthPlanDialog owner;

    LoadingTouchListener( MonthPlanDialog owner )
    {   this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        this.owner.searchButton.setBackgroundResource(R.drawable.loading);

        return false;
    }
}
