/*
 * Watches the day field of AniversaryAddDialog. Before each edit it tints the title by repeat
 * type, and after each edit it moves focus to the title once the day looks complete.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

class DateTextWatcher implements TextWatcher {
    final AniversaryAddDialog owner;

    DateTextWatcher(AniversaryAddDialog owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // repeatType 1, 2 and 3 choose the holiday, birthday and anniversary colors; any other
        // value leaves the color unchanged.
        if (this.owner.repeatType == 1) {
            this.owner.editTitle.setTextColor(ContextCompat.getColor(this.owner.context, R.color.holiday));
        }
        else if (this.owner.repeatType == 2) {
            this.owner.editTitle.setTextColor(ContextCompat.getColor(this.owner.context, R.color.birthday));
        }
        else if (this.owner.repeatType == 3) {
            this.owner.editTitle.setTextColor(ContextCompat.getColor(this.owner.context, R.color.scheduler_aniversary));
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.owner.aniverDate.getText().toString().length() > 0) {
            String date = this.owner.aniverDate.getText().toString();
            try {
                // A day counts as complete when it has two digits and is under 32, or is a single
                // digit from 4 to 9 that cannot take a second digit. Example: "3" waits for a
                // second digit, while "5" moves on at once.
                if ((this.owner.aniverDate.getText().toString().length() == 2 && Integer.parseInt(date) < 32) || (Integer.parseInt(date) > 3 && Integer.parseInt(date) < 10)) {
                    // Selecting all before taking focus means the next typing replaces the current
                    // title.
                    this.owner.editTitle.selectAll();
                    this.owner.editTitle.requestFocus();
                }
            } catch (NumberFormatException e) {
                // Not a number yet (for example, a syllable still being composed); keep focus here.
            }
        }
    }
}
