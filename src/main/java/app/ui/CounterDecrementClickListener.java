/*
 * Steps the month plan back one year; pending edits (changed == 1) are saved before year changes,
 * and then the view reloads.
 */
package app.ui;

import android.view.View;

class CounterDecrementClickListener implements View.OnClickListener {
  final MonthPlanDialog owner;

  CounterDecrementClickListener(MonthPlanDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // 변경사항이 존재하면 먼저 저장합니다.
    if (owner.changed == 1) {
      owner.savePlan();
    }
    owner.year--;
    owner.refreshView();
  }
}
