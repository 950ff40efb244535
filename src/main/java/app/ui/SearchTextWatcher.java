/*
 * Turns Enter in MonthPlanDialog's search box into a search. When the last character is a newline,
 * it is removed, the keyboard hidden and a loading image shown. PerformClickTask then clicks the
 * search button 70 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.welvotec.scheduler.R;

class SearchTextWatcher implements TextWatcher {
    final MonthPlanDialog owner;

    SearchTextWatcher(MonthPlanDialog monthPlanDialog) {
        this.owner = monthPlanDialog;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only the final character is tested, so a newline in the middle of the text does not
        // trigger a search.
        if(text.length() > 0 && text.subSequence(text.length() - 1, text.length()).toString().equalsIgnoreCase("\n")) {
            String query = this.owner.searchEdit.getText().toString();
            // Drops the trailing newline; setText calls this watcher again, but the text no longer
            // ends in a newline, so it stops there.
            query = query.substring(0, query.length() - 1);
            this.owner.searchEdit.setText(query);
            this.owner.searchEdit.clearFocus();
            this.owner.hideKeyboard(this.owner.searchEdit);
            this.owner.searchButton.setBackgroundResource(R.drawable.loading);
            new Handler(Looper.getMainLooper()).postDelayed(new PerformClickTask(this), 70);
        }
    }
}
