package com.welvotec.scheduler;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

class GuideLinkTouchListener implements View.OnTouchListener{
    final ScheduleMain scheduleMain;
    GuideLinkTouchListener(ScheduleMain scheduleMain){
        this.scheduleMain = scheduleMain;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        ScheduleMain.editorState = 1;
        scheduleMain.leftLayout.setBackgroundColor(Color.rgb(237, 193, 212));
        // 터치 표시용 배경색 변경 (200 밀리초 후 실행되는 작업 예약)
        // The highlight is temporary. The posted task runs on the main thread 200 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new SetBackgroundColorTask(this), 200);


        scheduleMain.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.scheduler-guide.example/app/guide.htm")));
        // Returning false lets the view's own touch handling run as well.
        return false;


    }
}
