package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * Click on setRepeatGuideText (shown for monthly and weekday rules): explains how those repeats
 * are entered. ResetBackgroundWhiteTask undoes GreenColorTouchListener's highlight 200 ms later.
 */
class ScheduleBackgroundResetter implements View.OnClickListener {
    final AniversaryAddDialog owner;

    ScheduleBackgroundResetter(AniversaryAddDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new Handler(Looper.getMainLooper()).postDelayed(new ResetBackgroundWhiteTask(this), 200L);

        // The rules below are the ones InputConfirmListener checks.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setMessage("\n● 반복 일정 입력 안내\n\n[ 매월 반복 ]\n월에 [매] 를 넣으면 매월\n그 날짜에 표시됩니다.\n\n"
                + "[ 요일 지정 ]\n월(또는 매) - 주차 - 요일 선택\n예) 매 - 둘째 - 월\n     : 매월 둘째 월요일\n\n"
                + "공휴일로 지정할 때는 월과 주차에\n[매] 를 쓸 수 없습니다.\n");
        builder.setPositiveButton("확 인", null);
        AlertDialog guide = builder.create();
        guide.show();
        // The message view exists only once the dialog is shown.
        ((TextView) guide.findViewById(android.R.id.message)).setTextSize(15.0F);
    }
}
