/*
 * List adapter that renders each SearchEntry as a schall_item row with three parts: a styled first
 * line taken from fixed character positions of the entry's name, an optional second line joining
 * the parent's holiday, other, event and memo notes for that day, and the entry's content. The
 * two-digit day parsed from the name indexes the parent's note arrays. The row background depends
 * on the weekday character and a date marker, and the today colour wins whenever the name's first
 * five characters match date_second_display.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;

import java.util.ArrayList;

@SuppressLint("InflateParams")
class SearchAllAdapter extends ArrayAdapter {
    /**
     * Supplies context, note arrays and comparison strings. getView also writes note, index, label
     * and noteDay here for each bound row, so afterwards they hold the last row's values.
     */
    final AllScheduleView parent;

    /**
     * This is the same list handed to the ArrayAdapter superclass; getView reads rows from it by
     * position.
     */
    private ArrayList items;

    public SearchAllAdapter(AllScheduleView parent, Context context, int resource, ArrayList objects) {
        super(context, resource, objects);
        this.parent = parent;
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View root = convertView;
        String content;

        // A row is inflated only when no recycled view is offered. A recycled row keeps its old
        // text and colours until they are overwritten below.
        if (root == null) {
            LayoutInflater inflater = (LayoutInflater) this.parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            root = inflater.inflate(R.layout.schall_item, null);
        }

        try {

            SearchEntry scall = (SearchEntry) this.items.get(position);
            // A null entry returns the view untouched, so a recycled row would still show its
            // previous data.
            if (scall == null) {
                return root;
            }

            TextView tvSchDt1 = root.findViewById(R.id.schall_date);
            TextView tvSchDt2 = root.findViewById(R.id.schall_ani);
            TextView tvSchName = root.findViewById(R.id.schall_name);
            tvSchName.setTextColor(ContextCompat.getColor(parent.context, R.color.black));

            if (tvSchDt1 != null) {
                content = scall.getName();
                tvSchDt1.setText(content);
                this.parent.note = "";
                this.parent.note = tvSchDt1.getText().toString();
                // Characters 3–4 of the name are parsed as the day index, e.g. "07" gives 7. A
                // non-numeric value throws, and the outer catch returns the row partly filled.
                this.parent.index = Integer.parseInt(this.parent.note.substring(3, 5));
                SpannableStringBuilder sbuilder = new SpannableStringBuilder(this.parent.note);
                // The first two characters become label, which is later compared with str_top.
                this.parent.label = this.parent.note.substring(0, 2);

                // A name shorter than 9 characters makes a span call throw. This catch keeps the
                // spans already set, and the text is still shown below.
                try {
                    int color_00 = Color.parseColor("#000000");
                    // Spans are set as follows: 0–2 black, 3–5 bold, and 3–9 coloured by the
                    // character at position 7 (sunday2, wsatur2 or black).
                    sbuilder.setSpan(new ForegroundColorSpan(color_00), 0, 2, 0);
                    sbuilder.setSpan(new StyleSpan(Typeface.BOLD), 3, 5, 0);
                    if (scall.getName().substring(7, 8).equals("일")) {
                        sbuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(parent.context, R.color.sunday2)), 3, 9, 0);
                    } else if (scall.getName().substring(7, 8).equals("토")) {
                        sbuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(parent.context, R.color.wsatur2)), 3, 9, 0);
                    } else {
                        int BR_COLOR = Color.parseColor("#000000");
                        sbuilder.setSpan(new ForegroundColorSpan(BR_COLOR), 3, 9, 0);
                    }
                    // A date text starting with ○ recolours characters 3–4 with sunday2. This span
                    // is added after the 3–9 span, so it draws over it.
                    if (scall.getDate().length() > 0 && scall.getDate().substring(0, 1).equals("○")) {
                        int holiColor = ContextCompat.getColor(this.parent.context, R.color.sunday2);
                        sbuilder.setSpan(new ForegroundColorSpan(holiColor), 3, 5, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tvSchDt1.setText("");
                tvSchDt1.append(sbuilder);
            }

            // The second line appears only when label equals str_top and either the entry has date
            // text or otherNotes holds something for this day index.
            boolean isToday = this.parent.str_top.equals(this.parent.label);
            if (isToday && (scall.getDate().length() > 0 || !this.parent.otherNotes[this.parent.index].equals(""))) {
                tvSchDt2.setVisibility(View.VISIBLE);
                tvSchDt2.setText("");
                int holiColor;
                int birColor = ContextCompat.getColor(parent.context, R.color.birthday);
                int memColor = ContextCompat.getColor(parent.context, R.color.scheduler_aniversary);
                int eventColor = ContextCompat.getColor(parent.context, R.color.green5);
                try {
                    parent.noteDay = Integer.parseInt(parent.note.substring(3, 5));
                    // If all four notes for the day are empty, the raw date text is shown instead.
                    // Emptiness is tested on the untrimmed strings.
                    if ((parent.holidayNotes[parent.noteDay] + parent.otherNotes[parent.noteDay] + parent.eventNotes[parent.noteDay] + parent.memoNotes[parent.noteDay]).equals("")) {
                        tvSchDt2.setText(scall.getDate());
                    } else {
                        String holiWord = "";
                        String birWord = "";
                        String eventWord = "";
                        String memo = "";
                        if (!parent.holidayNotes[parent.noteDay].equals("")) {
                            holiWord = parent.holidayNotes[parent.noteDay].trim();
                        }

                        // Each part that follows a non-empty earlier part gets a leading newline,
                        // so the parts stack one per line without a blank first line.
                        if (!parent.otherNotes[parent.noteDay].equals("")) {
                            if (!parent.holidayNotes[parent.noteDay].equals("")) {
                                birWord = "\n" + parent.otherNotes[parent.noteDay].trim();
                            } else {
                                birWord = parent.otherNotes[parent.noteDay].trim();
                            }
                        }

                        if (parent.eventNotes[parent.noteDay].equals("")) {
                            eventWord = "";
                        } else if (!parent.holidayNotes[parent.noteDay].equals("") || !parent.otherNotes[parent.noteDay].equals("")) {
                            eventWord = "\n" + parent.eventNotes[parent.noteDay].trim();
                        } else {
                            eventWord = parent.eventNotes[parent.noteDay].trim();
                        }

                        if (!parent.memoNotes[parent.noteDay].equals("")) {
                            if (!parent.holidayNotes[parent.noteDay].equals("") || !parent.otherNotes[parent.noteDay].equals("") || !parent.eventNotes[parent.noteDay].equals("")) {
                                memo = "\n" + parent.memoNotes[parent.noteDay].trim();
                            } else {
                                memo = parent.memoNotes[parent.noteDay].trim();
                            }
                        }

                        // Example: holiday "A", other empty, event "B" and memo "C" give
                        // "A\nB\nC". The spans then cover 0–1 holiday, 1–1 birthday, 1–3
                        // scheduler_aniversary and 3–5 green5.
                        String allWord = holiWord + birWord + eventWord + memo;
                        SpannableString ss = new SpannableString(allWord);
                        holiColor = ContextCompat.getColor(parent.context, R.color.holiday);
                        // The four spans cover consecutive ranges: holiday, birthday, event
                        // (scheduler_aniversary), then memo (green5). An empty part yields a
                        // zero-length span.
                        ss.setSpan(new ForegroundColorSpan(holiColor), 0, holiWord.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(birColor), holiWord.length(), holiWord.length() + birWord.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(memColor), holiWord.length() + birWord.length(), holiWord.length() + birWord.length() + eventWord.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(eventColor), holiWord.length() + birWord.length() + eventWord.length(), holiWord.length() + birWord.length() + eventWord.length() + memo.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvSchDt2.setText(ss);
                    }
                } catch (Exception error3) {
                    error3.printStackTrace();
                }
            } else {
                // GONE clears a recycled row's second line and removes the space it took.
                tvSchDt2.setText("");
                tvSchDt2.setVisibility(View.GONE);
            }

            tvSchName.setText("");
            tvSchName.setText(scall.getContent());
            tvSchDt1.setTextSize(16);
            tvSchDt2.setTextSize(15);
            tvSchName.setTextSize(16);
            // -1 is opaque white as an ARGB int. Resetting first stops a recycled row from keeping
            // a colour that the branches below do not set.
            root.setBackgroundColor(-1);
            
            // A name with "일" at position 7 gets allschsun, and so does a date text starting with
            // ○. In every branch the today colour replaces it when the first five name characters
            // equal date_second_display.
            if (scall.getName().substring(7, 8).equals("일")) {
                root.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.allschsun));
                String sunDate = scall.getName().substring(0, 5);
                if (sunDate.equals(this.parent.date_second_display)) {
                    root.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.today));
                }
            } else if (scall.getDate().length() > 0) {
                if (scall.getDate().substring(0, 1).equals("○")) {
                    root.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.allschsun));
                }

                String holiDate = scall.getName().substring(0, 5);
                if (holiDate.equals(this.parent.date_second_display)) {
                    root.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.today));
                }
            } else {
                String tDate = scall.getName().substring(0, 5);
                if (tDate.equals(this.parent.date_second_display)) {
                    root.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.today));
                }
            }

            return root;
        } catch (Exception e) {
            e.printStackTrace();
            return root;
        }
    }
}
