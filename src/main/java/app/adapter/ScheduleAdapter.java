/*
 * Shows schedule entries as list rows. The constructor sorts the given list in place with the
 * shared comparator. getView fills each row's month, day, title and calendar-mode text fields.
 * Periodic entries (type 6 or 7) are shown as a weekly or nth-weekday rule built from their month,
 * day and calendar-type fields; other entries show their month and day directly. Rows are
 * recycled, so every field is set on each call.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvotec.scheduler.R;
import app.model.ScheduleEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ScheduleAdapter extends BaseAdapter
{

    /**
     * The caller's list itself, not a copy; the constructor reorders it and rows are then read
     * from it by position.
     */
    private final ArrayList items;

    /**
     * Shared by all adapters. It orders entries by month and, unless ScheduleMain.flagD is 4, by
     * day within the same month, comparing the strings with a collator.
     */
    public static final Comparator comparator = new EntryOrderComparator();
    private final LayoutInflater inflater;


    public ScheduleAdapter(Context context, ArrayList paramEntries)
    {
        items = paramEntries;
        // Sorting here means getItem and getView see the sorted order; positions refer to the list
        // after this call.
        Collections.sort(items, comparator);
        inflater = ( (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE ) );
    }


    @Override
    public ScheduleEntry getItem(int location) {
        return (ScheduleEntry) items.get(location);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int item) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int pos, View v, ViewGroup contain)
    {
        ScheduleEntry entry = (ScheduleEntry) items.get(pos);
        View view;
        if (v == null) {
            // Inflates only when there is no view to recycle; attachToRoot false leaves adding the
            // row to the parent.
            view = inflater.inflate(R.layout.row_aniversary, contain, false);
        } else {
            view = v;
        }
        TextView textMonth = (TextView) view.findViewById(R.id.text_month);
        TextView textDay = (TextView) view.findViewById(R.id.text_day);
        TextView textTitle = (TextView) view.findViewById(R.id.text_title);
        TextView textMode = (TextView) view.findViewById(R.id.text_mode);

        // For types 6 and 7 the fields hold a rule. Month "00" means every month; any other month
        // is shown as is. A day starting with "0" means every week; otherwise its first digit 1-5
        // picks the first to fourth or the last (5) occurrence. The calendar-type field holds the
        // weekday digit, 0 Sunday to 6 Saturday. Day must be non-empty, because substring(0, 1) is
        // taken.
        if (entry.getType() == 6 || entry.getType() == 7)  // 주기일때
        {
            String strkind = entry.getMonth();
            String strDay = entry.getDay();
            String strWeek = entry.getCalendarType();
            String strWeekK = "";
            if (strkind.equals("00"))   // 매월
            {
                if (strDay.substring(0, 1).equals("0"))  // 매주
                {
                    textMonth.setText("매월 -");
                    if (strWeek.equals("0"))
                        strWeekK = " 매주 - 일";
                    else if (strWeek.equals("1"))
                        strWeekK = " 매주 - 월";
                    else if (strWeek.equals("2"))
                        strWeekK = " 매주 - 화";
                    else if (strWeek.equals("3"))
                        strWeekK = " 매주 - 수";
                    else if (strWeek.equals("4"))
                        strWeekK = " 매주 - 목";
                    else if (strWeek.equals("5"))
                        strWeekK = " 매주 - 금";
                    else if (strWeek.equals("6"))
                        strWeekK = " 매주 - 토";
                    else
                        strWeekK = " 매주 - ";
                } else
                {
                    textMonth.setText("매월 -");
                    // Example: day "23" with weekday "2" gives tempD " 둘째 - " and text " 둘째 - 화",
                    // the second Tuesday of every month. A digit outside 1-5 stays as the raw
                    // digit, and a weekday outside 0-6 leaves the text empty.
                    String tempD = entry.getDay().substring(0, 1);
                    if (tempD.equals("1"))
                        tempD = " 첫째 - ";
                    else if (tempD.equals("2"))
                        tempD = " 둘째 - ";
                    else if (tempD.equals("3"))
                        tempD = " 셋째 - ";
                    else if (tempD.equals("4"))
                        tempD = " 넷째 - ";
                    else if (tempD.equals("5"))
                        tempD = " 마지막 - ";
                    if (strWeek.equals("0"))
                        strWeekK = tempD + "일";
                    else if (strWeek.equals("1"))
                        strWeekK = tempD + "월";
                    else if (strWeek.equals("2"))
                        strWeekK = tempD + "화";
                    else if (strWeek.equals("3"))
                        strWeekK = tempD + "수";
                    else if (strWeek.equals("4"))
                        strWeekK = tempD + "목";
                    else if (strWeek.equals("5"))
                        strWeekK = tempD + "금";
                    else if (strWeek.equals("6"))
                        strWeekK = tempD + "토";
                }
            } else  // 매년
            {
                if (strDay.substring(0, 1).equals("0"))   // 매주처리경우
                {
                    textMonth.setText(entry.getMonth());

                    if (strWeek.equals("0"))
                        strWeekK = " - 매주 - 일";
                    else if (strWeek.equals("1"))
                        strWeekK = " - 매주 - 월";
                    else if (strWeek.equals("2"))
                        strWeekK = " - 매주 - 화";
                    else if (strWeek.equals("3"))
                        strWeekK = " - 매주 - 수";
                    else if (strWeek.equals("4"))
                        strWeekK = " - 매주 - 목";
                    else if (strWeek.equals("5"))
                        strWeekK = " - 매주 - 금";
                    else if (strWeek.equals("6"))
                        strWeekK = " - 매주 - 토";
                    else
                        strWeekK = " - 매주 - ";
                } else
                {
                    textMonth.setText(entry.getMonth());
                    // Uses the same ordinal mapping as the monthly case, but the text starts with
                    // " -" to follow the month shown before it. For example, month "05", day "51"
                    // and weekday "0" give "05" and " - 마지막 - 일".
                    String tempD = entry.getDay().substring(0, 1);
                    if (tempD.equals("1"))
                        tempD = " 첫째 - ";
                    else if (tempD.equals("2"))
                        tempD = " 둘째 - ";
                    else if (tempD.equals("3"))
                        tempD = " 셋째 - ";
                    else if (tempD.equals("4"))
                        tempD = " 넷째 - ";
                    else if (tempD.equals("5"))
                        tempD = " 마지막 - ";
                    if (strWeek.equals("0"))
                        strWeekK = " -" + tempD + "일";
                    else if (strWeek.equals("1"))
                        strWeekK = " -" + tempD + "월";
                    else if (strWeek.equals("2"))
                        strWeekK = " -" + tempD + "화";
                    else if (strWeek.equals("3"))
                        strWeekK = " -" + tempD + "수";
                    else if (strWeek.equals("4"))
                        strWeekK = " -" + tempD + "목";
                    else if (strWeek.equals("5"))
                        strWeekK = " -" + tempD + "금";
                    else if (strWeek.equals("6"))
                        strWeekK = " -" + tempD + "토";
                }
            }

            textDay.setText(strWeekK);

        } else
        {
            // Month "00" leaves the month column blank and indents the day; otherwise the day
            // follows the month as "-DD", e.g. "03" and "-15".
            if (entry.getMonth().equals("00"))
            {
                textMonth.setText("    ");
                textDay.setText("  " + entry.getDay());
            }
            else
            {
                textMonth.setText(entry.getMonth());
                textDay.setText("-" + entry.getDay());
            }

        }

        // Calendar type "L" marks a lunar date with (음). The else branch still sets spaces so a
        // recycled row drops the label.
        if (entry.getCalendarType().equals("L"))
        {
            textMode.setText(" (음)     ");
        }
        else
            textMode.setText("            ");
        textTitle.setText(entry.getTitle());
        return view;
    }
}
