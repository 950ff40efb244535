/*
 * Watches the month field of AniversaryAddDialog. It keeps the "매" marker alone in the field, and
 * moves focus to the day field once a numeric month looks complete.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

class MonthTextWatcher implements TextWatcher {
    final AniversaryAddDialog owner;

    MonthTextWatcher(AniversaryAddDialog owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner.aniverMonth.getText().toString().length() > 0) {
            // Once "매" appears, any longer text is reset to just the marker. That setText fires
            // this watcher again, which stops at length 1.
            if (owner.aniverMonth.getText().toString().indexOf("매") != -1) {
                if (owner.aniverMonth.getText().length() > 1) {
                    owner.aniverMonth.setText("매");
                }
            } else {
                String month = owner.aniverMonth.getText().toString();
                try {
                    // A month counts as complete when it has two digits and is under 13, or is a
                    // single digit from 2 to 9. Example: "1" waits for a second digit, while "3"
                    // moves on at once.
                    if ((owner.aniverMonth.getText().toString().length() == 2 && Integer.parseInt(month) < 13)
                            || (Integer.parseInt(month) > 1 && Integer.parseInt(month) < 10)) {
                        owner.aniverDate.selectAll();
                        owner.aniverDate.requestFocus();
                    }
                } catch (NumberFormatException e) {
                    // Not a number yet (for example, a syllable still being composed); keep focus here.
                }
            }
        }
    }
}
