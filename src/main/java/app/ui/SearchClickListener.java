/*
 * Runs a month-plan search. It stores the trimmed query in defaultText, drops focus and the
 * keyboard, and shows the message dialog for that query. It then clears the field and restores the
 * magnifier icon.
 */
package app.ui;

import android.view.View;

import com.welvotec.scheduler.R;

class SearchClickListener implements View.OnClickListener
{
  final MonthPlanDialog owner;

  SearchClickListener(MonthPlanDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    MonthPlanDialog localMonthPlanDialog = this.owner;
    localMonthPlanDialog.defaultText = localMonthPlanDialog.searchEdit.getText().toString().trim();
    this.owner.searchEdit.clearFocus();
    this.owner.hideKeyboard(this.owner.searchEdit);
    this.owner.showMessageDialog(this.owner.defaultText);
    // The field is cleared only after the query has been copied to defaultText, so the dialog
    // still receives the text.
    this.owner.searchEdit.setText("");
    this.owner.searchButton.setBackgroundResource(R.drawable.magnifying);
  }
}
