/*
 * Handles the search button: copies cellHeight into the static bannerState and stores the trimmed
 * input as pendingTodoKey. It then shows the results for that text, or all results when the text
 * is empty, and resets the button icon.
 */
package com.welvotec.scheduler;

import android.view.View;

class SearchClickListener3 implements View.OnClickListener {

    final ScheduleMain outer;

    SearchClickListener3(ScheduleMain outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        ScheduleMain.bannerState = this.outer.cellHeight;
        this.outer.pendingTodoKey = this.outer.inputEditText.getText().toString().trim();

        // After trim(), whitespace-only input such as "  " is empty and fails both tests, so it
        // opens showAllSearchDialog.
        if (!this.outer.pendingTodoKey.equals("") && this.outer.pendingTodoKey.trim().length() > 0) {
            this.outer.showMessageDialog(this.outer.pendingTodoKey);
        } else {
            this.outer.showAllSearchDialog();
        }
        this.outer.searchButton.setBackgroundResource(R.drawable.magnifying);
    }
}
