package com.welvotec.scheduler;

import app.model.ScheduleEntry;
import app.model.ScheduleItem;


import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.adapter.ScheduleAdapter;
import base.BaseActivity;
import callback.ScheduleCallback;
import app.ui.AniversaryAddDialog;
import java.util.ArrayList;
import java.util.Calendar;
import app.model.LunarCalendar;

@SuppressLint({ "SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi" })
public class ScheduleMain extends BaseActivity implements DialogInterface.OnDismissListener, ScheduleCallback {

	public static int currentYear;
	public static int selectedDayA = 0;
	public static int listScrollState = 0;
	public static int autoOpenFlag = 0;
	public static int welcomeDialog = 0;
	public static int editorState = 0;
	public static int eventCount = 0;

	public static int defaultViewType = 1;

	Button tabWeekButton;
	Button tabMonthButton;
	Button tabDayButton;
	Button anniversaryButton;
	Button confirmButton;
	private Button optionButton;
	private View baseView;
	private int daysInMonth;
	private int weekInMonth;
	private int rowCursor;
	Button tabButton1, tabButton2, tabButton3, tabButton4, tabButton5;
	private Calendar calendar;
	ScheduleAdapter adapter;
	ScheduleItem weekModel;
	int currentMonth;
	private int dayIndex;
	int dayOfMonth;
	private TextView titleView;
	int focusMonth;
	private LinearLayout headerLayout;
	private AniversaryAddDialog holidayTable;
	int originDay;
	LunarCalendar calendarHelper2;
	int originMonth;
	private Button menuButton;
	Context context;
	private int anchorMonth;
	private int busyFlagA;
	private int cellWeekday;
	String selectedDate;
	private int cursorIndex2;
	private int pivotStart;
	ArrayList eventList;
	private ArrayList allCells;
	boolean mChecked;
	public Handler refreshHandler;

	public void addBirthdayLabels(ArrayList items, ScheduleItem arr) {
		for (int i = 0; i < items.size(); i++) {

			TextView tempView = new TextView(context);
			tempView.setText(((ScheduleEntry) items.get(i)).getTitle());
			// Size comes from the "font9" preference, and 0 is used when it is unset.
			tempView.setTextSize(context.getSharedPreferences("FontSize", MODE_PRIVATE).getInt("font9", 0));
			headerLayout.addView(tempView);
			tempView.setTextColor(ContextCompat.getColor(context, R.color.birthday));
			// The negative bottom padding packs the labels closer together.
			tempView.setPadding(20, 0, 0, -5);
		}
	}

	public void loadMonthCells() {

		eventList = new ArrayList();

		calendar.set(Calendar.MONTH, currentMonth);
		daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		// Rolls an out-of-range day into the adjacent month. Day 33 of a 31-day month becomes day
		// 2 of the next month. Stepping below day 1 lands on the last day of the previous month.
		if (dayOfMonth > daysInMonth) {
			currentMonth = currentMonth + 1;
			dayOfMonth = dayOfMonth - daysInMonth;
			calendar.set(Calendar.YEAR, currentYear);
			calendar.set(Calendar.MONTH, currentMonth);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		} else if (dayOfMonth < 1) {
			currentMonth = currentMonth - 1;
			calendar.set(Calendar.YEAR, currentYear);
			calendar.set(Calendar.MONTH, currentMonth);
			calendar.set(Calendar.DAY_OF_MONTH, (dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
			daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		} else {
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		}

		// allCells is indexed by zero-based day of year, so February 1 (day 32) is index 31.
		int firstDayOfYear = calendar.get(Calendar.DAY_OF_YEAR) - 1;

		// 이전 위치가 있으면 그 위치부터, 없으면 해당일부터 3일을 가져온다
		if (cursorIndex2 != 0) {

			// Continues from the last shown cell. If the last run showed 10..12 (cursor 12),
			// forward shows 13..15 and backward shows 7..9. A cursor at index 0 counts as no
			// previous position.
			pivotStart = defaultViewType == 1 ? cursorIndex2 + 1 : cursorIndex2 - 5;
			for (int c = pivotStart; c < pivotStart + 3; c++) {
				eventList.add(allCells.get(c));
				// After the loop the cursor holds the last index shown, which is where the next
				// call resumes.
				cursorIndex2 = c;
				anchorMonth = (((ScheduleItem) eventList.get(0)).getMonth());
			}
		} else {
			for (int c = firstDayOfYear; c < firstDayOfYear + 3; c++) {
				eventList.add(allCells.get(c));
				cursorIndex2 = c;
				anchorMonth = (((ScheduleItem) eventList.get(0)).getMonth());
			}
		}

		applyYearMonth(currentYear, currentMonth);

		try {

			for (int i = 0; i < eventList.size(); i++) {

				int currentlMonth = ((ScheduleItem) eventList.get(i)).getMonth();
				int currentDay = ((ScheduleItem) eventList.get(i)).getDay();
				ArrayList myArray = findRecordsById(currentlMonth);

				if (myArray != null) {

					// The grid position is the weekday offset of the 1st plus the day. If
					// getFirstWeekday returns 3, day 10 sits at 12.
					int indexPosition = (calendarHelper2.getFirstWeekday(currentYear, currentlMonth) - 1)
							+ currentDay;

					// The cell is flagged when the same weekday one week later would fall past the
					// fifth row but still inside this month.
					if ((indexPosition + 7) > 35 && (currentDay + 7) <= daysInMonth) {

						((ScheduleItem) eventList.get(i)).setSixWeek(true);
					}

					// 6행으로 넘어가는 경우 한 주 앞의 값을 사용
					if (indexPosition > 35 && currentDay <= daysInMonth) {
						indexPosition = indexPosition - 7;
						((ScheduleItem) eventList.get(i)).setMemo((String) myArray.get(indexPosition));
					} else {

						((ScheduleItem) eventList.get(i)).setMemo((String) myArray.get(indexPosition));
					}
				} else {
					((ScheduleItem) eventList.get(i)).setMemo(null);
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	public void moveToAdjacentWeek() {

		eventList = new ArrayList();
		calendar.set(Calendar.YEAR, currentYear);
		calendar.set(Calendar.MONTH, currentMonth);

		applyYearMonth(currentYear, currentMonth);

		// daysInMonth는 해당월이 가진 총일수
		daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		// rowCursor는 해당월의 총주수
		rowCursor = calendarHelper2.getWeeksInMonth(currentYear, currentMonth);

		// December with four weeks is treated as five.
		if (currentMonth == 11 && rowCursor == 4) {
			rowCursor = 5;
		}

		if (dayIndex > rowCursor) { // 마지막 주를 넘어간 경우
			currentMonth = currentMonth + 1;
			calendar.set(Calendar.MONTH, currentMonth);
			// 해당월의 첫번째 주로 돌아가기 위한 기본셋팅
			dayIndex = 1;
			weekInMonth = calendarHelper2.getWeekRowLength(currentYear, currentMonth, dayIndex);

			// The week is filled from the month just left. dayOfMonth is then shifted by that
			// month's length into the new month's numbering, which can be zero or negative.
			if (dayOfMonth <= daysInMonth) {
				int dayCursor2 = calendarHelper2.getWeekday(currentYear, currentMonth - 1, dayOfMonth);
				int x2 = dayOfMonth - (dayCursor2 - 1);
				fillWeekCells(currentMonth - 1, x2, weekInMonth, daysInMonth);

				dayOfMonth = dayOfMonth - daysInMonth;
				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				weekInMonth = calendarHelper2.getWeekRowLength(currentYear, currentMonth, dayIndex);
				daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				weekInMonth = calendarHelper2.getWeekRowLength(currentYear, currentMonth, dayIndex);
				return;
			} else {

				dayOfMonth = dayOfMonth - daysInMonth;

				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				// 실제 달력상으로 다음주 첫날 계산
				int dayCursor = calendarHelper2.getWeekday(currentYear, currentMonth, dayOfMonth);
				// x is the first day of the week holding dayOfMonth, assuming getWeekday returns 1
				// for the week's first day. Day 10 on weekday 4 gives 7.
				int x = dayOfMonth - (dayCursor - 1);
				if (x >= 1) {
					daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					weekInMonth = calendarHelper2.getWeekRowLength(currentYear, currentMonth, dayIndex);
					fillWeekCells(currentMonth, x, weekInMonth, daysInMonth);
					return;
				} else {
					// 주의 시작일이 전월에 있으면 전월 기준으로 채운다
					int fillYear = currentYear;
					// For January the previous month is December of the year before, so the
					// calendar year is stepped back as well.
					int fillMonth = 11;

					if (currentMonth == 0) {

						fillYear = fillYear - 1;

						calendar.set(Calendar.YEAR, fillYear);

					} else {
						fillMonth = currentMonth - 1;
					}

					calendar.set(Calendar.MONTH, fillMonth);

					int fillMonthMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					// A week starting before the 1st is filled from the previous month. x of -2
					// with a 31-day previous month gives day 29.
					int fillX = x + fillMonthMax;
					int fillWeekInMonth = calendarHelper2.getWeekRowLength(fillYear, fillMonth, fillX);
					fillWeekCells(fillMonth, fillX, fillWeekInMonth, fillMonthMax);
				}
			}
		} else if (dayIndex < 1) { // 첫 주 이전으로 간 경우

			currentMonth = currentMonth - 1;

			calendar.set(Calendar.MONTH, currentMonth);
			if (dayOfMonth < 1) {
				daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				// Converts a non-positive day into the previous month's numbering. -3 with a
				// 31-day month gives 28.
				dayOfMonth = dayOfMonth + daysInMonth;

				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			}
			weekInMonth = calendarHelper2.getWeekRowLength(currentYear, currentMonth, dayIndex);
			rowCursor = calendarHelper2.getWeeksInMonth(currentYear, currentMonth);
			// Going back lands on the last week of the previous month.
			dayIndex = rowCursor;

			int dayCursor3 = calendarHelper2.getWeekday(currentYear, currentMonth, dayOfMonth);
			int x2A = dayOfMonth - (dayCursor3 - 1);

			fillWeekCells(currentMonth, x2A, weekInMonth, daysInMonth);
			return;

		} else { // 같은 달 안에서 이동하는 경우

			daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			weekInMonth = calendarHelper2.getWeekRowLength(currentYear, currentMonth, dayIndex);
			int dayCursor = calendarHelper2.getWeekday(currentYear, currentMonth, dayOfMonth);
			int x = dayOfMonth - (dayCursor - 1);
			// In January a week must not start in the previous year. It is pushed one week later,
			// and the dialog says the weekly view begins at the first Monday of January.
			if (currentMonth == 0 && x < 1) {
				x += 7;
				dayOfMonth = dayOfMonth + 7;
				if (!isFinishing()) {
					// create and show the alert dialog
					AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
					builder2.setMessage(
							"\n[  주간 일정표시  시작일 안내  ]\n\n주간 일정은,  매년 1월 첫 월요일부터\n\n표시 됩니다.\n\n(월뷰, 일뷰, 위젯은 정상 사용됨)\n\n이용에 착오 없으시길 바랍니다.\n")
							.setCancelable(false).setPositiveButton("확  인", new DialogDismissListener(this));
					AlertDialog alert2 = builder2.create();
					alert2.setCancelable(true);
					alert2.show();
					((TextView) alert2.findViewById(android.R.id.message)).setTextSize(18f);
					((Button) alert2.findViewById(android.R.id.button1)).setTextSize(18f);
				}

			}
			if (x >= 1) {
				fillWeekCells(currentMonth, x, weekInMonth, daysInMonth);
				return;
			} else {
				// 주의 시작일이 전월에 있으면 전월 기준으로 채운다
				int fillYear = currentYear;
				int fillMonth = 11;
				if (currentMonth == 0) {
					fillYear = fillYear - 1;
					calendar.set(Calendar.YEAR, fillYear);
				} else {
					fillMonth = currentMonth - 1;
				}
				calendar.set(Calendar.MONTH, fillMonth);
				int fillMonthMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				int fillX = x + fillMonthMax;
				int fillWeekInMonth = calendarHelper2.getWeekRowLength(fillYear, fillMonth, fillX);
				fillWeekCells(fillMonth, fillX, fillWeekInMonth, fillMonthMax);
			}

		}
		calendar.set(Calendar.YEAR, currentYear);
		calendar.set(Calendar.MONTH, currentMonth);
	}

	public void fillWeekCells(int currentMonth, int dayOfMonth, int weekInMonth, int daysInMonth) {

		ArrayList weekLists = new ArrayList();

		calendar.set(Calendar.YEAR, currentYear);
		calendar.set(Calendar.MONTH, currentMonth);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

		int fillFirstDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

		try {
			// Seven consecutive cells from the zero-based day-of-year index. An index past the end
			// of allCells is caught below, and the week is then left partly filled.
			int d = fillFirstDayOfYear - 1;
			for (int c2 = d; c2 < d + 7; c2++) {
				ScheduleItem getWeekCell = (ScheduleItem) allCells.get(c2);

				weekLists.add(getWeekCell);

				// Only the cell matching originDay and originMonth is highlighted. Cells outside
				// this week keep their previous flag.
				if (getWeekCell.getDay() == originDay && getWeekCell.getMonth() == originMonth) {
					getWeekCell.setSelected(true);
				} else {
					getWeekCell.setSelected(false);
				}

			}
			// 앞의 6일은 eventList에, 마지막 날은 weekModel에 담는다
			eventList.add(weekLists.get(0));
			eventList.add(weekLists.get(1));
			eventList.add(weekLists.get(2));
			eventList.add(weekLists.get(3));
			eventList.add(weekLists.get(4));
			eventList.add(weekLists.get(5));
			weekModel = (ScheduleItem) weekLists.get(6);

			// The extra pass (i == size) handles the seventh cell held in weekModel.
			for (int i = 0; i <= eventList.size(); i++) {

				if (i < eventList.size()) {

					int currentlMonth = ((ScheduleItem) eventList.get(i)).getMonth();
					int currentWday = ((ScheduleItem) eventList.get(i)).getDay();
					int currentWFirstMonth = ((ScheduleItem) eventList.get(i)).getYear();
					int firstWeekday = calendarHelper2.getFirstWeekday(currentWFirstMonth, currentlMonth);
					ArrayList myArray = findRecordsById(currentlMonth);
					// Uses the length of the month the calendar was set to (the week's first day),
					// which may differ from this cell's month.
					int lastDay = firstWeekday - 1 + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					String cellText;

					if (myArray != null) {

						// A month whose last day reaches slot 37 needs a sixth row. Days 24 and 31
						// then read slot 30 and are flagged as overflow.
						if ((lastDay == 37 && currentWday == 24) || (lastDay == 37 && currentWday == 31)) {
							cellText = (String) myArray.get(30);
							((ScheduleItem) eventList.get(i)).setSixWeek(true);
						} else {
							cellText = (String) myArray.get((firstWeekday - 1) + currentWday);
						}

					} else {
						if ((lastDay == 37 && currentWday == 24) || (lastDay == 37 && currentWday == 31)) {
							((ScheduleItem) eventList.get(i)).setSixWeek(true);
						}
						cellText = null;
					}

					// Early-month cells whose year differs from focusMonth are blanked and set
					// busyFlagA to 2.
					if (focusMonth != ((ScheduleItem) eventList.get(i)).getYear()
							&& ((ScheduleItem) eventList.get(i)).getDay() < 8) {
						((ScheduleItem) eventList.get(i)).setEventCount(0);
						((ScheduleItem) eventList.get(i)).setTitle("");
						((ScheduleItem) eventList.get(i)).setMemo("");
						((ScheduleItem) eventList.get(i)).setOtherBirthdays(null);
						((ScheduleItem) eventList.get(i)).setBirthdays(null);
						((ScheduleItem) eventList.get(i)).setAnniversaries(null);
						((ScheduleItem) eventList.get(i)).setWeeklyEvents(null);
						busyFlagA = 2;
					} else {
						((ScheduleItem) eventList.get(i)).setMemo(cellText);
					}
				} else {
					int currentlMonth = ((ScheduleItem) weekLists.get(6)).getMonth();
					int currentWday = ((ScheduleItem) weekLists.get(6)).getDay();
					int firstWeekday = calendarHelper2.getFirstWeekday(currentYear, currentlMonth);
					ArrayList myArray = findRecordsById(currentlMonth);
					int lastDay = firstWeekday - 1 + currentWday;
					int lastDay37 = firstWeekday - 1 + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					String cellText;

					if (myArray != null) {
						if (lastDay <= 35 && (lastDay37 <= 35 || currentWday != 23)
								&& (lastDay37 <= 35 || currentWday != 24)) {
							cellText = (String) myArray.get(lastDay);
						} else {
							// Sixth-row days of the seventh cell read slot 29 instead of their own
							// slot.
							int positionA6 = 29;
							cellText = (String) myArray.get(positionA6);
							weekModel.setSixWeek(true);
						}
					} else {
						if (lastDay > 35 || (lastDay37 > 35 && currentWday == 23)
								|| (lastDay37 > 35 && currentWday == 24)) {
							weekModel.setSixWeek(true);
						}
						cellText = null;
					}

					if (focusMonth != ((ScheduleItem) weekLists.get(6)).getYear()
							&& ((ScheduleItem) weekLists.get(6)).getDay() < 8) {
						weekModel.setEventCount(0);
						weekModel.setTitle("");
						weekModel.setMemo("");
						weekModel.setOtherBirthdays(null);
						weekModel.setBirthdays(null);
						weekModel.setAnniversaries(null);
						weekModel.setWeeklyEvents(null);
						busyFlagA = 2;
					} else {
						weekModel.setMemo(cellText);
						// busyFlagA ends up reflecting the seventh cell only, and December 31
						// always forces it to 2.
						busyFlagA = 0;
					}
					if (((ScheduleItem) weekLists.get(6)).getMonth() == 11
							&& ((ScheduleItem) weekLists.get(6)).getDay() == 31) {
						busyFlagA = 2;
					}
				}
			}
		} catch (StringIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public void addAnniversaryLabels(ArrayList items, ScheduleItem arr) {
		for (int i = 0; i < items.size(); i++) {
			ScheduleEntry items_X = ((ScheduleEntry) items.get(i));
			TextView tempView = new TextView(context);
			tempView.setText(items_X.getTitle());
			tempView.setTextSize(context.getSharedPreferences("FontSize", MODE_PRIVATE).getInt("font9", 0));
			headerLayout.addView(tempView);
			tempView.setTextColor(ContextCompat.getColor(context, R.color.scheduler_aniversary));
			tempView.setPadding(20, 0, 0, -5);
		}
	}

	public void applyButtonColors() {

		// Skipped while the activity is finishing, when the views may already be torn down.
		if (!isFinishing()) {
			tabMonthButton.setTextColor(ContextCompat.getColor(context, R.color.faq));
			tabDayButton.setTextColor(ContextCompat.getColor(context, R.color.faq));
			anniversaryButton.setTextColor(ContextCompat.getColor(context, R.color.faq));
			confirmButton.setTextColor(ContextCompat.getColor(context, R.color.faq));
			optionButton.setTextColor(ContextCompat.getColor(context, R.color.faq));
			tabWeekButton.setTextColor(ContextCompat.getColor(context, R.color.faq));
		}

	}

	public void selectTab(int position) {
		// 탭 백그라운드 색 작업
		tabButton1.setBackgroundResource(R.drawable.custom_tab);
		tabButton2.setBackgroundResource(R.drawable.custom_tab);
		tabButton3.setBackgroundResource(R.drawable.custom_tab);
		tabButton4.setBackgroundResource(R.drawable.custom_tab);
		tabButton5.setBackgroundResource(R.drawable.custom_tab);
		// Only four tabs get text colors. The fifth tab's background is still reset, and an
		// unknown id returns after the reset.
		switch (position) {
		case R.id.button_tab01:
			tabButton1.setTextColor(ContextCompat.getColor(context, R.color.tabmenusel));
			tabButton2.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton3.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton4.setTextColor(ContextCompat.getColor(context, R.color.white));
			break;
		case R.id.button_tab02:
			tabButton1.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton2.setTextColor(ContextCompat.getColor(context, R.color.tabmenusel));
			tabButton3.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton4.setTextColor(ContextCompat.getColor(context, R.color.white));
			break;
		case R.id.button_tab03:
			tabButton1.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton2.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton3.setTextColor(ContextCompat.getColor(context, R.color.tabmenusel));
			tabButton4.setTextColor(ContextCompat.getColor(context, R.color.white));
			break;
		case R.id.button_tab04:
			tabButton1.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton2.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton3.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton4.setTextColor(ContextCompat.getColor(context, R.color.tabmenusel));
			break;
		default:
			return;
		}
	}

}
