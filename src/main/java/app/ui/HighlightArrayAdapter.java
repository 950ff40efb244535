/*
 * List adapter for MemoSearchDialog results that shows each MemoItem's date and name in a
 * search_item row, reusing a recycled view when one is passed in. Text colors, sizes, gravity and
 * padding are set on every bind, so a reused row never keeps another item's styling. When the
 * dialog's searchMode is 0, every occurrence of the dialog's keyword in the name gets a gold
 * background span.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

import java.util.ArrayList;

@SuppressLint("InflateParams")
class HighlightArrayAdapter extends ArrayAdapter {
    final MemoSearchDialog dialog;
    /**
     * This is the same list given to the superclass, and getView reads entries from it directly by
     * position.
     */
    private ArrayList items;


    public HighlightArrayAdapter(final MemoSearchDialog dialog, Context context, int textViewResourceId,
                                 ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.dialog = dialog;
        items = objects;
    }

    @Override
    public View getView(int position, View convertView2, ViewGroup parent) {
        View v = convertView2;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) dialog.context16.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.search_item, null);
        }
        MemoItem p = (MemoItem) items.get(position);
        // A null entry skips all binding, and the view is returned as it was inflated or recycled.
        if (p != null) {
            TextView giga_date = (TextView) v.findViewById(R.id.search_date);
            TextView giga_name = (TextView) v.findViewById(R.id.search_name);
            giga_date.setTextColor(ContextCompat.getColor(dialog.context16, R.color.bora5));
            giga_name.setTextColor(ContextCompat.getColor(dialog.context16, R.color.black));
            giga_date.setText(p.getDate());
            giga_name.setText(p.getName());
            giga_date.setTextSize(16);
            giga_date.setGravity(Gravity.CENTER);
            giga_date.setPadding(-5, 0, 0, 0);
            giga_name.setTextSize(16);
            giga_name.setPadding(0, 0, 0, 0);
            if (dialog.searchMode == 0) {
                String text = giga_name.getText().toString();
                int color = Color.rgb(255, 215, 0);
                SpannableStringBuilder spannableBuffer;
                int startIndex;
                int endIndex;
                spannableBuffer = new SpannableStringBuilder(text);
                if (text.length() > 0) {
                    int keylen = dialog.keyword.length();
                    // Highlight keyword occurrences, scanning from the end of the text
                    try {
                        // Each pass marks the last match and then cuts the text before it. Because
                        // text only shrinks from the end, the span indexes still point into the
                        // full name. For example, "abab" with keyword "ab" marks 2..4, then 0..2,
                        // then finds nothing in "" and stops. An empty keyword adds one
                        // zero-length span and ends, because keylen is 0.
                        do {
                            startIndex = text.lastIndexOf(dialog.keyword);
                            if (startIndex != -1) {
                                endIndex = startIndex + keylen;
                                spannableBuffer.setSpan(new BackgroundColorSpan(color), startIndex, endIndex, 0);
                                text = text.substring(0, startIndex);
                            }
                        } while (startIndex != -1 && keylen > 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Clearing the text and then appending replaces the plain name set above with the
                // spanned copy.
                giga_name.setText("");
                giga_name.append(spannableBuffer);
            }
        }
        return v;
    }
}
