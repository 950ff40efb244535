/*
 * Saves and reloads the month plan only when owner.changed is 1; otherwise it shows a toast saying
 * there is nothing to save.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {
  final MonthPlanDialog owner;

  SaveClickListener(MonthPlanDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    if (owner.changed == 1) {
      owner.savePlan();
      owner.refreshView();
    } else {
      Toast.makeText(owner.context7, "저장할 내용이 없습니다 !", Toast.LENGTH_SHORT).show();
    }
  }
}
