/*
 * Checks the memo widget, whose list rows come from WidgetService: the page buttons and the
 * work-set button change which memos it lists, and tapping a row starts the AlarmNoti window with
 * that memo.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;
import app.model.ScheduleStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Widget07: the memo list through WidgetService, its pages and sets, and a row opening the memo window. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class Widget07Test {
    private ScheduleMain main;
    private int id;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        WidgetHost.grantPermissions();
        // Memos are stored before placing so the first update lists them; the Z prefix marks the
        // work set's key, as writeDay does for day files.
        ScheduleStore store = new ScheduleStore(main);
        store.putString("mytodo", "우유 사기");
        store.putString("mytodo3", "세번째 메모");
        store.putString("Zmytodo3", "업무 메모");
        id = WidgetHost.place(Widget07.class, R.layout.main_memo);
    }

    /**
     * Builds the rows afresh through WidgetService on every call and joins their text, so it
     * reflects the widget's current page and set.
     */
    private String listed() {
        StringBuilder out = new StringBuilder();
        for (View row : WidgetHost.listRows(id, R.id.listViewWidget)) out.append(AppHost.screenText(row));
        return out.toString();
    }

    @Test
    public void listsTheChosenPageOfTheChosenSet() {
        assertTrue(listed(), listed().startsWith("우유 사기"));
        WidgetHost.tap(id, R.id.button_wid_memo3);
        assertTrue(listed(), listed().startsWith("세번째 메모"));
        WidgetHost.tap(id, R.id.widmemo_layout_bothsch);
        assertTrue(WidgetHost.text(id).contains("업무"));
        assertTrue(listed(), listed().startsWith("업무 메모"));
    }

    @Test
    public void aRowOpensTheMemoWindow() {
        // Called for its side effect: it fills and lays out the list, without which getChildAt(0)
        // would return null.
        WidgetHost.listRows(id, R.id.listViewWidget);
        ListView list = WidgetHost.view(id).findViewById(R.id.listViewWidget);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppHost.settle();
        AlarmNoti window = WidgetHost.startNext(AlarmNoti.class);
        String shown = AppHost.screenText(window.getWindow().getDecorView());
        assertTrue(shown, shown.contains("우유 사기"));
    }
}
