/*
 * Array adapter for SearchAllDialog's results: each row shows an item's date and name from a
 * search_allitem layout, and recycled rows are reused.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

import java.util.ArrayList;

/**
 * Inflating with a null parent raises the InflateParams lint warning, which this annotation
 * suppresses.
 */
@SuppressLint("InflateParams")
class SearchResultAdapter extends ArrayAdapter {
    final SearchAllDialog owner;
    private ArrayList items;

    public SearchResultAdapter(SearchAllDialog searchalldialog,
            Context context, int resource, ArrayList result) {
        super(context, resource, result);
        owner = searchalldialog;
        // items is the same list handed to the superclass, so getView reads the entries the
        // adapter holds.
        items = result;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // A new row is inflated only when no recycled view is offered; otherwise the old row is
        // refilled.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater)owner.context4.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.search_allitem, null);
        }

        // Entries must be SearchResultItem. A null entry leaves a recycled row showing its old text.
        SearchResultItem p = (SearchResultItem)items.get(position);

        if (p != null) {
            TextView tt = (TextView)v.findViewById(R.id.search_alldate);
            TextView bt = (TextView)v.findViewById(R.id.search_allname);

            // Styling is applied on every bind, not only when a row is inflated, and
            // setTextSize(16) is measured in sp.
            tt.setTextColor(ContextCompat.getColor(owner.context4,R.color.bora5));
            bt.setTextColor(ContextCompat.getColor(owner.context4,R.color.black));

            tt.setText(p.getDate());
            bt.setText(p.getName());
            tt.setTextSize(16);
            bt.setTextSize(16);
        }

        return v;
    }
}
