/*
 * Fills one list row per SearchResultItem, reusing the recycled row view when the list passes one
 * in. The keyword is read from the owning dialog on every call, and each match is found on
 * lowercased copies of both strings, with spans laid on the original text.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

import java.util.ArrayList;

/**
 * Rows of SearchResultDialog: the date line and the day's text, with every occurrence of the
 * keyword (ignoring case, as the search does) on a gold background.
 */
@SuppressLint("InflateParams")
class SearchResultAdapter2 extends ArrayAdapter {
    final SearchResultDialog owner;
    private ArrayList items;

    public SearchResultAdapter2(SearchResultDialog searchResultDialog, Context context, int resource, ArrayList objects) {
        super(context, resource, objects);
        this.owner = searchResultDialog;
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A fresh row is inflated only when there is no recycled view to refill.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) owner.context9.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.search_item, null);
        }

        SearchResultItem o = (SearchResultItem) items.get(position);

        // A null item leaves the row as inflated or recycled.
        if (o != null) {
            TextView tt = v.findViewById(R.id.search_date);
            TextView ttb = v.findViewById(R.id.search_name);

            tt.setTextColor(ContextCompat.getColor(owner.context9, R.color.bora5));
            ttb.setTextColor(ContextCompat.getColor(owner.context9, R.color.black));
            tt.setText(o.getDate());
            tt.setTextSize(16);
            ttb.setTextSize(16);

            String text = o.getName();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            String key = owner.keyword.toLowerCase();
            // An empty keyword is skipped, since indexOf("") matches at every position and the
            // loop would never advance.
            if (key.length() > 0) {
                String lower = text.toLowerCase();
                int from = lower.indexOf(key);
                // Example: "Meet mom" with key "m" gives spans 0–1, 5–6 and 7–8, and then the
                // search returns -1.
                while (from >= 0) {
                    builder.setSpan(new BackgroundColorSpan(Color.rgb(255, 215, 0)), from, from + key.length(), 0);
                    // The search resumes after the whole match, so overlapping matches are not
                    // highlighted twice.
                    from = lower.indexOf(key, from + key.length());
                }
            }
            ttb.setText(builder);
        }

        return v;
    }
}
