/*
 * Submits the search box: stores its trimmed text in defaultText, hides the keyboard and passes
 * the text to showMessageDialog. It then clears the box and resets the search button to the
 * magnifying icon.
 */
package app.ui;

import android.view.View;

import com.welvotec.scheduler.R;

class SearchSubmitClickListener implements View.OnClickListener {
	final MonthPlanDialog search;

	SearchSubmitClickListener(MonthPlanDialog search) {
		this.search = search;
	}

	public void onClick(View btnView) {
		search.defaultText = search.searchEdit.getText().toString().trim();
		search.searchEdit.clearFocus();
		search.hideKeyboard(search.searchEdit);
		search.showMessageDialog(search.defaultText);
		search.searchEdit.setText("");
		search.searchButton.setBackgroundResource(R.drawable.magnifying);
	}
}
