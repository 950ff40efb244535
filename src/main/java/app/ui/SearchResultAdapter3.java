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
class SearchResultAdapter3 extends ArrayAdapter {
    private ArrayList items;
    final MonthPlanSearchDialog owner; // Keep reference to access keyword and context10

    public SearchResultAdapter3(MonthPlanSearchDialog monthPlanSearchDialog, Context context, int textViewResourceId, ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.owner = monthPlanSearchDialog;
        this.items = objects;
    }

    /**
     * Reuses convertView when given and inflates search_item only when it is null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) owner.context10.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.search_item, null);
        }

        final SearchItem o = (SearchItem) items.get(position);

        if (o != null) {
            TextView tt = v.findViewById(R.id.search_date);
            TextView ttb = v.findViewById(R.id.search_name);

            tt.setTextColor(ContextCompat.getColor(owner.context10, R.color.bora5));
            ttb.setTextColor(ContextCompat.getColor(owner.context10, R.color.black));

            tt.setText(o.getDate());

            ttb.setText(o.getName());

            tt.setTextSize(16);
            tt.setGravity(Gravity.CENTER);
            tt.setPadding(-5, 0, 0,0);

            ttb.setTextSize(16);
            ttb.setPadding(0, 0, 0,0);


            //검색어 뒷배경 색칠하기
            String strChange = ttb.getText().toString();
            int keywordColor = Color.rgb(255, 215, 0);
            int keySize = 0;
            SpannableStringBuilder builder = new SpannableStringBuilder(strChange);

            if (strChange.length() > 0) {

                keySize = owner.keyword.length();

                try {
                    int strData = -1;

                    // Searches from the end with lastIndexOf, then cuts the text after each
                    // match. The spans keep their original positions because only the tail is
                    // removed.
                    do {
                        strData = strChange.lastIndexOf(owner.keyword);

                        if (strData != -1) {
                            builder.setSpan(new BackgroundColorSpan(keywordColor), strData, (strData + keySize), 0);
                            // The cut keeps the text up to the last character of the match, so an
                            // earlier match directly before it is still found. With an empty keyword
                            // the cut finally throws, and the catch ends the loop with the spans set
                            // so far kept.
                            strChange = strChange.substring(0, strData + keySize - 1);
                        }

                    } while (strData != -1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Clearing and appending the builder keeps the spans, which plain setText on the
            // string would not carry.
            ttb.setText("");
            ttb.append(builder);
        }

        return v;
    }
}
