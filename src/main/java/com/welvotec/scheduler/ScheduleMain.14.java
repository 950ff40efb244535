package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import app.adapter.DayAdapter;
import app.model.LunarCalendar;
import base.BaseActivity;
import callback.ScheduleCallback;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint({ "SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi" }) public class ScheduleMain extends BaseActivity implements DialogInterface.OnDismissListener, ScheduleCallback {
	public static int currentYear;
    GridView monthGrid;
    ArrayList eventList;
	Context context;

	//layouts
	LinearLayout bottomBar;
	private LinearLayout faqLayout;
	private LinearLayout contentContainer;
	LinearLayout bottomBar2;
    private LinearLayout footerLayout;

	private int currentIndex = 0;
	private int doneCount;
	private    int previousIndex = 0;
	private int dayIndex;
	private int cursorIndex2 = 0;
	private int pivotStart = 0;
	private long estTimeA = 0;
	int cellHeight;

	//Adapter
	private DayAdapter monthAdapter;
	private View dayView;
	private LayoutInflater inflater;

	//TextView
	TextView yearLabel;
	private TextView monthLabel2;

	//Button
	private Button prevButton;

	//EditText
	EditText inputEditText;
	public static int landscapeMode = 0;

	int currentMonth;
	private Calendar calendar;
	int dayOfMonth;

	private int[] cellColors;

	//util
	LunarCalendar calendarHelper2;

	//플래그
	int dirtyFlag = 0;
    public static int listScrollState = 0;
    public static int autoOpenFlag = 0;

    private int busyFlagA = 0;
    private int anchorMonth;
    private int endDay;

    private String lastQuery;

    //==============================================
	//일보기
    //==============================================
	public void showDayView() {
		if(ScheduleMain.landscapeMode==0){
			faqLayout.setVisibility(View.VISIBLE);footerLayout.setVisibility(View.VISIBLE);
			bottomBar2.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			inputEditText.clearFocus();
		}else{
			bottomBar2.setVisibility(View.VISIBLE);
		}
		busyFlagA = 0;
		endDay = 0;

		// 이미 일보기가 표시되어 있고 갱신할 것이 없으면 그대로 둔다
		if(cellHeight == 115 && dirtyFlag == 0){
            return;
        }

		// Inflated only once and then reused on later rebuilds.
		if(dayView == null) {
			dayView = inflater.inflate(R.layout.view_day, null);
			RelativeLayout.LayoutParams layoutParams = null;
			layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			dayView.setLayoutParams(layoutParams);
		}

		previousIndex = currentIndex;
		//날짜 초기화 ======================================================================
		if(dayOfMonth<1){
			// A dayOfMonth below 1 means no date is chosen yet, so the view starts at today.
			calendar = Calendar.getInstance();
			currentYear = calendar.get(Calendar.YEAR);
			currentMonth = calendar.get(Calendar.MONTH);
			dayOfMonth= calendar.get(Calendar.DATE);
		}

        int currentDay1 = dayOfMonth;
        int currentMonth1 = currentMonth;
        // 해당 월에 없는 날짜(30일까지인 달의 31일, 2월 29일 이후)면 다시 맞춘다
        if ((currentMonth1 == 3 || currentMonth1 == 5 || currentMonth1 == 8 || currentMonth1 == 10) && currentDay1 == 31 || (currentMonth1 == 1 && currentDay1 > 28)) {
            resetToToday();
        } else {
            calendar.set(Calendar.YEAR, currentYear);
            calendar.set(Calendar.MONTH, currentMonth);
            calendar.set(Calendar.DATE, currentDay1);
        }

        dayIndex = calendarHelper2.getSolarTermIndex(currentYear, currentMonth,	currentDay1);
        cursorIndex2 = 0;
        pivotStart=0;
	loadMonthCells();
        yearLabel.setText(currentYear+".");
        // anchorMonth is zero-based, hence the +1 for display.
        monthLabel2.setText(String.valueOf((anchorMonth + 1)));

		loadPhotoMarks();
		monthAdapter = new DayAdapter(context, eventList, currentYear, cellColors);
        monthGrid = (GridView) dayView.findViewById(R.id.grid_day);
        monthGrid.setAdapter(monthAdapter);
        monthGrid.invalidateViews();
        monthGrid.setOnTouchListener(new ScheduleTouchListener(this));

		// dayView is reused across calls, so it is detached from the container before being added
		// back; adding a view that still has a parent throws.
		contentContainer.removeAllViews();
		contentContainer.addView(dayView);

		// Together with dirtyFlag = 0, this value makes the next call return early at the check
		// above until dirtyFlag is set again.
		cellHeight = 115;
		dirtyFlag = 0;

		String dataString = getIntent().getDataString();
		// A data string of 15 only shows a notice; the day view is still built.
		if(dataString!=null && Integer.parseInt(dataString)==15){
			Toast.makeText(context,"앱에서 최종 사용 화면이\n월뷰 일때만 가능합니다.", Toast.LENGTH_LONG).show();

		}
		if(autoOpenFlag==1){
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable task = new ResetModeRunnable(this);
            // Runs 200 ms later on the main thread, after this method has returned.
            handler.postDelayed(task, 200);
		}

	}



}
