package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * Click on timetableGuideText (shown for weekday rules): explains how weekly rules make a
 * timetable. WhiteBackgroundTask4 undoes GreenTouchListener2's highlight 200 ms later.
 */
class ParentRowHolder implements View.OnClickListener {
    final AniversaryAddDialog owner;

    ParentRowHolder(AniversaryAddDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new Handler(Looper.getMainLooper()).postDelayed(new WhiteBackgroundTask4(this), 200L);

        // Ordinal [매] is stored as week 0, every week of the month.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setMessage("\n● 시간표 만들기\n\n주차에 [매] 를 고르면 매주\n그 요일마다 표시됩니다.\n예) 매 - 매 - 화 : 매주 화요일\n\n"
                + "요일마다 기념일로 등록하면\n주간 시간표처럼 쓸 수 있습니다.\n");
        builder.setPositiveButton("확 인", null);
        AlertDialog guide = builder.create();
        guide.show();
        ((TextView) guide.findViewById(android.R.id.message)).setTextSize(15.0F);
    }
}
