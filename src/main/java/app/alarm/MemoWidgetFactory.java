/*
 * Feeds a home-screen widget list that has one row showing a memo. The constructor reads the memo
 * text and the style settings from the launching intent, pads the memo with blank lines, and
 * builds the single MemoItem. getViewAt then fills the list_row layout with that text, size and
 * colour. The lifecycle callbacks are empty, so the content is fixed when the factory is built.
 */
package app.alarm;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

import java.util.ArrayList;

public class MemoWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

	private String memo = "";

	private Context context = null;

	private ArrayList items = new ArrayList();

	// 글씨크기
	private int fontSize;
	// 글씨색
	private int fontColor;
	// 글씨배경투명도
	private String bgTransparency;
	// 투명도
	private int transparency;

	public MemoWidgetFactory(Context context, Intent intent) {
		this.context = context;

		intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

		// The intent must carry "seledMemo", because the newline count below calls indexOf on this
		// value.
		memo = intent.getStringExtra("seledMemo");
		fontSize = intent.getIntExtra("setFsize", 0);
		fontColor = intent.getIntExtra("setFcolor", 0);
		transparency = intent.getIntExtra("setTrans", 0);
		bgTransparency = intent.getStringExtra("bgTrans");

		// 줄바꿈이 15개 미만이면 빈 줄 채우기
		int cnt = 0;
		int offset = -1;
		// Each search starts one character past the last newline found, so "a\nb\nc" gives cnt 2.
		while (true) {
			offset = memo.indexOf("\n", offset + 1);

			if (offset < 0)
				break;
			cnt++;
		}
		int mv = 15;
		// Any memo with fewer than 15 newlines gets 15 more. With cnt 2 the text ends up with 17.
		if (cnt < mv) {
			memo += "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n";
		}

		buildItems();

	}

	private void buildItems() {

		// The loop runs once, so getCount returns 1.
		for (int ii = 0; ii < 1; ii++) {
			MemoItem item = new MemoItem();
			item.text = memo;
			items.add(item);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int pos) {
		// Positions double as ids, and hasStableIds can return true because the list never changes
		// after construction.
		return pos;
	}

	@Override
	public RemoteViews getLoadingView() {
		// A null loading view makes the widget host show its default loading view.
		return null;
	}

	@Override
	public RemoteViews getViewAt(int pos) {

		RemoteViews row = new RemoteViews(context.getPackageName(),
				R.layout.list_row);

		try {
			MemoItem item = (MemoItem) items.get(pos);
			row.setTextViewText(R.id.memobody, item.text);

			// 글씨크기
			row.setFloat(R.id.memobody, "setTextSize", fontSize);
			// 글씨색
			ContextCompat.getColor(context,R.color.white3);
			// Colour code 1 gives white3 and 3 gives green3. Code 2, or any other value including
			// the default 0, gives black.
			int tempcolor = -1;
			if (fontColor == 1) {
				tempcolor = ContextCompat.getColor(context,R.color.white3);
			} else if (fontColor == 2) {
				tempcolor = ContextCompat.getColor(context,R.color.black);
			} else if (fontColor == 3) {
				tempcolor = ContextCompat.getColor(context,R.color.green3);
			} else {
				tempcolor = ContextCompat.getColor(context,R.color.black);
			}
			row.setTextColor(R.id.memobody, tempcolor);

			Bundle extras = new Bundle();
			// The empty fill-in intent makes layout_memobody clickable without adding any extras.
			Intent fillInIntent = new Intent();
			fillInIntent.putExtras(extras);
			row.setOnClickFillInIntent(R.id.layout_memobody, fillInIntent);

		} catch (Exception e) {
			// Even on an exception the row is returned, carrying whatever was set before the
			// failure.
			e.printStackTrace();
		}

		return row;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onDataSetChanged() {

	}

	@Override
	public void onDestroy() {

	}

}
