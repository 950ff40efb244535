package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the month plan as changed when the user edits it; text set by refreshView
 * (isRefreshing 1) does not count.
 */
class MemoTextWatcher implements TextWatcher {
    final MonthPlanDialog owner;

    MemoTextWatcher(MonthPlanDialog owner) {
        this.owner = owner;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (owner.isRefreshing == 0) {
            owner.changed = 1;
        }
    }
}
