package app.ui;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
    final MonthPlanDialog dialog;

    ToggleVisibilityListener(MonthPlanDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // This only hides the layout and never shows it again.
        if (this.dialog.aniverdayText.getVisibility() == View.VISIBLE) {
            this.dialog.aniverdayLayout.setVisibility(View.GONE);
        }
    }
}
