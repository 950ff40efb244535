/*
 * ArrayAdapter that lets the standard adapter build each row and then sets the row's text size to
 * 18 sp.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class TextSizeListAdapter extends ArrayAdapter<String> {
	final FileSearchDialog host;

	TextSizeListAdapter(FileSearchDialog host, Context context, int layoutResourceId, List<String> items) {
		super(context, layoutResourceId, items);
		this.host = host;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Needs a TextView with id android.R.id.text1 in the row layout; the size is set on every
		// call, so recycled rows also get it.
		TextView textView = (TextView) view.findViewById(android.R.id.text1);
		// Text size in sp
		textView.setTextSize(18);
		return view;
	}
}
