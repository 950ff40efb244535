package app.ui;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
  final MonthPlanDialog owner;

  ActionClickListener(MonthPlanDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // Closes only when nothing is unsaved. Otherwise it reloads the view, clears the changed flag
    // and hides the keyboard instead.
    if (owner.changed != 1) {
      owner.dismiss();
      return;
    }
    // 문서가 편집된 상태에서는, 창을 닫지 않고 화면상에서 내용을 재로드 시킵니다.
    owner.refreshView();
    owner.changed = 0;
    owner.hideKeyboard(owner.memoEdit);
  }
}
