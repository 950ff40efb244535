package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

/**
 * Weekday-rule counterpart of DateTextWatcher: gives the title the weekday-rule colour and, once a
 * weekday is picked, moves focus to the title.
 */
class WeekDayTextWatcher implements TextWatcher {
    final AniversaryAddDialog owner;

    WeekDayTextWatcher(AniversaryAddDialog owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The same colour the edit path gives a stored weekday rule's title.
        owner.weekTitleEdit.setTextColor(ContextCompat.getColor(owner.context, R.color.green5));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The weekday is the last of the rule's fields, so the title comes next.
        if (owner.aniverWeekDay.getText().length() > 0) {
            owner.weekTitleEdit.selectAll();
            owner.weekTitleEdit.requestFocus();
        }
    }
}
