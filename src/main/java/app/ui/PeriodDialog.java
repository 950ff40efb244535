/*
 * Shows a month calendar in a dialog and colors each day covered by a stored multi-day period.
 * onCreate sizes the window, binds the navigation, color and edit controls to listeners, loads the
 * palette from ScheduleStore, puts calendar on day 1 of the start month, then calls fillCalendar
 * before loadPeriods, since loadPeriods reads the year, month, startOffset and dayCells that
 * fillCalendar sets. loadPeriods parses the getLongSchedule string into the per-cell dayData table
 * and paints cells. The listeners share this dialog's fields, and onStop refreshes the main screen
 * when changedFlag is 1.
 */
package app.ui;

import app.model.ScheduleStore;


import android.content.Context;
import android.graphics.Color;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;


public class PeriodDialog extends BaseDialog {
	Context context;
	ScheduleStore dataHelper;
	/**
	 * One-based day of the start month that is outlined on opening, unless a period already covers
	 * it.
	 */
	int selectedDay;
	private int startYear;
	private int startMonth;
	LinearLayout layoutYearMonth;
	TextView yearText;
	private TextView monthText;
	private GridLayout dayGrid;
	TextView prevYearText;
	TextView prevMonthText;
	TextView nextMonthText;
	TextView nextYearText;
	EditText titleEdit;
	private Button flingLeftButton;
	private Button flingRightButton;
	private Button closeButton;
	private Button updateButton;
	private Button deleteButton;
	Calendar calendar;
	private Calendar tempCalendar;
	/**
	 * Set by fillCalendar: daysInMonth is the month length, startOffset the column of day 1 with
	 * Sunday as 0.
	 */
	int daysInMonth;
	int startOffset;
	private int trailingBlanks;
	/**
	 * Working copy of the long-schedule string; loadPeriods cuts it down record by record while
	 * scanning.
	 */
	private String scheduleData = "";
	int year = 0;
	int month = 0;
	String yearLabel = "";
	String yearKey = "";
	String monthKey = "";
	String dateKeyPrefix = "";
	String yearKeyPadded = "";
	String monthKeyPadded = "";
	String rangeKey = "";
	String rangeSuffix = "";
	String rangeEndKey = "";
	String periodNote = "";
	String periodMemo = "";
	/**
	 * Six weeks of seven cells; cell startOffset + d - 1 holds day d of the shown month.
	 */
	TextView[] dayCells = new TextView[42];
	/**
	 * Per-cell period data: row 0 is "1" when a period covers the cell, row 1 its start key, row 2
	 * its end key, row 3 its one-character index into colors, row 4 its 14-character memo.
	 * loadPeriods resets every entry to an empty string first.
	 */
	String[][] dayData = new String[5][42];
	private String lookupPrefix = "";
	private int matchIndex = 0;
	private int startDay = 0;
	private int endDay = 0;
	private String periodStart = "";
	private String periodEnd = "";
	String note = "";
	/**
	 * Nine palette buttons; button i shows colors[i + 1], so colors[0] is on no button.
	 */
	Button[] colorButtons = new Button[9];
	private int[] colors = new int[10];
	int dayCount = 0;
	int tappedDay = 0;
	int selectedState = 0;
	/**
	 * When 1 at onStop, the main screen is reset to today and the widgets are updated.
	 */
	int changedFlag = 0;

	public PeriodDialog(Context context, int themeId, int year, int month, int selectedDay) {
		super(context, themeId);
		this.context = context;
		this.startYear = year;
		this.startMonth = month;
		this.selectedDay = selectedDay;
	}

	public void clearButtonText() {
		for (int i = 0; i < this.colorButtons.length; i++) {
			this.colorButtons[i].setText("");
		}
	}

	/**
	 * Rebuilds the grid for the month in calendar, which must sit on day 1 because startOffset
	 * comes from its DAY_OF_WEEK. It also sets year, the 1-based month and the zero-padded keys;
	 * any exception is printed and the grid may be left partly built.
	 */
	public void fillCalendar() {
		try {
			this.year = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, so 1 is added; months below 10 get a leading zero,
			// e.g. 3 gives "03".
			this.month = calendar.get(Calendar.MONTH) + 1;
			this.yearKey = String.valueOf(this.year);
			this.yearKeyPadded = String.valueOf(this.year);
			if (this.month < 10) {
				this.monthKey = "0" + String.valueOf(this.month);
				this.monthKeyPadded = "0" + String.valueOf(this.month);
			} else {
				this.monthKey = String.valueOf(this.month);
				this.monthKeyPadded = String.valueOf(this.month);
			}
			yearText.setText(String.valueOf(this.year) + ".");
			monthText.setText(String.valueOf(this.month));
			// DAY_OF_WEEK is 1 for Sunday, so a Sunday start gives offset 0 and a Saturday start
			// 6.
			this.startOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
			this.daysInMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			// Example: a 30-day month starting on Wednesday has startOffset 3 and trailingBlanks
			// 42 - 33 = 9.
			this.trailingBlanks = 42 - (this.startOffset + this.daysInMonth);
			// Clears the old headers and cells so a second call rebuilds the grid instead of
			// appending to it.
			this.dayGrid.removeAllViews();

			for (int i = 0; i < 42; i++) {
				this.dayCells[i] = new TextView(this.context);
				this.dayCells[i].setText("");
				if (i == 0 || i == 7 || i == 14 || i == 21 || i == 28 || i == 35) {
					this.dayCells[i].setTextColor(ContextCompat.getColor(this.context, R.color.sunday));
				} else if (i == 6 || i == 13 || i == 20 || i == 27 || i == 34) {
					this.dayCells[i].setTextColor(ContextCompat.getColor(this.context, R.color.saturday));
				} else {
					this.dayCells[i].setTextColor(Color.BLACK);
				}
			}

			// i is the zero-based offset from day 1; offsets past daysInMonth continue as the next
			// month's 1, 2, ... in gray. In the 30-day example, offsets 30 to 38 fill cells 33 to
			// 41 with 1 to 9. Cells before startOffset stay blank and get no tag or listener.
			for (int i = 0; i < this.daysInMonth + this.trailingBlanks; i++) {
				// Single-digit days get leading spaces so they line up with two-digit days.
				if (i < 9) {
					this.dayCells[this.startOffset + i].setText("  " + String.valueOf(i + 1));
				} else if (i >= this.daysInMonth) {
					this.dayCells[this.startOffset + i].setTextColor(ContextCompat.getColor(this.context, R.color.gray));
					if (i + 1 - this.daysInMonth - 1 < 9) {
						this.dayCells[this.startOffset + i].setText(" " + String.valueOf(i + 1 - this.daysInMonth));
					} else {
						this.dayCells[this.startOffset + i].setText(String.valueOf(i + 1 - this.daysInMonth));
					}
				} else {
					this.dayCells[this.startOffset + i].setText(String.valueOf(i + 1));
				}

				this.dayCells[this.startOffset + i].setTextSize(16.0F);
				this.dayCells[this.startOffset + i].setPadding(14, 10, 14, 10);
				// The tag holds the offset i, which is the day number minus one for in-month
				// cells.
				this.dayCells[this.startOffset + i].setTag(i);
				this.dayCells[this.startOffset + i].setOnClickListener(new CalendarCellClickListener(this) );
			}

			// The seven weekday headers, Sunday first, are added before the cells so they take the
			// grid's first seven positions.
			TextView t0 = new TextView(this.context);
			TextView t1 = new TextView(this.context);
			TextView t2 = new TextView(this.context);
			TextView t3 = new TextView(this.context);
			TextView t4 = new TextView(this.context);
			TextView t5 = new TextView(this.context);
			TextView t6 = new TextView(this.context);
			t0.setText("일");
			t0.setTextSize(14.0F);
			t0.setPadding(22, 25, 14, 10);
			t0.setTextColor(ContextCompat.getColor(this.context, R.color.sunday));
			this.dayGrid.addView(t0);
			t1.setText("월");
			t1.setTextSize(14.0F);
			t1.setPadding(22, 25, 14, 10);
			this.dayGrid.addView(t1);
			t2.setText("화");
			t2.setTextSize(14.0F);
			t2.setPadding(22, 25, 14, 10);
			this.dayGrid.addView(t2);
			t3.setText("수");
			t3.setTextSize(14.0F);
			t3.setPadding(22, 25, 14, 10);
			this.dayGrid.addView(t3);
			t4.setText("목");
			t4.setTextSize(14.0F);
			t4.setPadding(22, 25, 14, 10);
			this.dayGrid.addView(t4);
			t5.setText("금");
			t5.setTextSize(14.0F);
			t5.setPadding(22, 25, 14, 10);
			this.dayGrid.addView(t5);
			t6.setText("토");
			t6.setTextSize(14.0F);
			t6.setPadding(22, 25, 14, 10);
			t6.setTextColor(ContextCompat.getColor(this.context, R.color.saturday));
			this.dayGrid.addView(t6);

			for (int i = 0; i < 42; i++) {
				this.dayGrid.addView(this.dayCells[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Records are 37 characters: an 11-character start key "F" + yyyy-MM-dd, an 11-character end
	 * key in the same form with "T", one color-index character and 14 memo characters. One scan
	 * handles end keys in this month whose start lies in another month, a second handles start
	 * keys in this month; then covered cells are painted and the title and button labels cleared.
	 */
	public void loadPeriods() {
		try {
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 42; j++) {
					this.dayData[i][j] = "";
				}
			}

			this.scheduleData = this.dataHelper.getLongSchedule();
			// Under 20 characters counts as no data: only the title and button labels are cleared,
			// and dayData stays all empty strings.
			if (this.scheduleData.length() < 20) {
				this.titleEdit.setText("");
				this.clearButtonText();
			} else {
				// Example: year 2024, month 3 gives "T2024-03", which matches end keys falling in
				// this month.
				this.lookupPrefix = "T" + String.valueOf(this.year) + "-" + String.format("%02d", this.month);

				// Each pass drops everything up to the matched record's end, so indexOf moves
				// forward; the 10000 cap bounds the loop.
				for (int i = 0; i < 10000; i++) {
					this.matchIndex = this.scheduleData.indexOf(this.lookupPrefix);
					if (this.matchIndex == -1) {
						break;
					}

					this.startDay = 0;
					this.endDay = 0;
					this.periodStart = "";
					this.periodEnd = "";
					this.periodNote = "";
					this.periodMemo = "";
					// a period that started in another month is drawn from day 1 of this month
					if (Integer.parseInt(this.scheduleData.substring(this.matchIndex - 5, this.matchIndex - 3)) != Integer.parseInt(this.scheduleData.substring(this.matchIndex + 6, this.matchIndex + 8))) {
						this.periodStart = "F" + this.yearKey + "-" + this.monthKey + "-01";
						// The start key lies 11 characters before matchIndex, so its month is at
						// matchIndex - 5 to - 3. Example: F2024-02-27 with end T2024-03-02 has
						// months 02 and 03, so days 1 and 2 are marked with a start of this
						// month's day 1.
						this.periodEnd = this.scheduleData.substring(this.matchIndex, this.matchIndex + 11);
						this.startDay = 1;
						this.endDay = Integer.parseInt(this.scheduleData.substring(this.matchIndex + 9, this.matchIndex + 11));
						this.dayCount = this.endDay - this.startDay + 1;
						this.periodNote = this.scheduleData.substring(this.matchIndex + 11, this.matchIndex + 12);
						this.periodMemo = this.scheduleData.substring(this.matchIndex + 12, this.matchIndex + 26);

						for (int j = this.startDay - 1; j < this.endDay; j++) {
							this.dayData[0][this.startOffset + j] = "1";
							this.dayData[1][this.startOffset + j] = this.periodStart;
							this.dayData[2][this.startOffset + j] = this.periodEnd;
							this.dayData[3][this.startOffset + j] = this.periodNote;
							this.dayData[4][this.startOffset + j] = this.periodMemo;
						}
					}

					// Same-month periods are skipped here because the F scan draws them;
					// matchIndex + 26 is the record's end, 37 characters after its start.
					this.scheduleData = this.scheduleData.substring(this.matchIndex + 26);
				}

				// The first scan consumed scheduleData, so the full string is read again.
				this.scheduleData = this.dataHelper.getLongSchedule();
				this.lookupPrefix = "F" + String.valueOf(this.year) + "-" + String.format("%02d", this.month);

				for (int i = 0; i < 10000; i++) {
					this.matchIndex = this.scheduleData.indexOf(this.lookupPrefix);
					if (this.matchIndex == -1) {
						break;
					}

					this.startDay = 0;
					this.endDay = 0;
					this.periodStart = "";
					this.periodEnd = "";
					this.periodNote = "";
					this.periodMemo = "";
					this.periodStart = this.scheduleData.substring(this.matchIndex, this.matchIndex + 11);
					this.periodEnd = this.scheduleData.substring(this.matchIndex + 11, this.matchIndex + 22);
					this.startDay = Integer.parseInt(this.scheduleData.substring(this.matchIndex + 9, this.matchIndex + 11));
					this.endDay = Integer.parseInt(this.scheduleData.substring(this.matchIndex + 20, this.matchIndex + 22));
					// the period runs into the next month
					if (!this.scheduleData.substring(this.matchIndex + 6, this.matchIndex + 8).equals(this.scheduleData.substring(this.matchIndex + 17, this.matchIndex + 19))) {
						int year = Integer.parseInt(this.scheduleData.substring(this.matchIndex + 1, this.matchIndex + 5));
						// Calendar months are zero-based.
						int month = Integer.parseInt(this.scheduleData.substring(this.matchIndex + 6, this.matchIndex + 8)) - 1;
						int day = Integer.parseInt(this.scheduleData.substring(this.matchIndex + 9, this.matchIndex + 11));
						this.tempCalendar = Calendar.getInstance();
						this.tempCalendar.set(Calendar.YEAR, year);
						this.tempCalendar.set(Calendar.MONTH, month);
						this.tempCalendar.set(Calendar.DAY_OF_MONTH, day);
						// Adding the start month's length lets endDay count on past the month end.
						// Example: start 2024-01-30, end 2024-02-02 gives endDay 2 + 31 = 33 and
						// dayCount 4.
						int maxDay = this.tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
						this.endDay += maxDay;
					}

					this.dayCount = this.endDay - this.startDay + 1;
					this.periodNote = this.scheduleData.substring(this.matchIndex + 22, this.matchIndex + 23);
					this.periodMemo = this.scheduleData.substring(this.matchIndex + 23, this.matchIndex + 37);

					// The 42-cell bound stops spill-over at the grid's end; for January 2024
					// (startOffset 1) the example marks cells 30 to 33, the last two showing
					// February 1 and 2.
					for (int j = this.startDay - 1; j < this.endDay && this.startOffset + j < 42; j++) {
						this.dayData[0][this.startOffset + j] = "1";
						this.dayData[1][this.startOffset + j] = this.periodStart;
						this.dayData[2][this.startOffset + j] = this.periodEnd;
						this.dayData[3][this.startOffset + j] = this.periodNote;
						this.dayData[4][this.startOffset + j] = this.periodMemo;
					}

					this.scheduleData = this.scheduleData.substring(this.matchIndex + 37);
				}

				for (int i = 0; i < 42; i++) {
					if (this.dayData[0][i].equals("1")) {
						// Row 3's digit picks the color; toHexString of an opaque ARGB int gives
						// eight digits that parseColor reads as #AARRGGBB, and the text color is
						// what getTextColor returns for that value.
						String hexColor = "#" + Integer.toHexString(this.colors[Integer.parseInt(this.dayData[3][i])]);
						this.dayCells[i].setBackgroundColor(Color.parseColor(hexColor));
						int colorValue = this.colors[Integer.parseInt(this.dayData[3][i])];
						int textColor = this.dataHelper.getTextColor(colorValue);
						this.dayCells[i].setTextColor(textColor);
					}
				}

				this.titleEdit.setText("");
				this.selectedState = 0;
				this.clearButtonText();
				this.periodNote = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_NO_TITLE must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_period);
		WindowManager.LayoutParams lpWindow = this.getWindow().getAttributes();
		// Integer division rounds each size down to a multiple of 100, e.g. a windowWidth of 1080
		// gives 1000.
		lpWindow.width = ScheduleMain.windowWidth / 100 * 100;
		lpWindow.height = ScheduleMain.cellHeightB / 100 * 100;
		this.getWindow().setAttributes(lpWindow);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		this.layoutYearMonth = this.findViewById(R.id.layout_ym_sp);

		this.yearText = this.findViewById(R.id.text_year_sp);
		this.monthText = this.findViewById(R.id.text_month_sp);
		this.dayGrid = this.findViewById(R.id.layout_date42_sp);
		this.dayGrid.setUseDefaultMargins(true);
		this.prevYearText = (TextView)this.findViewById(R.id.text_pyear_sp);
		this.prevMonthText = (TextView)this.findViewById(R.id.text_pmonth_sp);
		this.nextMonthText = (TextView)this.findViewById(R.id.text_nmonth_sp);
		this.nextYearText = (TextView)this.findViewById(R.id.text_nyear_sp);
		this.prevYearText.setText("<<");
		this.prevMonthText.setText("<");
		this.nextYearText.setText(">>");
		this.nextMonthText.setText(">");

		this.flingLeftButton = (Button)this.findViewById(R.id.button_fling_left);
		this.flingRightButton = (Button)this.findViewById(R.id.button_fling_right);

		this.flingLeftButton.setText("<");
		this.flingRightButton.setText(">");

		this.flingLeftButton.setOnClickListener(new PreviousMonthClickListener(this) );
		this.flingRightButton.setOnClickListener(new NextMonthClickListener(this) );

		this.dataHelper = new ScheduleStore(this.context);
		// colors must be loaded before the buttons take their backgrounds and before loadPeriods
		// indexes into it.
		this.colors = this.dataHelper.loadColors();
		int[] tempColorButtonIds = {
				R.id.button_color1_sp,
				R.id.button_color2_sp,
				R.id.button_color3_sp,
				R.id.button_color4_sp,
				R.id.button_color5_sp,
				R.id.button_color6_sp,
				R.id.button_color7_sp,
				R.id.button_color8_sp,
				R.id.button_color9_sp
		};

		for (int i = 0; i <= 8; i++) {
			this.colorButtons[i] = (Button)this.findViewById(tempColorButtonIds[i]);
		}

		for (int i = 0; i < this.colorButtons.length; i++) {
			this.colorButtons[i].setBackgroundColor(this.colors[i + 1]);
			this.colorButtons[i].setOnClickListener(new DayButtonClickListener(this, i));
		}

		this.titleEdit = (EditText)this.findViewById(R.id.edit_title_sp);
		this.closeButton = (Button)this.findViewById(R.id.button_close_sp);
		this.closeButton.setOnClickListener(new CloseClickListener(this) );
		this.deleteButton = (Button)this.findViewById(R.id.button_del_sp);
		this.deleteButton.setOnClickListener(new DeleteConfirmListener(this) );
		this.updateButton = (Button)this.findViewById(R.id.button_update_sp);
		this.updateButton.setOnClickListener(new SaveTitleClickListener(this) );
		this.prevYearText.setOnTouchListener(new YellowBackgroundTouchListener(this) );
		this.prevMonthText.setOnTouchListener(new YellowBackgroundTouchListener2(this) );
		this.nextYearText.setOnTouchListener(new YellowTouchListener(this) );
		this.nextMonthText.setOnTouchListener(new HeaderTouchListener(this) );
		this.prevYearText.setOnClickListener(new ResetClickListener(this) );
		this.prevMonthText.setOnClickListener(new ResetClickListener2(this) );
		this.nextMonthText.setOnClickListener(new AddItemClickListener(this) );
		this.nextYearText.setOnClickListener(new AddRowClickListener(this) );
		this.layoutYearMonth.setOnTouchListener(new TouchHighlightListener3(this) );
		this.layoutYearMonth.setOnClickListener(new TodayClickListener(this) );

		// startMonth is used as a zero-based Calendar month, and day 1 is required for
		// fillCalendar's startOffset.
		this.calendar = Calendar.getInstance();
		this.calendar.set(Calendar.YEAR, this.startYear);
		this.calendar.set(Calendar.MONTH, this.startMonth);
		this.calendar.set(Calendar.DAY_OF_MONTH, 1);
		this.fillCalendar();
		this.loadPeriods();

		// selectedDay is 1-based: with startOffset 3, day 15 is cell 17. The period2 outline is
		// drawn only where no period color was painted, so it never hides one.
		if (!this.dayData[0][this.startOffset + this.selectedDay - 1].equals("1")) {
			this.dayCells[this.startOffset + this.selectedDay - 1].setBackgroundResource(R.drawable.period2);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Both calls cast the static ScheduleMain.appContext to ScheduleMain, so it must hold that
		// instance when the dialog stops.
		if (this.changedFlag == 1) {
			((ScheduleMain)ScheduleMain.appContext).resetToToday();
			((ScheduleMain)ScheduleMain.appContext).updateWidgets();
		}

	}

}
