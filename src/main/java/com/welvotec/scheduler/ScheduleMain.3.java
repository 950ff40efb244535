package com.welvotec.scheduler;

import app.model.ScheduleStore;


import app.adapter.ScheduleAdapter;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import base.BaseActivity;
import callback.ScheduleCallback;
import app.model.LunarCalendar;
import java.util.ArrayList;
import java.util.Calendar;
import app.model.LunarDate;
import app.model.ScheduleEntry;
import app.model.ScheduleItem;
import sync.DataSync;

@SuppressLint({ "SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi" } )
public class ScheduleMain extends BaseActivity implements DialogInterface.OnDismissListener, ScheduleCallback {
	ScheduleAdapter anniversaryAdapter;
    GridView calendarGrid;
    LinearLayout bottomBar2;
    private Button confirmButton;
    ScheduleStore calendarHelper;
    LunarCalendar calendarHelper2;
    private Calendar calendar;
    private TextView titleView;
    // Day of month computed for an n-th weekday rule; as a field it carries over between entries.
    private int dayOffset;
    // Index i holds day-of-year i + 1 of currentYear; the cells after the last day belong to next
    // January.
    private ArrayList<ScheduleItem> allCells;
    ArrayList<ScheduleEntry> anniversaryItems;
    int currentMonth;
    int dayOfMonth;
    public static int currentYear;
    private int newYearIndex;
    private int childrensDayIndex;
    private int march1Index;
	private int liberationDayIndex;
	private int chuseokIndex;
	private int hangulDayIndex;
	private int hangulDayAltIndex;
	private int buddhaBirthdayIndex;
	private int christmasIndex;
    // Holds an entry's day code without its leading week digit while that entry is processed.
    private String eventTitle;
    private int weekStartDay;
    long lastSyncTime;
    DataSync dataSync;
	String monthLabel;
	String selectedDate;
	public static int headerMode = 0;
	public static int calendarStep = 0;
	private int[] cellColors;
	int eventCount2;
	private String photoData;
    boolean busy = false;
    

    
	// Rebuilds allCells for currentYear: one cell per day, so a date's cell sits at DAY_OF_YEAR -
	// 1, then 14 cells of the next January. Every later pass looks up and replaces cells by that
	// index, so the first loop must add exactly one cell per day, in order.
	public void fillMonthDays() {
        String eventLabel = ""; //이날 등록된 이벤트 설명
        String weekdayName = "";
        calendar.set(Calendar.YEAR, currentYear);
        calendar.set(Calendar.MONTH, currentMonth);
        ScheduleItem fillItem;
        int finishDateValue = 0; // 대상일의 연중 일자 값
        // 365 or 366, depending only on currentYear.
        int maxCellCount = calendar.getActualMaximum(Calendar.DAY_OF_YEAR); // 연중 최대 일수
        int year = 0;int month = 0;int startDay = 0;

        allCells = new ArrayList< ScheduleItem >();
        
        //캘린더 셀 할당
        calendar.set(Calendar.DAY_OF_YEAR, 1);            
        for (int cellInd = 1; cellInd < maxCellCount + 1; cellInd++) {
        	try{
         		fillItem = new ScheduleItem();
           		calendar.set(Calendar.DAY_OF_YEAR, cellInd);
		        month = calendar.get(Calendar.MONTH);
	    	    startDay = calendar.get(Calendar.DAY_OF_MONTH);  

    			fillItem.setYear(currentYear); //셀 일자의 년
    			fillItem.setDay(startDay); //캘린더 셀 일자
    			fillItem.setMonth(month);//캘린더 셀 월
    			fillItem.setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)); //캘린더 셀 요일
                 
	    		// month comes from Calendar.MONTH and is 0-based here; each of these holidays
	    		// applies to one year only.
	    		if (currentYear == 2022 && month == 2 && startDay == 9  ) {
	    			ScheduleEntry arrayListItem = new ScheduleEntry();
	    			arrayListItem.setTitle("대통령선거");
	    			arrayListItem.setType(1);
	    			fillItem.setSolarHoliday(arrayListItem); } 
	    		
	    		if (currentYear == 2022 && month == 5 && startDay == 1  ) {
	    			ScheduleEntry arrayListItem = new ScheduleEntry();
	    			arrayListItem.setTitle("지방선거");
	    			arrayListItem.setType(1);
	    			fillItem.setSolarHoliday(arrayListItem); } 

	    		if (currentYear == 2024 && month == 3 && startDay == 10) {
	    			ScheduleEntry arrayListItem = new ScheduleEntry();
	    			arrayListItem.setTitle("국회의원선거");
	    			arrayListItem.setType(1);
	    			fillItem.setSolarHoliday(arrayListItem); } 

	    		if (currentYear == 2025 && month == 4 && startDay == 6) {
	    			ScheduleEntry arrayListItem = new ScheduleEntry();
	    			arrayListItem.setTitle("대체공휴일");
	    			arrayListItem.setType(1);
	    			fillItem.setSolarHoliday(arrayListItem); } 

	    		allCells.add(fillItem);
        	}
        	catch (Exception e){e.printStackTrace();}//end try
        }//end for

        //요일 지정 기념일(6), 반복 일정(7)
        for (int indexer = 0; indexer < anniversaryItems.size(); indexer++) {
        	fillItem = new ScheduleItem();
			// A fresh Calendar per entry keeps the shared calendar field and earlier entries'
			// dates out; only date fields are set and read.
			Calendar calendarTemp = Calendar.getInstance();
	
			try{	
				if (anniversaryItems.get(indexer).getType() == 6) {
					calendarTemp.set(Calendar.YEAR, currentYear);
					month = Integer.parseInt(anniversaryItems.get(indexer).getMonth()) - 1;
					calendarTemp.set(Calendar.MONTH, month);
					calendarTemp.set(Calendar.DATE, 1);
					startDay = calendarTemp.get(Calendar.DAY_OF_WEEK); //월의 시작일의 요일
					
					//대상일자 요일 파악
					eventTitle = anniversaryItems.get(indexer).getDay();
					// For these types getDay() is a week digit followed by a weekday code; year is
					// reused to hold that digit. A non-digit throws, and the catch below skips the
					// entry.
					year = Integer.parseInt(eventTitle.substring(0, 1));
					eventTitle = eventTitle.substring(1);
					// Called after eventTitle holds the code without its week digit and before
					// weekStartDay is compared below.
					resetDayState();
					
					// A week digit of 5 means the last such weekday: start at the month's last day
					// and step back by the weekday gap wrapped into 0..6; e.g. last day a Sunday
					// (1), target Monday (2): 1 - 2 = -1, plus 7 gives 6 days back.
					if (year == 5) {
						//마지막 주
						int lastDay = calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH);
						calendarTemp.set(currentYear, month, lastDay); //말일 가정
						startDay = calendarTemp.get(Calendar.DAY_OF_WEEK) - weekStartDay; //요일차이
						if (startDay < 0) {
							startDay += 7;}
						calendarTemp.set(currentYear, month, lastDay - startDay);
					}
					else{
						// With the 1st on weekday f (1 = Sunday) later than target weekday w, the
						// n-th w falls on n*7 + w - (f - 1); e.g. f = 4, w = 2, n = 1 gives 7 + 2
						// - 3 = 6.
						if (startDay > weekStartDay) {
							dayOffset = year * 7 + weekStartDay - (startDay - 1); }
							
						// When the 1st is on or before w, the first w already lies in week one, so
						// one week is dropped: (n-1)*7 + w - (f-1); e.g. f = 2, w = 4, n = 2 gives
						// 7 + 4 - 1 = 10.
						if (startDay <= weekStartDay) {
							year -= 1;
							startDay -= 1;
							dayOffset = year * 7 + weekStartDay - startDay; }
							
						// The n-th weekday can lie past the month end; the entry is then skipped
						// rather than letting the lenient Calendar roll the day into the next
						// month.
						if (dayOffset > calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH)) {
							continue;
						}
						calendarTemp.set(currentYear,
								Integer.parseInt(anniversaryItems.get(indexer).getMonth()) - 1,
								dayOffset); //일자가정
					}
	                finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
		    		fillItem = allCells.get(finishDateValue-1);
	    			eventLabel =  anniversaryItems.get(indexer).getMonth()+anniversaryItems.get(indexer).getDay();
	    			fillItem.setWeekdayAnniversary(calendarHelper2.findWeekendSpecial(eventLabel));
	    			allCells.set(finishDateValue-1, fillItem);
				}
				else if (anniversaryItems.get(indexer).getType() == 7) {
					calendarTemp.set(Calendar.YEAR, currentYear);
					month = Integer.parseInt(anniversaryItems.get(indexer).getMonth());
					int weekNo = Integer.parseInt(anniversaryItems.get(indexer).getDay().substring(0, 1));
					// Type 7: month 0 means every month and week digit 0 means every week, giving
					// the four layouts below.
					if (month == 0) {
						if (weekNo == 0) {
							//연중 매주
							calendarTemp.set(Calendar.MONTH, 0);
							calendarTemp.set(Calendar.DATE, 1);
							startDay = calendarTemp.get(Calendar.DAY_OF_WEEK);
							eventTitle = anniversaryItems.get(indexer).getDay().substring(1);
							resetDayState();
							if (startDay > weekStartDay) {
								// Moves to the first target weekday of the year; e.g. day 1 a
								// Thursday (5) with target Monday (2) moves 2 + 7 - 5 = 4 days
								// ahead.
								calendarTemp.add(Calendar.DATE, weekStartDay + 7 - startDay); }
							if (startDay <= weekStartDay) {
								calendarTemp.add(Calendar.DATE, weekStartDay - startDay); }
							int yearDays = (currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0 ? 366 : 365;
							// dayOfYear only counts passes; the cell index comes from
							// calendarTemp, and both advance by 7. yearDays equals maxCellCount,
							// so every match stays inside the year's cells.
							for (int dayOfYear = calendarTemp.get(Calendar.DAY_OF_YEAR); dayOfYear < yearDays + 1; dayOfYear += 7) {
								finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
					    		fillItem = allCells.get(finishDateValue-1);
				    			String temp ;
				    			if (fillItem.getTitle() != null)
				    			temp= fillItem.getTitle().trim();
				    			else
				    				temp=null;
				    			eventLabel = dayLabel(0) + anniversaryItems.get(indexer).getDay();
				    			fillItem.setWeeklyEvent(calendarHelper2.findFixedWeekFestivals(eventLabel, anniversaryItems.get(indexer).getTitle()));
				    			// A cell hit by several entries collects their memos line by line:
				    			// the existing memo is trimmed and the new one added after a
				    			// newline. A null entry memo throws here, so the catch drops that
				    			// entry's remaining dates while those already written stay.
				    			String memoTemp = anniversaryItems.get(indexer).getTitle().trim();
				    			if (temp != null)
				    				temp = temp+"\n"+memoTemp;
				    			else
				    				temp = anniversaryItems.get(indexer).getTitle().trim();
				    			fillItem.setTitle(temp);
				    			allCells.set(finishDateValue-1, fillItem);
				    			calendarTemp.add(Calendar.DATE, 7);
							}
						}
						else{
							//매월 지정 주차
							for (int monthNo = 1; monthNo < 13; monthNo++) {
								calendarTemp.set(Calendar.MONTH, monthNo - 1);
								calendarTemp.set(Calendar.DATE, 1);
								startDay = calendarTemp.get(Calendar.DAY_OF_WEEK);
								
								//대상일자 요일 파악
								eventTitle = anniversaryItems.get(indexer).getDay();
								// Re-parsed for every month because the branch below decrements
								// year in place.
								year = Integer.parseInt(eventTitle.substring(0, 1));
								eventTitle = eventTitle.substring(1);
								resetDayState();
								if (year == 5) {
									int lastDay = calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH);
									calendarTemp.set(currentYear, monthNo - 1, lastDay); // 말일 가정
									startDay = calendarTemp.get(Calendar.DAY_OF_WEEK) - weekStartDay; //요일차이
									if (startDay < 0) {
										startDay += 7; }
									calendarTemp.set(currentYear, monthNo - 1, lastDay - startDay);
								}
								else{
									if (startDay > weekStartDay) {
										dayOffset = year * 7 + weekStartDay - (startDay - 1); }
									if (startDay <= weekStartDay) {
										year -= 1;
										startDay -= 1;
										dayOffset = year * 7 + weekStartDay - startDay; }
									// Here continue skips only this month, and the loop goes on
									// with the next one.
									if (dayOffset > calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH)){
										continue;
									}
									calendarTemp.set(currentYear, monthNo - 1, dayOffset); //일자가정
								}
			                    finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
					    		fillItem = allCells.get(finishDateValue-1);
				    			String temp ;
				    			if (fillItem.getTitle() != null)
				    			temp= fillItem.getTitle().trim();
				    			else
				    				temp=null;
				    			eventLabel = dayLabel(monthNo) + anniversaryItems.get(indexer).getDay();
				    			fillItem.setWeeklyEvent(calendarHelper2.findMonthlyFestivals(eventLabel, anniversaryItems.get(indexer).getTitle()));
				    			String memoTemp = anniversaryItems.get(indexer).getTitle().trim();
				    			if (temp != null)
				    				temp = temp+"\n"+memoTemp;
				    			else
				    				temp = anniversaryItems.get(indexer).getTitle().trim();
				    			fillItem.setTitle(temp);
				    			allCells.set(finishDateValue-1, fillItem);
							}
						}
					}
					else if (weekNo == 0) {
						//지정 월의 매주
						calendarTemp.set(Calendar.MONTH, month - 1);
						calendarTemp.set(Calendar.DATE, 1);
						startDay = calendarTemp.get(Calendar.DAY_OF_WEEK);
						eventTitle = anniversaryItems.get(indexer).getDay().substring(1);
						resetDayState();
						if (startDay > weekStartDay) {
							calendarTemp.add(Calendar.DATE, weekStartDay + 7 - startDay); }
						if (startDay <= weekStartDay) {
							calendarTemp.add(Calendar.DATE, weekStartDay - startDay); }
						int lastDay = calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH);
						// Steps a week at a time from the first target weekday until past the
						// month's last day.
						for (int dayNo = calendarTemp.get(Calendar.DAY_OF_MONTH); dayNo < lastDay + 1; dayNo += 7) {
							finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
				    		fillItem = allCells.get(finishDateValue-1);
			    			String temp ;
			    			if (fillItem.getTitle() != null)
			    			temp= fillItem.getTitle().trim();
			    			else
			    				temp=null;
			    			eventLabel = anniversaryItems.get(indexer).getMonth()+anniversaryItems.get(indexer).getDay();
			    			fillItem.setWeeklyEvent(calendarHelper2.findWeekRuleFestivals(eventLabel, anniversaryItems.get(indexer).getTitle()));
			    			String memoTemp = anniversaryItems.get(indexer).getTitle().trim();
			    			if (temp != null)
			    				temp = temp+"\n"+memoTemp;
			    			else
			    				temp = anniversaryItems.get(indexer).getTitle().trim();
			    			fillItem.setTitle(temp);
			    			allCells.set(finishDateValue-1, fillItem);
			    			calendarTemp.add(Calendar.DATE, 7);
						}
					}
					else{
						//지정 월의 지정 주차
						calendarTemp.set(Calendar.MONTH, month - 1);
						calendarTemp.set(Calendar.DATE, 1);
						startDay = calendarTemp.get(Calendar.DAY_OF_WEEK);
						
						//대상일자 요일 파악
						eventTitle = anniversaryItems.get(indexer).getDay();
						year = Integer.parseInt(eventTitle.substring(0, 1));
						eventTitle = eventTitle.substring(1);
						resetDayState();
						if (year == 5) { 
							int lastDay = calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH);
							calendarTemp.set(currentYear, month - 1, lastDay); // 말일 가정
							startDay = calendarTemp.get(Calendar.DAY_OF_WEEK) - weekStartDay; // 요일차이
							if (startDay < 0) {
								startDay += 7; }
							calendarTemp.set(currentYear, month - 1, lastDay - startDay);
							finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
				    		fillItem = allCells.get(finishDateValue-1);
			    			String temp ;
			    			if (fillItem.getTitle() != null)
			    			temp= fillItem.getTitle().trim();
			    			else
			    				temp=null;
			    			eventLabel = dayLabel(month) + anniversaryItems.get(indexer).getDay();
			    			fillItem.setWeeklyEvent(calendarHelper2.findMiscSpecials(eventLabel, anniversaryItems.get(indexer).getTitle()));
			    			String memoTemp = anniversaryItems.get(indexer).getTitle().trim();
			    			if (temp != null)
			    				temp = temp+"\n"+memoTemp;
			    			else
			    				temp = anniversaryItems.get(indexer).getTitle().trim();
			    			fillItem.setTitle(temp);
			    			allCells.set(finishDateValue-1, fillItem);	
						}
						else{
							if (startDay > weekStartDay) {
								dayOffset = year * 7 + weekStartDay - (startDay - 1); }
								
							if (startDay <= weekStartDay){
								year -= 1;
								startDay -= 1;
								dayOffset = year * 7 + weekStartDay - startDay;	}
							if (dayOffset > calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH)){
								continue;
							}
							calendarTemp.set(currentYear,
									Integer.parseInt(anniversaryItems.get(indexer).getMonth()) - 1,
									dayOffset); //일자가정
		                    finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);			                    
				    		fillItem = allCells.get(finishDateValue-1);
			    			String temp ;
			    			if (fillItem.getTitle() != null)
			    			temp= fillItem.getTitle().trim();
			    			else
			    				temp=null;				    			
			    			eventLabel = anniversaryItems.get(indexer).getMonth()+anniversaryItems.get(indexer).getDay();
			    			fillItem.setWeeklyEvent(calendarHelper2.findMiscSpecials(eventLabel, anniversaryItems.get(indexer).getTitle()));
			    			String memoTemp = anniversaryItems.get(indexer).getTitle().trim();
			    			if (temp != null)
			    				temp = temp+"\n"+memoTemp;
			    			else
			    				temp = anniversaryItems.get(indexer).getTitle().trim();			    			
			    			fillItem.setTitle(temp);
			    			allCells.set(finishDateValue-1, fillItem);	
						}
					}
				}
	        } catch (NullPointerException e) {
	           e.printStackTrace();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }//indexer

        // Cleared before the scan so the marking below acts only on dates found for this
        // currentYear.
        march1Index = 0;
        liberationDayIndex = 0;
        hangulDayIndex = 0;
        hangulDayAltIndex = 0;
        buddhaBirthdayIndex = 0;
        christmasIndex = 0;

        //공휴일, 기념일, 과제
        for (int indexer = 0; indexer < anniversaryItems.size(); indexer++) {
        	fillItem = new ScheduleItem();
			Calendar calendarTemp = Calendar.getInstance();

			try{
	            if (anniversaryItems.get(indexer).getType() == 1 && "S".equals(anniversaryItems.get(indexer).getCalendarType())) {
	            	//양력 공휴일
	                int tempMonth = Integer.parseInt(anniversaryItems.get(indexer).getMonth());
	                int tempDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());
	                calendarTemp.set(currentYear, tempMonth - 1, tempDay);
	                finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
	                
	                if (tempMonth == 5 && tempDay == 5)
	                	childrensDayIndex=finishDateValue-1;
	                // The year guards decide from which year an index is recorded; otherwise it
	                // stays 0 and no marking follows.
	                if (tempMonth == 3 && tempDay == 1 && currentYear > 2021)
	                	march1Index=finishDateValue-1;
	                if (tempMonth == 8 && tempDay == 15 && currentYear > 2020)
	                	liberationDayIndex=finishDateValue-1;
	                if (tempMonth == 10 && tempDay == 3 && currentYear > 2020)
	                	hangulDayIndex=finishDateValue-1;
	                if (tempMonth == 10 && tempDay == 9 && currentYear > 2020)
	                	hangulDayAltIndex=finishDateValue-1;
	                if (tempMonth == 12 && tempDay == 25 && currentYear > 2022)
	                	christmasIndex=finishDateValue-1;               	

	                fillItem = allCells.get(finishDateValue - 1);
	                weekdayName = calendarHelper.makeDateKey(tempMonth, tempDay);
	                fillItem.setHoliday(calendarHelper2.findSolarFestival(weekdayName));
	                allCells.set(finishDateValue - 1, fillItem);
	            } 
	            else if (anniversaryItems.get(indexer).getType() == 1 && "L".equals(anniversaryItems.get(indexer).getCalendarType())) {
	            	//음력 공휴일
	                int tempMonth = Integer.parseInt(anniversaryItems.get(indexer).getMonth());
	                int tempDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());
	                String tempDate = calendarHelper2.lunarToSolar(currentYear, tempMonth, tempDay).getDate();
	                eventLabel = anniversaryItems.get(indexer).getMonth()+anniversaryItems.get(indexer).getDay();
	                // getDate() is read as MMDD: the first two characters are the 1-based month,
	                // the next two the day.
	                calendarTemp.set(currentYear, Integer.parseInt(tempDate.substring(0, 2))-1 , Integer.parseInt(tempDate.substring(2, 4)));
	                finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
	                if (tempMonth == 1 && tempDay == 1)
	                	newYearIndex=finishDateValue-1;
	                else if (tempMonth == 8 && tempDay == 15)
	                	chuseokIndex=finishDateValue-1;
	                else if (tempMonth == 4 && tempDay == 8)
	                	buddhaBirthdayIndex=finishDateValue-1;
	                fillItem = allCells.get(finishDateValue - 1);
	                fillItem.setLunarHoliday(calendarHelper2.findLunarFestival(eventLabel));
	                allCells.set(finishDateValue - 1, fillItem);
	            }
	            else if (anniversaryItems.get(indexer).getType() == 3 && "S".equals(anniversaryItems.get(indexer).getCalendarType())) {
	            	//양력 기념일
	                int tempMonth = Integer.parseInt(anniversaryItems.get(indexer).getMonth());
	                int tempDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());      
	                calendarTemp.set(currentYear, tempMonth - 1, tempDay);
	                finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
	                fillItem = allCells.get(finishDateValue - 1);

	                weekdayName = calendarHelper.makeDateKey(tempMonth, tempDay);
	    			fillItem.setSolarAnniversary(calendarHelper2.findSolarSpecials(weekdayName));

	                allCells.set(finishDateValue - 1, fillItem);
	            } 
	            else if (anniversaryItems.get(indexer).getType() == 3 && "L".equals(anniversaryItems.get(indexer).getCalendarType())) {
	            	//음력 기념일
    	            int tempMonth = Integer.parseInt(anniversaryItems.get(indexer).getMonth());
    	            int tempDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());
    	            LunarDate tempLunarDate = calendarHelper2.lunarToSolar(currentYear, tempMonth, tempDay);
    	            
    	            //해당일의 음력연도가 올해인 경우
    	            if (LunarCalendar.lunarYear == currentYear){
    	            	String tempDate = tempLunarDate.getDate();
    	            	eventLabel = anniversaryItems.get(indexer).getMonth()+anniversaryItems.get(indexer).getDay();
    	            	calendarTemp.set(currentYear, Integer.parseInt(tempDate.substring(0, 2))-1 , Integer.parseInt(tempDate.substring(2, 4)));
    	            	finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
    	            	fillItem = allCells.get(finishDateValue-1);
    	            	fillItem.setLunarAnniversary(calendarHelper2.findLunarSpecials(eventLabel));
    	            	allCells.set(finishDateValue-1, fillItem);
    	            }
    	            
    	            // Lunar months 11 and 12 of the previous lunar year can fall early in the
    	            // solar year, so the conversion is repeated with currentYear - 1 under the
    	            // same check.
    	            if(Integer.parseInt(anniversaryItems.get(indexer).getMonth()) > 10){ //과거년도부터 시작해야 하는 경우
    	            	tempMonth = Integer.parseInt(anniversaryItems.get(indexer).getMonth());
    	            	tempDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());
    	            	tempLunarDate = calendarHelper2.lunarToSolar(currentYear - 1, tempMonth, tempDay);
    	            	
         	            if (LunarCalendar.lunarYear == currentYear){      	            	
         	            	String tempDate = tempLunarDate.getDate();
         	            	eventLabel = anniversaryItems.get(indexer).getMonth()+anniversaryItems.get(indexer).getDay();
         	            	calendarTemp.set(currentYear, Integer.parseInt(tempDate.substring(0, 2))-1 , Integer.parseInt(tempDate.substring(2, 4)));
         	            	finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
         	            	fillItem = allCells.get(finishDateValue-1);             	            	
         	            	fillItem.setLunarAnniversary(calendarHelper2.findLunarSpecials(eventLabel));
         	            	allCells.set(finishDateValue-1, fillItem);
         	            }
    	            }        	            
	            }
	            else if ("T".equals(anniversaryItems.get(indexer).getCalendarType())) {              //과제 이벤트
	                int tempYear = currentYear;
	                int month2 = Integer.parseInt(anniversaryItems.get(indexer).getMonth()); 

              	    if(month2 == 0){ 
              	    	for (int t=1; t < 13; t++){
              	    		calendarTemp.set(tempYear, t-1, 1);
              	    		int taskDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());
	                        // Months shorter than the task day are skipped; the lenient Calendar
	                        // would otherwise roll e.g. day 31 into the following month.
	                        if (taskDay <= calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH)){		                        	
	                        	calendarTemp.set(tempYear, t-1, taskDay);
	                        	finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
		                        fillItem = allCells.get(finishDateValue-1);
		                        weekdayName = calendarHelper.makeDateKey(t, taskDay);
				                fillItem.setTask(calendarHelper2.findAdjustedWorkdays(weekdayName));
		                        allCells.set(finishDateValue-1, fillItem);
	                        }
              			}
              	    }
              	    else{
              	    	int taskDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());
	                    calendarTemp.set(tempYear, month2-1, taskDay);
	                    finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
	                    fillItem = allCells.get(finishDateValue-1);
	                    weekdayName = calendarHelper.makeDateKey(month2, taskDay);
	                    fillItem.setTask(calendarHelper2.findAdjustedWorkdays(weekdayName));
	                    allCells.set(finishDateValue-1, fillItem);
              	    }	    
                }

	        } catch (NullPointerException e) {
	           e.printStackTrace();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }//indexer
	       
        // An index of 0 counts as not found, so a match on the first day of the year is never
        // marked.
        if ( newYearIndex > 0){
        	allCells = markWeekendHolidays(allCells, newYearIndex);
        }
        if ( chuseokIndex > 0){
        	allCells = markWeekendHolidays(allCells, chuseokIndex);
        }
        if ( childrensDayIndex > 0){
        	allCells = markHolidays(allCells, childrensDayIndex);
        }
        if ( march1Index > 0){
        	allCells = markHolidays(allCells, march1Index);
        }
        if ( liberationDayIndex > 0){
        	allCells = markHolidays(allCells, liberationDayIndex);
        }
        if ( hangulDayIndex > 0){
        	allCells = markHolidays(allCells, hangulDayIndex);
        }
        if ( hangulDayAltIndex > 0){
        	allCells = markHolidays(allCells, hangulDayAltIndex);
        }
        if ( buddhaBirthdayIndex > 0){
        	allCells = markHolidays(allCells, buddhaBirthdayIndex);
        }
        if ( christmasIndex > 0){
        	allCells = markHolidays(allCells, christmasIndex);
        }
        
        // The shared calendar moves to the next year here and is left there when the method
        // returns.
        calendar.set(Calendar.YEAR, currentYear+1);//다음 해 1월 앞부분 표기 
		calendar.set(Calendar.MONTH, 0);
		calendar.set(Calendar.DAY_OF_YEAR, 1);
		
	 	// Appends 14 cells of next January after the year's cells; a day whose lookup throws is
	 	// not appended.
	 	for (int indexer = 1; indexer < 15; indexer++){
    		fillItem = new ScheduleItem();
    		calendar.set(Calendar.DAY_OF_YEAR, indexer);
	        month = calendar.get(Calendar.MONTH);
    	    startDay = calendar.get(Calendar.DAY_OF_MONTH);
			fillItem.setYear(currentYear+1);
			fillItem.setDay(startDay);
			fillItem.setMonth(month);
			
			int weekday = calendar.get(Calendar.DAY_OF_WEEK);
  		
	        try{
				LunarDate lunarzed = calendarHelper2.solarToLunar(currentYear+1,month,startDay);
				String yesterday = lunarzed.getDate();
				
				// DAY_OF_WEEK 1 is Sunday; lunar date text is stored only on those cells.
				if (weekday == 1) {
						fillItem.setLunarDateText(lunarzed.getText()); //음력 날짜 기록
				}
				// month is 0-based from Calendar while the key takes the 1-based month.
				String tem = calendarHelper.makeDateKey(month + 1, startDay);
				fillItem.setHoliday(calendarHelper2.findSolarFestival(tem));
				fillItem.setSolarAnniversary(calendarHelper2.findSolarSpecials(tem));
				fillItem.setTask(calendarHelper2.findAdjustedWorkdays(tem));
				// Leap-month lunar dates get no lunar holiday or anniversary lookup.
				if (lunarzed.isLeap() == false ) {
					fillItem.setLunarHoliday(calendarHelper2.findLunarFestival(yesterday));
					fillItem.setLunarAnniversary(calendarHelper2.findLunarSpecials(yesterday));
				}
				allCells.add(fillItem);
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}//end try
		}//end for indexer			
	}
  


}
