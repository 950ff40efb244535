/*
 * Colors the fifth tab's text with tabmenusel, shows the setting dialog and selects that tab. It
 * then posts SetTextColorWhiteTask to run on the main thread 200 ms later, so the color change is
 * brief.
 */
package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

class TabMenuClickListener implements View.OnClickListener{
    final ScheduleMain scheduleMain;
    TabMenuClickListener(ScheduleMain scheduleMain){ this.scheduleMain = scheduleMain;}

    @Override
    public void onClick(View v) {
        scheduleMain.tabButton5.setTextColor(ContextCompat.getColor(scheduleMain.context, R.color.tabmenusel));
        scheduleMain.showSettingDialog();
        scheduleMain.selectTab(scheduleMain.tabButton5.getId());
        new Handler(Looper.getMainLooper()).postDelayed(new SetTextColorWhiteTask(this), 200);
    }
}
