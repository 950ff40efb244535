package app.ui;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
    final MonthPlanDialog dialog;

    ToggleVisibilityListener(MonthPlanDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // This only hides the layout (0 is VISIBLE, 8 is GONE) and never shows it again.
        if (this.dialog.aniverdayText.getVisibility() == 0) {
            this.dialog.aniverdayLayout.setVisibility(8);
        }
    }
}
