/*
 * Runs a memo search with the trimmed memoInput text. It drops focus and hides the keyboard, opens
 * the memo dialog for that keyword, restores the magnifying icon, and clears lastSearchQuery.
 */
package com.welvotec.scheduler;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final ScheduleMain main;

    SearchClickListener(ScheduleMain m) { this.main = m; }

    @Override
    public void onClick(View v) {
        main.searchKeyword = main.memoInput.getText().toString().trim();
        main.memoInput.clearFocus();
        main.hideKeyboard(main.memoInput);
        main.showMemoDialog(main.searchKeyword);
        main.btn_cansearch.setBackgroundResource(R.drawable.magnifying);
        main.lastSearchQuery = "";
    }
}
