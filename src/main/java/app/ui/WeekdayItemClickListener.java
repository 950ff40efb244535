/*
 * Handles a tap on a search result. Unless ScheduleMain.bannerState is 113, it shows a toast, cuts
 * it off after 1400 ms and stops. Otherwise it sets searchPickPending to 1, copies the year, month
 * and day at the tapped position from searchColumns lists 0, 1 and 2 into ScheduleMain fields, and
 * dismisses the dialog.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.welvotec.scheduler.ScheduleMain;

import java.util.ArrayList;

class WeekdayItemClickListener implements AdapterView.OnItemClickListener {
  final SearchAllDialog owner;

  WeekdayItemClickListener(SearchAllDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (ScheduleMain.bannerState != 113) {
      Toast msgInfo = Toast.makeText(owner.context4, "월뷰에서만 가능합니다 !", Toast.LENGTH_SHORT);
      msgInfo.show();
      int delayThreeFour = 1400;
      new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask(this, msgInfo), delayThreeFour);
      return;
    }
    ScheduleMain.searchPickPending = 1;
    // 터치된 항목의 값들을 공유 변수에 기억해둡니다.
    ScheduleMain.searchPickYear = (Integer) ((ArrayList) owner.searchColumns.get(0)).get(position);
    ScheduleMain.searchPickMonth = (Integer) ((ArrayList) owner.searchColumns.get(1)).get(position);
    ScheduleMain.searchPickDay = (Integer) ((ArrayList) owner.searchColumns.get(2)).get(position);
    // 이 검색된 리스트 다이얼로그를 닫습니다.
    owner.dismiss();
  }
}
