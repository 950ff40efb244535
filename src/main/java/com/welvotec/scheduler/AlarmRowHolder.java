/*
 * Caches the five views of one alarm row so that AlarmCursorAdapter.getView can rebind a recycled
 * row through its tag without looking the views up again.
 */
package com.welvotec.scheduler;

import android.widget.ImageView;
import android.widget.TextView;

// -------------------------------------------------------------------------
// Each alarm row's widget cache
// -------------------------------------------------------------------------
class AlarmRowHolder {
    ImageView toggleIcon;
    TextView ymdText;
    TextView timeText;
    TextView dayText;
    TextView dispText;

    final AlarmCursorAdapter adapter;

    AlarmRowHolder(AlarmCursorAdapter adapter) {
        this.adapter = adapter;
    }
}
