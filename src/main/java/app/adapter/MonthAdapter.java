package app.adapter;

import app.model.ScheduleStore;


import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import android.icu.util.ChineseCalendar;
import app.model.LunarDate;
import app.model.ScheduleEntry;
import app.model.ScheduleItem;
import app.model.MonthScheduleBuilder;
import app.ui.PeriodDialog;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter over dayItems whose getCount is fixed at 35 whatever the list size; a position's column
 * decides its weekday through the sundayNumber and saturayNumber tables (column 0 Sunday, column 6
 * Saturday).
 */
public class MonthAdapter extends BaseAdapter {
	/**
	 * Raw list cast to ScheduleItem on each read; the middle element sets currentMonth, and
	 * six-week cells read elements up to position + 7.
	 */
	private final ArrayList dayItems;
	private final LayoutInflater inflater;
	Context context;
	/**
	 * Month being shown, 0-based, as shown by its comparison with Calendar.MONTH in the today
	 * check and by the +1 applied when building the long-schedule keys.
	 */
	int currentMonth;
	/**
	 * Real current year, used only to decide whether monthLabel carries the shown year.
	 */
	private int currentYear;
	/**
	 * Pixel height forced on every cell, one fifth of the available height computed in the
	 * constructor.
	 */
	private int rowHeight;
	/**
	 * Captured once at construction, so an adapter kept past midnight still marks the earlier day
	 * as today.
	 */
	private Calendar todayCalendar;
	/**
	 * Reused and mutated by each getSolarTermInfo call.
	 */
	private Calendar solarCalendar;
    private Calendar calendar;
    private Calendar tempCalendar;
    private Calendar birthCalendar;
		
	/**
	 * ICU Chinese calendar reused for every lunar lookup in getSolarTermInfo.
	 */
	private ChineseCalendar lunarConverter;
	
	// Day dialog opened by DayClickListener when a cell is clicked.
	PeriodDialog periodDialog;
	/**
	 * Row view of the cell currently being built; reassigned at the start of each getView, so it
	 * only refers to that cell during the call.
	 */
	private TableRow monthRow;
	
	/**
	 * Grid positions of the first column in each of the five rows.
	 */
	private int sundayNumber[] = {0, 7, 14, 21, 28};
    /**
     * Grid positions of the last column in each of the five rows.
     */
    private int saturayNumber[] = {6, 13, 20, 27, 34};
    private String writeDay = "";
    /**
     * Day number appended as "(n)" to dayMemo lines by the add*Views helpers; 0 means no suffix,
     * and getView sets it before each helper call.
     */
    private int temp_D = 0;
    private int temp_len = 0;
    /**
     * Non-zero tells addBirthdayViews to treat entry dates as lunar and convert them; it is also
     * the day number written to the summary line. It is cleared at the top of each cell.
     */
    private int lunarDay = 0;
    /**
     * Suffix placed after the 1-based month number in the searchResultText header; it includes the
     * year only when the shown year is not the current one.
     */
    private String monthLabel = "";
    /**
     * Working copy of the long-schedule string, cut from the front as each record is consumed.
     */
    private String s_data = "";
    private int temp_Y = 0;
    private int temp_M = 0;
    /**
     * Start and end day of the record being parsed; getView reuses both for its band test, and the
     * end day can exceed the month length when a range runs into the next month.
     */
    private int date_s = 0;
    private int date_e = 0;
    private String todoTitle = "";
    private String todoDate = "";
    private String todoColor = "";
    private String todoText = "";
    private String s_date = "";
    /**
     * Day count of the shown month, set during the constructor's F pass; it stays 0 if the
     * constructor returns early.
     */
    private int  lastDate = 0;
    /**
     * Band table: row 0 holds flag "1", row 1 the 11-character start record, row 2 the
     * 11-character end record, row 3 the colour digit and row 4 the 14-character text. The column
     * is dayOfWeek + day - 1, so 42 columns cover the month's days plus following days.
     */
    private String[][] todoData = new String[5][42];
	
    /**
     * Day number used by addEventViews for the weekday and the summary line; six-week cells set it
     * to day + 7.
     */
    private int w_date = 0;
    /**
     * Holiday label of the cell's own item, and, in holiday1, of the item at position + 7.
     */
    private String holiday = "";
    private String holiday1 = "";
    /**
     * Indexed by day number, so it needs at least 32 entries; a 1 marks a checked day, which is
     * highlighted green.
     */
    private int[] gData = new int[32];
    
    /**
     * Colour palette indexed by the single digits found in the colour and long-schedule strings.
     */
    private int colorDate[] = new int[10];

    private ScheduleStore settingsStore;
	

	/**
	 * Prepares everything the grid needs for one month. It requires a non-empty dayItems and a
	 * gData able to be indexed by day numbers up to 31. Any failure while parsing the long
	 * schedule is printed and leaves the table partly filled.
	 */
	public MonthAdapter(Context context, ArrayList dayItems, int year,int[] gData1) {
		this.dayItems = dayItems;
		// Index size/2 picks a middle cell, 21 for 42 items, which lies inside the displayed
		// month.
		this.currentMonth = ((ScheduleItem) dayItems.get(dayItems.size() / 2)).getMonth();
		this.context = context;
		this.gData = gData1;
		this.year = year;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Clears the shared summary so that the getView calls of this adapter rebuild it from
		// scratch.
		ScheduleMain.searchResultText = "";
		this.currentYear = LocalDate.now().getYear();
	    if(currentYear != this.year) monthLabel = "월 / " + this.year + " 】";
		else monthLabel = "월 체크일】";		    

		// Portrait height: subtract density × (K - colorIndexE) from textSizeD, with K chosen by
		// density band, then divide by five rows. Example: textSizeD 2000, density 3 and
		// colorIndexE 10 give 2000 - 3 × 60 = 1820, so the row height is 364.
		if(ScheduleMain.landscapeMode == 0) {
			float nSize = 0;
			int nRate = 0;
			
			int nJindan = ScheduleMain.colorIndexE;
			
			try {
				// The density bands are tried in this order and the first one that matches sets K.
				if (ScheduleMain.screenDensity >= 4 ) {
					nSize = ScheduleMain.textSizeD-   (ScheduleMain.screenDensity * (40-nJindan));
					nRate = (int)(nSize / 5.0F);
				}
				else if (ScheduleMain.screenDensity > 3 ) {
					nSize	=  (ScheduleMain.textSizeD-  (ScheduleMain.screenDensity * (73-nJindan)));
					nRate = (int)(nSize / 5.0F);
				}
				else if (ScheduleMain.screenDensity == 3 ) {
					nSize	=  (ScheduleMain.textSizeD-  (ScheduleMain.screenDensity * (70-nJindan)));
					nRate = (int)(nSize / 5.0F);
				}
				else if (ScheduleMain.screenDensity > 2 ) {
					nSize	=  (ScheduleMain.textSizeD-  (ScheduleMain.screenDensity * (67-nJindan)));
					nRate = (int)(nSize / 5.0F);
				}
				else  {
					nSize	=  (ScheduleMain.textSizeD-  (ScheduleMain.screenDensity * (104-nJindan)));
					nRate = (int)(nSize / 5.0F);
				}
				
				rowHeight = nRate;
			} catch (Exception e)  {
				rowHeight =  (int)((ScheduleMain.textSizeD - ScheduleMain.screenDensity * 70.0F) / 5.0F);
				e.printStackTrace();
			}
		}
		
		else {
			// Landscape uses textSizeE (derived from the window width) with a fixed allowance of 120.
			rowHeight =  (int)((ScheduleMain.textSizeE - ScheduleMain.screenDensity * 120.0F) / 5.0F);
		}

		this.todayCalendar = Calendar.getInstance();
		
		this.solarCalendar = Calendar.getInstance();
		// 음력 옵션
		lunarConverter = new ChineseCalendar();		
		// lunar_disp 1 turns on the lunar label at fixed positions; season_disp 4 turns off the
		// getHolidayName labels; font1 is the text size for all added views, and is 0 when unset.
		lunarDisplay = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("lunar_disp", 0);	
		seasonDisplay = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("season_disp", 0);	
		fontSize= context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font1", 0);	
		
		settingsStore = new ScheduleStore(this.context);
		
		// 입력색상 데이타 
		colorDate =settingsStore.loadColors();	
		 // 색상 적용 선택 
		if (ScheduleMain.altDaySetMode == 1) fontColorData = settingsStore.getString("Zfontcolor");
			else fontColorData = settingsStore.getString("fontcolor");
		// A missing value becomes empty so that indexOf below returns -1 instead of throwing.
		if(fontColorData == null) fontColorData = "";
		// The key is always seven characters: a space pads single-digit months, as in year + "- 5"
		// against year + "-11". currentMonth is used here as stored, without the +1 used for the
		// schedule keys.
		if(this.currentMonth < 10) monthSearch = String.valueOf(this.year) + "- " + String.valueOf(this.currentMonth); 
		else monthSearch = String.valueOf(this.year) + "-" + String.valueOf(this.currentMonth);
		
		// -1 means the month has no colour block, and getView then skips all memo colouring.
		cNum = fontColorData.indexOf(monthSearch); // 해당월 인덱스 
		if(cNum != -1) {
			try {
				// Block layout: a 7-character key, 31 one-character day flags at 7..37, then 31
				// blocks of 16 digits starting at 38, for 38 + 31 × 16 = 534 characters.
				colorDataUSE = fontColorData.substring(cNum, cNum+534);		
				colorUSE = colorDataUSE.substring(7, 38);					
			} catch (Exception e) {
								  // Shown when fewer than 534 chars follow the match, which makes
								  // substring throw; cNum is then reset so the colour styling is
								  // skipped.
								  cNum = -1;
								  Toast.makeText(this.context,
										  "색상파일 에러 : 해결방법 - 이메일 주세요 !" , Toast.LENGTH_LONG).show();	
								e.printStackTrace();			
			}	
		}
		
		// 장기 일정 데이타 분석
		try {			
			// Each record is 37 characters: an 11-character start record, an 11-character end
			// record, one colour digit and 14 characters of text.
			s_data = settingsStore.getLongSchedule();
			
	        if(s_data.length() < 20) return;
	                               		     
			temp_Y = year; // 해당  년
			temp_M = currentMonth + 1; // 해당월 
			// The key "TYYYY-MM" finds records whose end date falls in the shown month; temp_M is
			// 1-based to match the zero-padded month.
			s_date = "T"+ String.valueOf(temp_Y) + "-" + String.format("%02d", temp_M); // 해당일 지정

	    	// Each match removes its record, so the loop ends on -1; the 10000 cap bounds it
	    	// otherwise.
	    	for(int cnt = 0; cnt < 10000; cnt++)
	    	{
	       		temp_len = s_data.indexOf(s_date); 
	       		if(temp_len == -1) break;
	       		else  // 일치 하는 날자 Data 발생 	       			
	   			{
            	   	date_s = 0;
            	   	date_e = 0;
            		todoTitle = "";
            		todoDate = "";
            		todoColor = "";
            		todoText = "";
            		// Compares the start month, read at temp_len-5 inside the preceding start
            		// record, with the end month at temp_len+6. Only ranges that began in an
            		// earlier month are filled here, from day 1 to the end day; ranges starting in
            		// this month are left to the F pass.
            		if(Integer.parseInt(s_data.substring(temp_len-5,temp_len-3)) != Integer.parseInt(s_data.substring(temp_len+6,temp_len+8))) { // 시작월과 종료월이 다른 일정만 처리
                		// A made-up start record with day 01, so that getView's substring(9) reads
                		// 1 as the band's start day.
                		todoTitle = "F" + s_date.substring(1) + "-01"; // 시작일자 '01'
                		todoDate = s_data.substring(temp_len, temp_len+11);
                		date_s = 1;
                		// The end day sits at temp_len+9..+11, the colour digit at +11 and the
                		// 14-character text at +12.
                		date_e = Integer.parseInt(s_data.substring(temp_len+9, temp_len+11));
                		todoColor = s_data.substring(temp_len+11, temp_len+12);
                		todoText = s_data.substring(temp_len+12, temp_len+26);

            			calendar = Calendar.getInstance();
            			calendar.set(Calendar.YEAR, temp_Y);
            			calendar.set(Calendar.MONTH, temp_M-1);
            			calendar.set(Calendar.DATE, 1);		                           	
                		// 실제 요일과 동일하게 맞춤 ....                   		
                		dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;                   		                		                		  	
            		    // i runs from 0 to date_e - 1, so the highest column is at most 6 + 30 =
            		    // 36, inside the 42 columns.
            		    for(int i= date_s-1; i< date_e; i++) 
            			{ 
                    		   // 해당 일자 표시
                    		   todoData[0][dayOfWeek + i] = "1";// 데이타 표시
                    		   todoData[1][dayOfWeek + i] = todoTitle;  // 시작 일자
                    		   todoData[2][dayOfWeek + i] = todoDate;   // 종료 일자
                    		   todoData[3][dayOfWeek + i] = todoColor; 
                    		   todoData[4][dayOfWeek + i] = todoText; 
            			}
            		}
            		// Drops everything up to the end of this record's tail, which is 26 characters
            		// from the T key (11 + 1 + 14).
            		s_data = s_data.substring(temp_len+26);		            		
            	}	  
	    	}
  	       	
	    	// Reloaded because the T pass has consumed the working copy.
	    	s_data = settingsStore.getLongSchedule();
	    	                
	       	// 월별 데이타 분석  - 현재 선택된 월만   
			temp_Y = year; // 해당  년
			temp_M = currentMonth + 1; // 해당월  
	    	// The key "FYYYY-MM" finds records whose start date falls in the shown month.
	    	s_date = "F"+ String.valueOf(temp_Y) + "-" + String.format("%02d", temp_M); // 해당일 지정 
	    	for(int cnt = 0; cnt < 10000; cnt++)
	    	{
	       		temp_len = s_data.indexOf(s_date); 
	       		// Once no record is left, lastDate and dayOfWeek are set for getView and the loop
	       		// stops; they are also set for each matched record.
	       		if(temp_len == -1) { 
	       			
	   	    	calendar = Calendar.getInstance();
				calendar.set(Calendar.YEAR, temp_Y);
				calendar.set(Calendar.MONTH, temp_M-1);
				calendar.set(Calendar.DATE, 1);		                           	
	    		lastDate = calendar.getActualMaximum(Calendar.DATE); //현재 달력의 최대 일자-28~31
	    		dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;		
				break;
				
	       		}
	       												// 일치 하는 날자 Data 발생 	       			
	   			{
	    			date_s = 0;
	    			date_e = 0;
	    			todoTitle = "";
	    			todoDate = "";
	    			todoColor = "";    
	    			todoText = "";
	            		            	        
	    			// Start record at +0..+11 and end record at +11..+22; the start day is read at
	    			// +9 and the end day at +20.
	    			todoTitle  = s_data.substring(temp_len, temp_len+11);
	    			todoDate = s_data.substring(temp_len+11, temp_len+22);            	
	            	   		date_s = Integer.parseInt(s_data.substring(temp_len+9, temp_len+11));   
	            	    	date_e = Integer.parseInt(s_data.substring(temp_len+20, temp_len+22));   
	            	    	
	    			// An end month other than the start month means the range runs into the next
	    			// month; the start month's length is added. Example: start 28, end 3 in a
	    			// 30-day month gives date_e 33.
	    			if(!s_data.substring(temp_len+6, temp_len+8).equals(s_data.substring(temp_len+17, temp_len+19))) { // 일정이 다음월로 걸치는 경우 시작월의 최대 일수를 더한다.
	    				  // Reads year, month and day from the start record; temp_month becomes
	    				  // 0-based for Calendar.
	    				  int	temp_year = Integer.parseInt(s_data.substring(temp_len+1, temp_len+5));                 				  
	    				  int temp_month = Integer.parseInt(s_data.substring(temp_len+6, temp_len+8));
	    				   temp_month = temp_month - 1;
	                	  int temp_day = Integer.parseInt(s_data.substring(temp_len+9, temp_len+11));
	                   		
	                	  birthCalendar= Calendar.getInstance();
	                	  birthCalendar.set(Calendar.YEAR, temp_year);
	                	  birthCalendar.set(Calendar.MONTH, temp_month);
	                	  birthCalendar.set(Calendar.DATE, temp_day);
	                	  
	    				  date_e = date_e +	birthCalendar.getActualMaximum(Calendar.DATE); 
	    			}
	    			

	            	calendar = Calendar.getInstance();
	    			calendar.set(Calendar.YEAR, temp_Y);
	    			calendar.set(Calendar.MONTH, temp_M-1);
	    			calendar.set(Calendar.DATE, 1);		                           	
	    			lastDate = calendar.getActualMaximum(Calendar.DATE); //현재 달력의 최대 일자-28~31
	        		dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;		
	            	   		            		                		  	
	            	// The colour digit sits at +22 and the 14 characters of text at +23..+37.
	            	todoColor = s_data.substring(temp_len+22, temp_len+23);
	            	todoText = s_data.substring(temp_len+23, temp_len+37);
	    		            
	    		    // The column bound keeps long ranges inside the grid. Example: dayOfWeek 6
	    		    // with days 28 to 40 fills columns 33..41 and drops the rest.
	    		    for(int i= date_s-1; i< date_e && dayOfWeek + i < todoData[0].length; i++) 
	    			{ 
	            	   		// 해당 일자 표시
	            	   		todoData[0][dayOfWeek + i] = "1";// 데이타 표시
	            	   		todoData[1][dayOfWeek + i] = todoTitle; // 시작 일자
	            	   		todoData[2][dayOfWeek + i] = todoDate; // 종료 일자
	            	   		todoData[3][dayOfWeek + i] = todoColor; 
	            	   		todoData[4][dayOfWeek + i] = todoText; 
	    			}
	    					            		
	            	   		// 데이타 한개 삭제 
	            	   		s_data = s_data.substring(temp_len + 37);		            		
	            	}		            	
	            }  			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int getCount() {
		return 35;
	}

	@Override
	public ScheduleItem getItem(int position) {
		// Positions 0..34 map straight to list indexes; the list must hold ScheduleItem objects.
		return (ScheduleItem) dayItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View localView;
		ScheduleItem scheduleItem = getItem(position);
		if (convertView == null) {
			localView = inflater.inflate(R.layout.row_month, parent, false);
		} 
		else localView = convertView;
		
		ViewGroup.LayoutParams param = localView.getLayoutParams();
		// Set on every bind so that fresh and recycled cells all share rowHeight.
		param.height = rowHeight;
		localView.setLayoutParams(param);
		
		LinearLayout layout_day_holder = (LinearLayout)localView.findViewById(R.id.layout_day_holder);
		TextView text_day_number1 = (TextView)localView.findViewById(R.id.text_day_number_first);
		TextView text_day_number2 = (TextView)localView.findViewById(R.id.text_day_number_second);
		TextView text_holiday = (TextView)localView.findViewById(R.id.text_holiday);
		LinearLayout layout_aniversary = (LinearLayout) localView.findViewById(R.id.layout_aniversary);
		
		LinearLayout layout_richtext = (LinearLayout) localView.findViewById(R.id.layout_richtext);

		monthRow = (TableRow) localView.findViewById(R.id.table_month_oneday);

		try {
			// Items with day below 1 are padding cells, so their number, second label and holiday
			// label are hidden.
			if (scheduleItem.getDay() >= 1) {
				text_day_number1.setVisibility(View.VISIBLE);
			} 
			else {
				text_day_number1.setVisibility(View.INVISIBLE);
				text_day_number2.setVisibility(View.INVISIBLE);
				text_holiday.setVisibility(View.INVISIBLE);
			}
				
			 // Weekend colours come first; the default background, holiday, today and band steps
			 // below can replace them.
			 if (isSunday(position)) {// 일요일표시
				text_day_number1.setTextColor(ContextCompat.getColor(context, R.color.sunday));
				layout_day_holder.setBackgroundColor(ContextCompat.getColor(context, R.color.week_sunday));
			}
			else if (isSaturday(position)) {// 토요일 표시
				text_day_number1.setTextColor(ContextCompat.getColor(context, R.color.saturday));
				layout_day_holder.setBackgroundColor(ContextCompat.getColor(context, R.color.week_saturday));
			}
							
			// 주 선택기능 적용 
			if (ScheduleMain.landscapeMode == 1) { 
				if (scheduleItem.getDay() == 0) {
					this.monthRow.setBackgroundColor(ContextCompat.getColor(context, R.color.week_day));
				}
				else if (isSunday(position)) {// 일요일표시
					this.monthRow.setBackgroundColor(ContextCompat.getColor(context, R.color.week_sunday));
				}
			    else if (isSaturday(position)) {// 토요일 표시
					this.monthRow.setBackgroundColor(ContextCompat.getColor(context, R.color.week_saturday));
				}
				else {
					this.monthRow.setBackgroundColor(Color.WHITE);
				}
			}
			
			
			// Resets the per-cell accumulators before the helpers append to them.
			dayMemo = "";
			lunarDay = 0;
			// 기념일 -------------------------------------------------------------
			layout_aniversary.removeAllViews();				
			// getHolidayName takes a 1-based month, hence the +1.
			if(seasonDisplay != 4) {
				if(scheduleItem.getDay() > 0) {
					String titleResult = getHolidayName(scheduleItem.getYear(), (scheduleItem.getMonth() +1), scheduleItem.getDay());
					if(!titleResult.equals(""))	addTitleView(layout_aniversary, titleResult);
				}
			}

			// 생일
			temp_D = 0;
			// A six-week cell also lists the birthdays of the item at position + 7, with suffix
			// day + 7. Example: for a cell on day 24, entries from day 31 are labelled "(31)".
			if(scheduleItem.isSixWeek() == true) { 
				if(scheduleItem.getBirthdays() != null) {
					temp_D = scheduleItem.getDay();
					addBirthdayViews(layout_aniversary, scheduleItem.getBirthdays());
				}
				
				// Needs dayItems to hold at least position + 8 items.
				ScheduleItem gItem = (ScheduleItem) dayItems.get(position +7);
				if(gItem.getBirthdays() != null) {
					// 다음 주 일자는 해당 일자에서 7일 + 합니다.
					temp_D = scheduleItem.getDay() +7;
					ArrayList arrayList = gItem.getBirthdays();
					addBirthdayViews(layout_aniversary, arrayList);
				}
				
			} 
			else {
				if(scheduleItem.getBirthdays() != null) {
					ArrayList arrayList = scheduleItem.getBirthdays();
					addBirthdayViews(layout_aniversary, arrayList);
				}
			}


			// 행사 추가 ----------------------------------------
			temp_D = 0;
			if(scheduleItem.isSixWeek() == true) { 
				if(scheduleItem.getOtherBirthdays() != null) {
					// lunarDay makes addBirthdayViews convert these entry dates from lunar; only
					// these calls see it non-zero, since the birthday calls above run while it is
					// still 0.
					lunarDay = scheduleItem.getDay();
					temp_D = scheduleItem.getDay();
					addBirthdayViews(layout_aniversary, scheduleItem.getOtherBirthdays());
				}
				
				ScheduleItem gItem = (ScheduleItem) dayItems.get(position +7);
				if(gItem.getOtherBirthdays() != null) {
					// 다음 주 일자는 해당 일자에서 7일 + 합니다.
					lunarDay = scheduleItem.getDay() +7;
					temp_D = scheduleItem.getDay() +7;
					ArrayList arrayList = gItem.getOtherBirthdays();
					addBirthdayViews(layout_aniversary, arrayList);
				}
				
			} 
			else {
				if(scheduleItem.getOtherBirthdays() != null) {
					lunarDay = scheduleItem.getDay();
					ArrayList arrayList = scheduleItem.getOtherBirthdays();
					addBirthdayViews(layout_aniversary, arrayList);
				}
			}

			// D-데이 추가 -----------------------------------------------------------
			if(scheduleItem.getWeeklyEvents() != null) {
				// A non-null item title replaces every entry's own title in addEventViews.
				titleLabel = null;
				if(scheduleItem.getTitle() != null) titleLabel = scheduleItem.getTitle();
				
				w_date = scheduleItem.getDay();
				addEventViews(layout_aniversary, scheduleItem.getWeeklyEvents());               
			}

			// 기념일(반복일정)
			temp_D = 0;
			if(scheduleItem.isSixWeek() == true) { 
				if(scheduleItem.getAnniversaries() != null) {
					temp_D = scheduleItem.getDay();
					// Passes the adapter's year with the item's month and day; the month stays
					// 0-based.
					addAnniversaryViews(layout_aniversary, scheduleItem.getAnniversaries(), year, scheduleItem.getMonth(), scheduleItem.getDay());
				}
			
				ScheduleItem gItem1 = (ScheduleItem) dayItems.get(position +7);
				if(gItem1.getAnniversaries() != null) {
					// 다음 주 일자는 해당 일자에서 7일 + 합니다.
					temp_D = scheduleItem.getDay() +7;
					addAnniversaryViews(layout_aniversary, gItem1.getAnniversaries(), year, gItem1.getMonth(), gItem1.getDay());
				}
				
				if(gItem1.getWeeklyEvents() != null) {
					titleLabel = null;
					if(gItem1.getTitle() != null) titleLabel = gItem1.getTitle();
					// The second week's events use day + 7 for the summary line and its weekday.
					w_date = scheduleItem.getDay() +7;
					addEventViews(layout_aniversary, gItem1.getWeeklyEvents());
				}
			} 
			else {
				if(scheduleItem.getAnniversaries() != null) {
					addAnniversaryViews(layout_aniversary, scheduleItem.getAnniversaries(), year, scheduleItem.getMonth(), scheduleItem.getDay());
				}
			}
			
			//메모 저장 - 데이타 입력 .....
			String memo = getDayMemo(scheduleItem);

			// 폰트 크기 적용
			text_holiday.setTextSize(fontSize);

			// 색상 스케줄 추가 ----------------------------------------------------------------------------------------------------------------------------------------
			int stcolor[] = new int[9]; // 줄별 배경 색상 번호
			int edcolor[] = new int[9]; // 줄별 취소선 여부

			if(cNum != -1) {
				if(scheduleItem.getDay() > 0) {
					// One flag character per day. Example: day 3 reads index 2 of colorUSE.
					colorDayFlag = colorUSE.substring(scheduleItem.getDay()-1, scheduleItem.getDay());
					  if(colorDayFlag.equals("1") && currentMonth ==  scheduleItem.getMonth()) {
						String colorCNT = colorDataUSE.substring( ((scheduleItem.getDay()-1)*16) +38, (((scheduleItem.getDay()-1)*16) +38)+16); 
						int num1 = 0;
						for(int cnt=1; cnt<9; cnt++) {
						    stcolor[cnt] = Integer.parseInt(colorCNT.substring(num1,num1+1));
						    edcolor[cnt] = Integer.parseInt(colorCNT.substring(num1+1,num1+2));
						    num1 = num1+2; 
						}
					}
				}								
			}
			//개행변환
			layout_richtext.removeAllViews();
			int nLen = 0;
			// Normalises CRLF so that splitting on "\n" leaves no trailing "\r".
			String memoRest = memo.replaceAll("\r\n", "\n");
			// 메모 입력 ----------------------------------------------------------------------------------------------------------------------------------------
			for(int cnt=1; cnt < 10; cnt++) {
				nLen = memoRest.indexOf("\n");
				// No newline is left: the rest is the last line, drawn only if non-empty.
				if(nLen == -1) {
					// 마지막값 처리 
					if(!memoRest.equals("")) {
							TextView txtView = new TextView(context);
							txtView.setTextColor(ContextCompat.getColor(context, R.color.black));	
							txtView.setText(memoRest);	//개행이 없으면 다시 표시	
							txtView.setTextSize(fontSize);
							txtView.setPadding(2, -3, 2, -3);	
							if(cnt < 9) {
								// colorDayFlag can keep the value from an earlier cell when it was
								// not reassigned above, but stcolor and edcolor are then zero, so
								// no styling applies.
								if(colorDayFlag.equals("1")) {										
									if(stcolor[cnt] > 0 || edcolor[cnt] > 0) {  // 시작 중지 색상이 적용되었으면
										if(stcolor[cnt] > 0) { // Back color						
											if(memoRest.trim().equals("")) ; // 내용이 없으면 색상적용 없음.
											else {
												// The digit picks a colorDate entry from 1 to 9, and
												// settingsStore picks the text colour to go with
												// that background.
												txtView.setBackgroundColor(colorDate[stcolor[cnt]]);
												txtView.setTextColor(settingsStore.getTextColor(colorDate[stcolor[cnt]]));	
											}
										}
										
										if(edcolor[cnt] > 0) // 취소선 
											txtView.setPaintFlags(txtView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); 								
									}
								}
							}
							layout_richtext.addView(txtView);	
					}
					break;
				}
				
				String memoText = memoRest.substring(0, nLen);
				memoRest = memoRest.substring(nLen+1);
					
				TextView txtView = new TextView(context);
				txtView.setTextColor(ContextCompat.getColor(context, R.color.black));
				
				// The ninth line also shows the remaining lines.
				if(cnt == 9)  txtView.setText(memoRest.equals("") ? memoText : memoText + "\n" + memoRest);					
				else txtView.setText(memoText);					
				txtView.setTextSize(fontSize);
				txtView.setPadding(2, -3, 2, -3);
				
				// Single-line only in portrait; landscape lets lines wrap.
				if(ScheduleMain.landscapeMode == 0) txtView.setSingleLine(true); // 주 기능 아닐때 - 한줄 표시
				else txtView.setSingleLine(false);
				
				if(cnt < 9) {
					if(colorDayFlag.equals("1")) {										
						if(stcolor[cnt] > 0 || edcolor[cnt] > 0) {  // 시작 중지 색상이 적용되었으면
							if(stcolor[cnt] > 0) { // Back color						
								if(memoText.trim().equals("")) ; // 내용이 없으면 색상적용 없음.
								else {
									txtView.setBackgroundColor(colorDate[stcolor[cnt]]);
									txtView.setTextColor(settingsStore.getTextColor(colorDate[stcolor[cnt]]));	
								}
							}
							
							if(edcolor[cnt] > 0) { // 취소선 
								txtView.setPaintFlags(txtView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); 
							}
						}
					}
				}
				
				layout_richtext.addView(txtView);
				
				if(cnt == 9) break; // 메모 9행 까지 처리 
				
				TextView txtView1 = new TextView(context); // 개행 공간 추가 
				txtView1.setHeight(2);
				layout_richtext.addView(txtView1);
			}


			// 기본 배경색 , 토,일 셋팅 후 적용 
			if(scheduleItem.getDay() == 0) {
				layout_day_holder.setBackgroundColor(ContextCompat.getColor(context, R.color.week_day));
			}
			else if (!isSunday(position) && !isSaturday(position)) {
				layout_day_holder.setBackgroundColor(Color.WHITE);
			}

			// 다음 달 또는 다음 해 일자는 회색 표시
			boolean dayType = scheduleItem.isOtherMonth();
			// Greys other-month items whose month is later than the shown one or whose year is
			// later than ScheduleMain.currentYear.
			if(dayType == true && (scheduleItem.getMonth() > currentMonth || scheduleItem.getYear() > ScheduleMain.currentYear)) {
				int fg = ContextCompat.getColor(context, R.color.font_gray);
				int bg = ContextCompat.getColor(context, R.color.week_day);
				if (ScheduleMain.landscapeMode == 1) this.monthRow.setBackgroundColor(ContextCompat.getColor(context, R.color.week_day));
				text_day_number1.setTextColor(fg);
				layout_day_holder.setBackgroundColor(bg);
			}

			text_day_number1.setText(String.valueOf(scheduleItem.getDay()));
			temp_D = 0;
			holiday = "";
			holiday1 = "";
			// A non-null label marks the day red even when its title is empty; the text is shown
			// only when non-empty.
			if(scheduleItem.isSixWeek() == false) {

				holiday = getHolidayLabel(scheduleItem);
				text_holiday.setVisibility(View.GONE);
				
				if (holiday != null) { // 공휴일 표시                                
					text_day_number1.setTextColor(ContextCompat.getColor(context, R.color.sunday));
					layout_day_holder.setBackgroundColor(ContextCompat.getColor(context, R.color.week_sunday));
					if (ScheduleMain.landscapeMode == 1) this.monthRow.setBackgroundColor(ContextCompat.getColor(context, R.color.week_sunday));
					
					// 공휴일 Text View에서 처리하도록 변경.
					if(holiday.length() > 0) {
						text_holiday.setVisibility(View.VISIBLE);
						text_holiday.setText(holiday);
						text_holiday.setSingleLine(true);
					}
					
						if(dayMemo.equals("")) dayMemo = holiday;
					else dayMemo = dayMemo +"\n"+ holiday;

				} 
							
			}
			else { // 이번달 + 6주 계산 기본

				// A six-week cell checks both its own holiday and the holiday at position + 7,
				// each added to dayMemo with its day number.
				holiday = getHolidayLabel(scheduleItem);
				text_holiday.setVisibility(View.GONE);
									
				if (holiday != null) { // 공휴일 표시                                
					temp_D = scheduleItem.getDay();
					
					text_day_number1.setTextColor(ContextCompat.getColor(context, R.color.sunday));
					layout_day_holder.setBackgroundColor(ContextCompat.getColor(context, R.color.week_sunday));
					
					if (ScheduleMain.landscapeMode == 1) this.monthRow.setBackgroundColor(ContextCompat.getColor(context, R.color.week_sunday));
					
					
					// 공휴일 Text View에서 처리하도록 변경.
					if(holiday.length() > 0) { 						
						text_holiday.setVisibility(View.VISIBLE);
						text_holiday.setText(holiday);
						text_holiday.setSingleLine(true);
					}
					
					if(dayMemo.equals("")) dayMemo = holiday.trim()+"("+String.valueOf(temp_D)+")";
					else dayMemo = dayMemo +"\n"+ holiday.trim()+"("+String.valueOf(temp_D)+")";
				} 
				else holiday = "";
				
				
				holiday1 = getHolidayLabel((ScheduleItem) dayItems.get(position +7));
				if (holiday1 != null) { // 공휴일 표시                                
					temp_D = scheduleItem.getDay() + 7; 
					
					text_day_number1.setTextColor(ContextCompat.getColor(context, R.color.sunday));
					layout_day_holder.setBackgroundColor(ContextCompat.getColor(context, R.color.week_sunday));
					
					if (ScheduleMain.landscapeMode == 1) this.monthRow.setBackgroundColor(ContextCompat.getColor(context, R.color.week_sunday));
					
					
					// 공휴일 Text View에서 처리하도록 변경.
					if(holiday1.length() > 0) {		
						text_holiday.setVisibility(View.VISIBLE);
						text_holiday.setText(holiday.trim()+holiday1.trim());
					}
					
					if(dayMemo.equals("")) dayMemo = holiday1.trim()+"("+String.valueOf(temp_D)+")";
					else dayMemo = dayMemo +"\n"+ holiday1.trim()+"("+String.valueOf(temp_D)+")";
				} 
			}

			// 오늘 표시
			if (scheduleItem.getDay() == todayCalendar.get(Calendar.DAY_OF_MONTH)
					&& scheduleItem.getMonth() == todayCalendar.get(Calendar.MONTH)
					&& scheduleItem.getYear() == todayCalendar
					.get(Calendar.YEAR)) {
				
				layout_day_holder.setBackgroundColor(
					ContextCompat.getColor(context, R.color.today3));
				if (ScheduleMain.landscapeMode == 1) this.monthRow.setBackgroundColor(ContextCompat.getColor(context, R.color.today3));
				
				// colorIndexB 0 means nothing recorded yet; the first matching cell stores its
				// data and position.
				if(ScheduleMain.colorIndexB == 0) {
					// These ScheduleMain fields receive the day, month, weekday, full day memo,
					// memo and grid position of today's cell.
					ScheduleMain.cursorIndex = scheduleItem.getDay(); // cc_day
					ScheduleMain.loadStepB = scheduleItem.getMonth(); // cc_month
					ScheduleMain.dayOfWeek = todayCalendar.get(Calendar.DAY_OF_WEEK); // week number

					ScheduleMain.holidayName = dayMemo; // 하루전체메모
					ScheduleMain.lunarDate = memo; // 하루메모
					ScheduleMain.colorIndexB = position;
					// Saturday without a holiday is blue; Sunday or a named holiday is red; other
					// days are white.
					if(isSaturday(position) && (holiday == null || holiday.equals("")))  ScheduleMain.dayColorName = "blue"; 
					else if(isSunday(position)) ScheduleMain.dayColorName = "red";
					else {
						if(holiday == null || holiday.equals("")) ScheduleMain.dayColorName = "white";
						else ScheduleMain.dayColorName = "red";
					}
				}

			}

			// 설정에서 음력 사용 시 지정 위치에 음력 날짜 표시
			if(lunarDisplay == 1 && (position == 7 || position == 21 || position == 3 || position == 17 || position == 31 || position == 13 || position == 27)) {
				int a_year = scheduleItem.getYear();
				int a_month = scheduleItem.getMonth();
				int a_day = scheduleItem.getDay();
				if(a_day > 0) {
					// Passes the 0-based month that getSolarTermInfo expects.
					LunarDate lunarDate = getSolarTermInfo(a_year, a_month, a_day);
					String lunar = lunarDate.getText();
					text_day_number2.setText(lunarDate.isLeap() ? "윤" + lunar : lunar);
					text_day_number2.setVisibility(View.VISIBLE);
				}							
			}
			else {
				// Hidden otherwise; the band and six-week steps below can show it again with their
				// own text.
				text_day_number2.setVisibility(View.GONE);		 
			}

			// Clicks pass this cell's day-number view to DayClickListener.
			monthRow.setOnClickListener(new DayClickListener(this, text_day_number1));									
			
			if(scheduleItem.getDay() > 0) {// 해당일자 연속표시 - 장기 일정 ----------------------------------------------------------------------------------------------------------------------------------------
				try {
					//이번달에 해당하는 일자 계산
					int iDay = (dayOfWeek + scheduleItem.getDay()) -1;
					int temp_last_date = scheduleItem.getDay();
		            if(scheduleItem.getMonth() != currentMonth) {
		            	iDay = iDay + lastDate; // 다음달 일자는 이번달 최대 일수만큼 이동
		            	temp_last_date = temp_last_date + lastDate;
		            }
		            
					if(todoData[0][iDay] != null) {
						if(todoData[0][iDay].equals("1")) {
                          	// Characters from 9 on are the day of the 11-character record; for
                          	// entries from the T pass this is 01.
                          	date_s = Integer.parseInt(todoData[1][iDay].substring(9)); // 일정 시작 날자
							date_e = Integer.parseInt(todoData[2][iDay].substring(9)); // 일정 종료 날자
				            						
							// Same wrap rule as the constructor: an end month other than the start
							// month continues into the next month.
							if(!todoData[1][iDay].substring(6, 8).equals(todoData[2][iDay].substring(6, 8))) date_e = date_e + lastDate;
							// Inclusive range on the shifted day number, so next-month days match
							// ranges whose date_e was extended.
							if(temp_last_date >= date_s && temp_last_date <= date_e) {
								todoColor = todoData[3][iDay];
								// The band's text and colour label appear only on its first day.
								if(scheduleItem.getDay() == date_s) { // 등록의 첫날에만 표시
									text_day_number2.setText(todoData[4][iDay].trim());
									text_day_number2.setTextColor(settingsStore.getTextColor(colorDate[Integer.parseInt(todoColor)]));
									text_day_number2.setTextSize(9);
									text_day_number2.setGravity(Gravity.RIGHT);
									text_day_number2.setPadding(0, 3, 0, 0);
									text_day_number2.setVisibility(View.VISIBLE);
								}
								// The row background takes the band colour on every day of the
								// range.
								this.monthRow.setBackgroundColor(colorDate[Integer.parseInt(todoColor)]);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}


			// 6주째 일자 함께 표시
			if(scheduleItem.isSixWeek() == true) {
				text_day_number2.setVisibility(View.VISIBLE);				
				text_day_number2.setTextSize(11); 
				text_day_number2.setTypeface(null, Typeface.BOLD);
				
				// Position 28 is the Sunday column of row 5 and 29 the Monday column; both also
				// check whether day + 7 is today.
				if (position == 28) {
					text_day_number2.setTextColor(ContextCompat.getColor(context, R.color.sunday));
					
					if(scheduleItem.getDay() + 7 == todayCalendar.get(Calendar.DAY_OF_MONTH) 
						&& scheduleItem.getMonth() == todayCalendar.get(Calendar.MONTH) && ScheduleMain.currentYear == todayCalendar.get(Calendar.YEAR)) {

						layout_day_holder.setBackgroundColor(
							ContextCompat.getColor(context, R.color.today));
						
						
						if(ScheduleMain.colorIndexB == 0) {
							ScheduleMain.cursorIndex = scheduleItem.getDay() + 7; // cc_day
							ScheduleMain.loadStepB = scheduleItem.getMonth(); // cc_month
							ScheduleMain.dayOfWeek = todayCalendar.get(Calendar.DAY_OF_WEEK); // week number

							ScheduleMain.holidayName = dayMemo; // 하루전체메모
							
							ScheduleMain.lunarDate = memo; // 하루메모
							
							ScheduleMain.colorIndexB = position;
							ScheduleMain.dayColorName = "red";
						}

					}
				}						
				else if (position == 29) {
					// Only for January of the year tested here is the second label red and the
					// first black; in other months the second label is black.
					if(scheduleItem.getYear() == 2022 && scheduleItem.getMonth() == 0 )  {
						int color1 = ContextCompat.getColor(context, R.color.sunday);
						int color2 = ContextCompat.getColor(context, R.color.black);
						
						text_day_number2.setTextColor(color1);
						text_day_number1.setTextColor(color2);
					}
					else text_day_number2.setTextColor(ContextCompat.getColor(context, R.color.black));
					
					if(scheduleItem.getDay() + 7 == todayCalendar.get(Calendar.DAY_OF_MONTH) 
						&& scheduleItem.getMonth() == todayCalendar.get(Calendar.MONTH) && ScheduleMain.currentYear == todayCalendar.get(Calendar.YEAR)) {

						layout_day_holder.setBackgroundColor(
							ContextCompat.getColor(context, R.color.today));							
						if(ScheduleMain.colorIndexB == 0) {
							ScheduleMain.cursorIndex = scheduleItem.getDay() + 7; // cc_day
							ScheduleMain.loadStepB = scheduleItem.getMonth(); // cc_month
							ScheduleMain.dayOfWeek = todayCalendar.get(Calendar.DAY_OF_WEEK); // week number

							ScheduleMain.holidayName = dayMemo; // 하루전체메모
							ScheduleMain.lunarDate = memo; // 하루메모
							ScheduleMain.colorIndexB = position;
							if(holiday1 == null) ScheduleMain.dayColorName = "white";
							else ScheduleMain.dayColorName = "red";
						}

					}
				}
				// Example: day 24 shows "/31".
				text_day_number2.setText("/"+String.valueOf(scheduleItem.getDay() + 7) );

				text_day_number2.setPadding(0, -3, 0, 0);
			}

			// Checked days are looked up by day number, only for items in the shown month.
			if(scheduleItem.getMonth() == currentMonth && gData[scheduleItem.getDay()] == 1) { // 체크된 일자 표시					
				text_day_number1.setBackgroundColor(ContextCompat.getColor(context, R.color.green7));
			}
		} 
		catch (NullPointerException e) {
			e.printStackTrace();	
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return localView;
	}

	
	    // 지정 일자의 요일 구함
	    public String formatWeekday(int year1, int month1, int date1) {
	      String temp = "";
	      int nWeekDay = 0;

	      try {
		      tempCalendar = Calendar.getInstance();
		      tempCalendar.set(Calendar.YEAR, year1);
		      tempCalendar.set(Calendar.MONTH, month1);
		      tempCalendar.set(Calendar.DATE, date1);
		      nWeekDay = tempCalendar.get(Calendar.DAY_OF_WEEK);
		      temp = "(" + MonthScheduleBuilder.toKoreanWeekday(nWeekDay) + ") ";
	      } catch (Exception e) {
	          e.printStackTrace();	 
	      }
	  
	      return temp;
	    }
		
	    // 절기 및 복날, 대보름 표시
	    public String getHolidayName(int year1, int month1, int date1) {
	      	String rData ="";
	      	
	      	try {
	    	String s_data[][] = new String[28][4];
	    	String s_data_2023[][] = new String[28][4];
	      	String s_data_2024[][] = new String[28][4];

	      	s_data_2023[0][0] = "2023";
	      	s_data_2023[0][1] = "1";
	      	s_data_2023[0][2] = "6";
	      	s_data_2023[0][3] = "<소한>";
			   
	      	s_data_2023[1][0] = "2023";
	      	s_data_2023[1][1] = "1";
	      	s_data_2023[1][2] = "20";
	      	s_data_2023[1][3] = "<대한>";

	      	s_data_2023[2][0] = "2023";
	      	s_data_2023[2][1] = "2";
	      	s_data_2023[2][2] = "4";
	      	s_data_2023[2][3] = "<입춘>";

	      	s_data_2023[3][0] = "2023";
	      	s_data_2023[3][1] = "2";
	      	s_data_2023[3][2] = "19";
	      	s_data_2023[3][3] = "<우수>";

	      	s_data_2023[4][0] = "2023";
	      	s_data_2023[4][1] = "3";
	      	s_data_2023[4][2] = "6";
	      	s_data_2023[4][3] = "<경칩>";

	      	s_data_2023[5][0] = "2023";
	      	s_data_2023[5][1] = "3";
	      	s_data_2023[5][2] = "21";
	      	s_data_2023[5][3] = "<춘분>";

	      	s_data_2023[6][0] = "2023";
	      	s_data_2023[6][1] = "4";
	      	s_data_2023[6][2] = "5";
	      	s_data_2023[6][3] = "<청명>";

	      	s_data_2023[7][0] = "2023";
	      	s_data_2023[7][1] = "4";
	      	s_data_2023[7][2] = "20";
	      	s_data_2023[7][3] = "<곡우>";
		  
	      	s_data_2023[8][0] = "2023";
	      	s_data_2023[8][1] = "5";
	      	s_data_2023[8][2] = "6";
	      	s_data_2023[8][3] = "<입하>";

	      	s_data_2023[9][0] = "2023";
	      	s_data_2023[9][1] = "5";
	      	s_data_2023[9][2] = "21";
	      	s_data_2023[9][3] = "<소만>";

	      	s_data_2023[10][0] = "2023";
	      	s_data_2023[10][1] = "6";
	      	s_data_2023[10][2] = "6";
	      	s_data_2023[10][3] = "<망종>";

	      	s_data_2023[11][0] = "2023";
	      	s_data_2023[11][1] = "6";
	      	s_data_2023[11][2] = "21";
	      	s_data_2023[11][3] = "<하지>";

	      	s_data_2023[12][0] = "2023";
	      	s_data_2023[12][1] = "7";
	      	s_data_2023[12][2] = "7";
	      	s_data_2023[12][3] = "<소서>";

	      	s_data_2023[13][0] = "2023";
	      	s_data_2023[13][1] = "7";
	      	s_data_2023[13][2] = "23";
	      	s_data_2023[13][3] = "<대서>";	

	      	s_data_2023[14][0] = "2023";
	      	s_data_2023[14][1] = "8";
	      	s_data_2023[14][2] = "8";
	      	s_data_2023[14][3] = "<입추>";

	      	s_data_2023[15][0] = "2023";
	      	s_data_2023[15][1] = "8";
	      	s_data_2023[15][2] = "23";
	      	s_data_2023[15][3] = "<처서>";

	      	s_data_2023[16][0] = "2023";
	      	s_data_2023[16][1] = "9";
	      	s_data_2023[16][2] = "8";
	      	s_data_2023[16][3] = "<백로>";
			
	      	s_data_2023[17][0] = "2023";
	      	s_data_2023[17][1] = "9";
	      	s_data_2023[17][2] = "23";
	      	s_data_2023[17][3] = "<추분>";

	      	s_data_2023[18][0] = "2023";
	      	s_data_2023[18][1] = "10";
	      	s_data_2023[18][2] = "8";
	      	s_data_2023[18][3] = "<한로>";

	      	s_data_2023[19][0] = "2023";
	      	s_data_2023[19][1] = "10";
	      	s_data_2023[19][2] = "24";
	      	s_data_2023[19][3] = "<상강>";

	      	s_data_2023[20][0] = "2023";
	      	s_data_2023[20][1] = "11";
	      	s_data_2023[20][2] = "8";
	      	s_data_2023[20][3] = "<입동>";

	      	s_data_2023[21][0] = "2023";
	      	s_data_2023[21][1] = "11";
	      	s_data_2023[21][2] = "22";
	      	s_data_2023[21][3] = "<소설>";

	      	s_data_2023[22][0] = "2023";
	      	s_data_2023[22][1] = "12";
	      	s_data_2023[22][2] = "7";
	      	s_data_2023[22][3] = "<대설>";

	      	s_data_2023[23][0] = "2023";
	      	s_data_2023[23][1] = "12";
	      	s_data_2023[23][2] = "22";
	      	s_data_2023[23][3] = "<동지>";

	  		s_data_2023[24][0] = "2023";
	  		s_data_2023[24][1] = "7";
	  		s_data_2023[24][2] = "11";
	  		s_data_2023[24][3] = "<초복>";
	  		
			s_data_2023[25][0] = "2023";
			s_data_2023[25][1] = "7";
			s_data_2023[25][2] = "21";
			s_data_2023[25][3] = "<중복>";
			
	  		s_data_2023[26][0] = "2023";
	  		s_data_2023[26][1] = "8";
	  		s_data_2023[26][2] = "10";
	  		s_data_2023[26][3] = "<말복>";

	  		s_data_2023[27][0] = "2023";
	  		s_data_2023[27][1] = "2";
	  		s_data_2023[27][2] = "5";
	  		s_data_2023[27][3] = "·대보름";
			
	  	    // 2024년 데이타 Setting
	  		s_data_2024[0][0] = "2024";
	  		s_data_2024[0][1] = "1";
	  		s_data_2024[0][2] = "6";
	  		s_data_2024[0][3] = "<소한>";
			   
	  		s_data_2024[1][0] = "2024";
	  		s_data_2024[1][1] = "1";
	  		s_data_2024[1][2] = "20";
	  		s_data_2024[1][3] = "<대한>";

	  		s_data_2024[2][0] = "2024";
	  		s_data_2024[2][1] = "2";
	  		s_data_2024[2][2] = "4";
	  		s_data_2024[2][3] = "<입춘>";

	  		s_data_2024[3][0] = "2024";
	  		s_data_2024[3][1] = "2";
	  		s_data_2024[3][2] = "19";
	  		s_data_2024[3][3] = "<우수>";

	  		s_data_2024[4][0] = "2024";
	  		s_data_2024[4][1] = "3";
	  		s_data_2024[4][2] = "5";
	  		s_data_2024[4][3] = "<경칩>";

	  		s_data_2024[5][0] = "2024";
	  		s_data_2024[5][1] = "3";
	  		s_data_2024[5][2] = "20";
	  		s_data_2024[5][3] = "<춘분>";

	  		s_data_2024[6][0] = "2024";
	  		s_data_2024[6][1] = "4";
	  		s_data_2024[6][2] = "4";
	  		s_data_2024[6][3] = "<청명>";

	  		s_data_2024[7][0] = "2024";
	  		s_data_2024[7][1] = "4";
	  		s_data_2024[7][2] = "19";
	  		s_data_2024[7][3] = "<곡우>";
			  
	  		s_data_2024[8][0] = "2024";
	  		s_data_2024[8][1] = "5";
	  		s_data_2024[8][2] = "5";
	  		s_data_2024[8][3] = "<입하>";

	  		s_data_2024[9][0] = "2024";
	  		s_data_2024[9][1] = "5";
	  		s_data_2024[9][2] = "20";
	  		s_data_2024[9][3] = "<소만>";

	  		s_data_2024[10][0] = "2024";
	  		s_data_2024[10][1] = "6";
	  		s_data_2024[10][2] = "5";
	  		s_data_2024[10][3] = "<망종>";

	  		s_data_2024[11][0] = "2024";
	  		s_data_2024[11][1] = "6";
	  		s_data_2024[11][2] = "21";
	  		s_data_2024[11][3] = "<하지>";

	  		s_data_2024[12][0] = "2024";
	  		s_data_2024[12][1] = "7";
	  		s_data_2024[12][2] = "6";
	  		s_data_2024[12][3] = "<소서>";

	  		s_data_2024[13][0] = "2024";
	  		s_data_2024[13][1] = "7";
	  		s_data_2024[13][2] = "22";
	  		s_data_2024[13][3] = "<대서>";	

	  		s_data_2024[14][0] = "2024";
	  		s_data_2024[14][1] = "8";
	  		s_data_2024[14][2] = "7";
	  		s_data_2024[14][3] = "<입추>";

	  		s_data_2024[15][0] = "2024";
	  		s_data_2024[15][1] = "8";
	  		s_data_2024[15][2] = "22";
	  		s_data_2024[15][3] = "<처서>";

	  		s_data_2024[16][0] = "2024";
	  		s_data_2024[16][1] = "9";
	  		s_data_2024[16][2] = "7";
	  		s_data_2024[16][3] = "<백로>";
			
	  		s_data_2024[17][0] = "2024";
	  		s_data_2024[17][1] = "9";
	  		s_data_2024[17][2] = "22";
	  		s_data_2024[17][3] = "<추분>";

	  		s_data_2024[18][0] = "2024";
	  		s_data_2024[18][1] = "10";
	  		s_data_2024[18][2] = "8";
	  		s_data_2024[18][3] = "<한로>";

	  		s_data_2024[19][0] = "2024";
	  		s_data_2024[19][1] = "10";
	  		s_data_2024[19][2] = "23";
	  		s_data_2024[19][3] = "<상강>";

	  		s_data_2024[20][0] = "2024";
	  		s_data_2024[20][1] = "11";
	  		s_data_2024[20][2] = "7";
	  		s_data_2024[20][3] = "<입동>";

	  		s_data_2024[21][0] = "2024";
	  		s_data_2024[21][1] = "11";
	  		s_data_2024[21][2] = "22";
	  		s_data_2024[21][3] = "<소설>";

	  		s_data_2024[22][0] = "2024";
	  		s_data_2024[22][1] = "12";
	  		s_data_2024[22][2] = "7";
	  		s_data_2024[22][3] = "<대설>";

	  		s_data_2024[23][0] = "2024";
	  		s_data_2024[23][1] = "12";
	  		s_data_2024[23][2] = "21";
	  		s_data_2024[23][3] = "<동지>";
			   
	  		s_data_2024[24][0] = "2024";
	  		s_data_2024[24][1] = "7";
	  		s_data_2024[24][2] = "15";
	  		s_data_2024[24][3] = "<초복>";
	  		
			s_data_2024[25][0] = "2024";
			s_data_2024[25][1] = "7";
			s_data_2024[25][2] = "25";
			s_data_2024[25][3] = "<중복>";
			
	  		s_data_2024[26][0] = "2024";
	  		s_data_2024[26][1] = "8";
	  		s_data_2024[26][2] = "14";
	  		s_data_2024[26][3] = "<말복>";
	  		
			s_data_2024[27][0] = "2024";
			s_data_2024[27][1] = "2";
			s_data_2024[27][2] = "24";
			s_data_2024[27][3] = "·대보름";	  		
			
	  		
	  		s_data[0][0] = "2025";
	  		s_data[0][1] = "1";
	  		s_data[0][2] = "5";
	  		s_data[0][3] = "<소한>";
			   
	  		s_data[1][0] = "2025";
	  		s_data[1][1] = "1";
	  		s_data[1][2] = "20";
	  		s_data[1][3] = "<대한>";

	  		s_data[2][0] = "2025";
	  		s_data[2][1] = "2";
	  		s_data[2][2] = "3";
	  		s_data[2][3] = "<입춘>";

	  		s_data[3][0] = "2025";
	  		s_data[3][1] = "2";
	  		s_data[3][2] = "18";
	  		s_data[3][3] = "<우수>";

	  		s_data[4][0] = "2025";
	  		s_data[4][1] = "3";
	  		s_data[4][2] = "5";
	  		s_data[4][3] = "<경칩>";

	  		s_data[5][0] = "2025";
	  		s_data[5][1] = "3";
	  		s_data[5][2] = "20";
	  		s_data[5][3] = "<춘분>";

	  		s_data[6][0] = "2025";
	  		s_data[6][1] = "4";
	  		s_data[6][2] = "4";
	  		s_data[6][3] = "<청명>";

	  		s_data[7][0] = "2025";
	  		s_data[7][1] = "4";
	  		s_data[7][2] = "20";
	  		s_data[7][3] = "<곡우>";
			  
	  		s_data[8][0] = "2025";
	  		s_data[8][1] = "5";
	  		s_data[8][2] = "5";
	  		s_data[8][3] = "<입하>";

	  		s_data[9][0] = "2025";
	  		s_data[9][1] = "5";
	  		s_data[9][2] = "21";
	  		s_data[9][3] = "<소만>";

	  		s_data[10][0] = "2025";
	  		s_data[10][1] = "6";
	  		s_data[10][2] = "5";
	  		s_data[10][3] = "<망종>";

	  		s_data[11][0] = "2025";
	  		s_data[11][1] = "6";
	  		s_data[11][2] = "21";
	  		s_data[11][3] = "<하지>";

	  		s_data[12][0] = "2025";
	  		s_data[12][1] = "7";
	  		s_data[12][2] = "7";
	  		s_data[12][3] = "<소서>";

	  		s_data[13][0] = "2025";
	  		s_data[13][1] = "7";
	  		s_data[13][2] = "22";
	  		s_data[13][3] = "<대서>";	

	  		s_data[14][0] = "2025";
	  		s_data[14][1] = "8";
	  		s_data[14][2] = "7";
	  		s_data[14][3] = "<입추>";

	  		s_data[15][0] = "2025";
	  		s_data[15][1] = "8";
	  		s_data[15][2] = "23";
	  		s_data[15][3] = "<처서>";

	  		s_data[16][0] = "2025";
	  		s_data[16][1] = "9";
	  		s_data[16][2] = "7";
	  		s_data[16][3] = "<백로>";
			
	  		s_data[17][0] = "2025";
	  		s_data[17][1] = "9";
	  		s_data[17][2] = "23";
	  		s_data[17][3] = "<추분>";

	  		s_data[18][0] = "2025";
	  		s_data[18][1] = "10";
	  		s_data[18][2] = "8";
	  		s_data[18][3] = "<한로>";

	  		s_data[19][0] = "2025";
	  		s_data[19][1] = "10";
	  		s_data[19][2] = "23";
	  		s_data[19][3] = "<상강>";

	  		s_data[20][0] = "2025";
	  		s_data[20][1] = "11";
	  		s_data[20][2] = "7";
	  		s_data[20][3] = "<입동>";

	  		s_data[21][0] = "2025";
	  		s_data[21][1] = "11";
	  		s_data[21][2] = "22";
	  		s_data[21][3] = "<소설>";

	  		s_data[22][0] = "2025";
	  		s_data[22][1] = "12";
	  		s_data[22][2] = "7";
	  		s_data[22][3] = "<대설>";

	  		s_data[23][0] = "2025";
	  		s_data[23][1] = "12";
	  		s_data[23][2] = "22";
	  		s_data[23][3] = "<동지>";
	  		
	  		s_data[24][0] = "2025";
	  		s_data[24][1] = "7";
	  		s_data[24][2] = "20";
	  		s_data[24][3] = "<초복>";

			s_data[25][0] = "2025";
			s_data[25][1] = "7";
			s_data[25][2] = "30";
			s_data[25][3] = "<중복>";
	  		
	  		s_data[26][0] = "2025";
	  		s_data[26][1] = "8";
	  		s_data[26][2] = "9";
	  		s_data[26][3] = "<말복>";
	  		
			s_data[27][0] = "2025";
			s_data[27][1] = "2";
			s_data[27][2] = "12";
			s_data[27][3] = "·대보름";	  		

	      	// Each table is chosen by comparing the year with its first row's year field.
	      	if(year1 == Integer.parseInt(s_data[0][0])) {
	 	      	for(int cnt1=0; cnt1<28; cnt1++) {
			           // Month and day are stored as strings and parsed on every comparison.
			           if(Integer.parseInt(s_data[cnt1][1]) == month1 && Integer.parseInt(s_data[cnt1][2]) == date1) {
		        		  rData = s_data[cnt1][3];
		        		  break;
		          }
		      }	  	       
	      } 
	      else if(year1 == Integer.parseInt(s_data_2023[0][0])) {
	 	      	for(int cnt1=0; cnt1<28; cnt1++) {
			           if(Integer.parseInt(s_data_2023[cnt1][1]) == month1 && Integer.parseInt(s_data_2023[cnt1][2]) == date1) {
		        		  rData = s_data_2023[cnt1][3];
		        		  break;
		          }
		      }	  	       
	      }
	      
	      else if(year1 == Integer.parseInt(s_data_2024[0][0])) {
		      	for(int cnt1=0; cnt1<28; cnt1++) {
		           if(Integer.parseInt(s_data_2024[cnt1][1]) == month1 && Integer.parseInt(s_data_2024[cnt1][2]) == date1) {
		          	rData = s_data_2024[cnt1][3];
		        	break;
		          }
		       }	  	       
		      }
	      
	      else return rData;
	      } 
			catch (Exception e) {
			e.printStackTrace();
			} 					      
	                  	    
	      return rData;
	   }   	
	
	    // 음력 년, 월, 일을 양력 날짜로 변환하여 줍니다.
	    public int[] solarToLunar(int year, int month, int day1) {
	    // 특정 연월 날짜 보정
	    if (year == 2018 && month == 10) day1 = day1+1;
        if (year == 2019 && month == 11) day1 = day1+1;
        if (year == 2020 && month == 2) day1 = day1+1;
        if (year == 2023 && month == 4) day1 = day1+1;
        
        if (year == 2026 && month == 9) day1 = day1+1;
        if (year == 2028 && month == 1) day1 = day1+1;
        if (year == 2029 && month == 6) day1 = day1+1;
        if (year == 2030 && month == 1) day1 = day1+1;
        if (year == 2031 && month == 2) day1 = day1+1;
        if (year == 2034 && month == 12) day1 = day1+1;
        if (year == 2036 && month == 11) day1 = day1+1;
        
	      int temp1[] = new int[3];
		  try {
		      ChineseCalendar mLunar = new ChineseCalendar();

		      android.icu.util.Calendar cal = android.icu.util.Calendar.getInstance();
		  
		      // The result is read back through android.icu.util.Calendar as {year, 1-based month, day}.
		      mLunar.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
	          mLunar.set(Calendar.MONTH, month - 1);
	          mLunar.set(Calendar.DAY_OF_MONTH, day1);
	          mLunar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
	          // Moves the instant into a Gregorian ICU calendar so that its fields read back as
	          // solar dates.
	          cal.setTimeInMillis(mLunar.getTimeInMillis());
	          int nYear = cal.get(Calendar.YEAR);
	          int nMonth = cal.get(Calendar.MONTH) + 1;
	          int nDay = cal.get(Calendar.DAY_OF_MONTH);
	          temp1[0] = nYear;
	          temp1[1] = nMonth;
	          temp1[2] = nDay;

	          } catch (NullPointerException e) {
	        e.printStackTrace();
	        } catch (Exception e) {
	          e.printStackTrace();
	        }
		return temp1;
	    }
	    
	    // 양력 날짜의 음력 월/일 및 윤달 여부 계산
	    public LunarDate getSolarTermInfo(int year1, int month1, int date1) {
	        // month1 is 0-based. A non-zero IS_LEAP_MONTH marks a leap month. Text is "M/D" with a
	        // 1-based month.
	        LunarDate temp = null;
	        temp = new LunarDate();
	        solarCalendar.set(Calendar.YEAR, year1);
	        solarCalendar.set(Calendar.MONTH, month1);
	        solarCalendar.set(Calendar.DATE, date1);		
	        lunarConverter.setTimeInMillis(solarCalendar.getTimeInMillis());
	        // ChineseCalendar's YEAR is the year within the 60-year cycle, so the checks below
	        // match cycle years, not Gregorian years.
	        int nYear = lunarConverter.get(Calendar.YEAR);
	        int nMonth = lunarConverter.get(Calendar.MONTH) + 1;
	        int nDay = lunarConverter.get(Calendar.DAY_OF_MONTH);
	        int temp1 = lunarConverter.get(ChineseCalendar.IS_LEAP_MONTH);
	          
	          // One pair only turns non-leap month 6 into 5. Each later pair moves the date one
	          // day earlier, with day 1 becoming day 30 of the previous month and month 1 wrapping
	          // to 12.
	          if(nYear == 34 && nMonth == 6 && temp1 == 0) {
	        	 nMonth = 5;
	          }          
	          
	          if(nYear == 35 && nMonth == 10) {
	        	  if(nDay > 1) nDay = nDay-1;
	        	  else {
	        		  nMonth = 9;
	        		  nDay = 30;
	        	  }       	  
	          }

	          if(nYear == 36 && nMonth == 11) {
	        	  if(nDay > 1) nDay = nDay-1;
	        	  else {
	        		  nMonth = 10;
	        		  nDay = 30;
	        	  }       	  
	          }

	          if(nYear == 37 && nMonth == 2) {
	        	  if(nDay > 1) nDay = nDay-1;
	        	  else {
	        		  nMonth = 1;
	        		  nDay = 30;
	        	  }       	  
	          }
	          
	          if(nYear == 40 && nMonth == 4) {
	        	  if(nDay > 1) nDay = nDay-1;
	        	  else {
	        		  nMonth = 3;
	        		  nDay = 30;
	        	  }       	  
	          }       
	          
	          if(nYear == 43 && nMonth == 9) {
	        	  if(nDay > 1) nDay = nDay-1;
	        	  else {
	        		  nMonth = 8;
	        		  nDay = 30;
	        	  }       	  
	          }

	          if(nYear == 45 && nMonth == 1) {
	        	  if(nDay > 1) nDay = nDay-1;
	        	  else {
	        		  nMonth = 12;
	        		  nDay = 30;
	        	  }       	  
	          }
	          
	          if(nYear == 46 && nMonth == 6) {
	        	  if(nDay > 1) nDay = nDay-1;
	        	  else {
	        		  nMonth = 5;
	        		  nDay = 30;
	        	  }       	  
	          }  
	          
	          if(nYear == 47 && nMonth == 1) {
	        	  if(nDay > 1) nDay = nDay-1;
	        	  else {
	        		  nMonth = 12;
	        		  nDay = 30;
	        	  }        	  
	          }

	          if(nYear == 48 && nMonth == 2) {
	        	  if(nDay > 1) nDay = nDay-1;
	        	  else {
	        		  nMonth = 1;
	        		  nDay = 30;
	        	  }       	    
	          }	  
	          
	          if(nYear == 51 && nMonth == 12) {
	        	  if(nDay > 1) nDay = nDay-1;
	        	  else {
	        		  nMonth = 11;
	        		  nDay = 30;
	        	  }        	    
	          }
	          
	          if(nYear == 53 && nMonth == 11) {
	        	  if(nDay > 1) nDay = nDay-1;     	  
	        	  else {
	        		  nMonth = 10;
	        		  nDay = 30;
	        	  }
	          }
	          
	        try {
	          // The text is "M/D" with a 1-based month, for example "8/15".
	          temp.setText(String.valueOf(nMonth) +  "/" + String.valueOf(nDay));
	          if(temp1 == 0) temp.setLeap(false);	 
	          else temp.setLeap(true);
			      	
	        } catch (NullPointerException e) {
	          e.printStackTrace();
	        } catch (Exception e) {
	          e.printStackTrace();
	        }
	      return temp;
	    }
	    
	    /**
	     * The last non-null source wins, so an extra holiday overrides a lunar one, which
	     * overrides a solar one. null means no holiday, and getView relies on that.
	     */
	    public String getHolidayLabel(ScheduleItem item) {
	        String event = null;

	        try {
		        if(item.getSolarHoliday() != null) event = item.getSolarHoliday().getTitle();
		        if(item.getLunarHoliday() != null) event = item.getLunarHoliday().getTitle();		
				if(item.getExtraHoliday() != null) event = item.getExtraHoliday().getTitle();
	       } 
	        catch (NullPointerException e) {
	          e.printStackTrace();	        
	        } catch (Exception e) {
	          e.printStackTrace();
	        }
	        
	        return event;
	   }	
	    
	    /**
	     * Strips leading and trailing Unicode separator characters (\p{Z}) but not tabs or line
	     * breaks; a null memo gives "".
	     */
	    public String getDayMemo(ScheduleItem item) {
	        String memo = "";
			if (item.getMemo() != null) {
				memo = item.getMemo().replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");
			}
		    
			return memo;
		}
	    
	    /**
	     * Linear scan; true only for positions 6, 13, 20, 27 and 34.
	     */
	    public boolean isSaturday(int position) {
			boolean result = false;

			for (int i = 0; i < saturayNumber.length; i++) {
				if (saturayNumber[i] == position) {
					result = true;
				}
			}
			return result;
		}

		public boolean isSunday(int position) {
			boolean result = false;
			for (int i = 0; i < sundayNumber.length; i++) {
				if (sundayNumber[i] == position) {
					result = true;
				}
			}
			return result;
		}
		
		/**
		 * Called first after dayMemo is reset, so the label becomes the memo's first line.
		 */
		public void addTitleView(LinearLayout container, String event) {
			TextView temp = new TextView(context);
			temp.setText(event);
			temp.setLineSpacing(0, 0.9f);
			temp.setTextSize(fontSize);
			temp.setPadding(0, -5, 0, 0);
			temp.setSingleLine(true);
			temp.setTextColor(ContextCompat.getColor(context, R.color.brown_dark));
			
			container.addView(temp);
			
			if(dayMemo.equals("")) dayMemo = temp.getText().toString();
		}

		
		/**
		 * Adds one view per entry, appends its title to dayMemo with "(temp_D)" when temp_D is
		 * non-zero, and writes a summary line unless that title already appears in
		 * searchResultText.
		 */
		public void addBirthdayViews(LinearLayout container, ArrayList arrayList) {
			for (int i = 0; i < arrayList.size(); i++) {
				TextView temp = new TextView(context);
				temp.setText(((ScheduleEntry) arrayList.get(i)).getTitle());
				temp.setLineSpacing(0, 0.9f);
				temp.setTextSize(fontSize);
				temp.setPadding(0, -5, 0, 0);
				temp.setSingleLine(true);
				
				temp.setTextColor(ContextCompat.getColor(context, R.color.birthday));
				container.addView(temp);
				
				if(temp_D == 0) {
					if(dayMemo.equals("")) dayMemo = temp.getText().toString();
					else dayMemo = dayMemo +"\n"+ temp.getText().toString();						
				}
				else {
					if(dayMemo.equals("")) dayMemo = temp.getText().toString()+"("+String.valueOf(temp_D)+")";
					else dayMemo = dayMemo +"\n"+ temp.getText().toString()+"("+String.valueOf(temp_D)+")";						
				}
				
				try {
					
					if(lunarDay != 0) { // 변환된 날짜의 요일로 표시
						// The check is a substring search over the whole summary, so a title
						// contained in an earlier line is also skipped; continue skips only the
						// summary, since the view is already added.
						if(ScheduleMain.searchResultText.indexOf(temp.getText().toString()) != -1) continue; // 이미 표시된 항목은 생략
																					
						// The entry's month and day are read as lunar in the adapter's year and
						// converted to Gregorian; the returned month is 1-based, hence the -1 for
						// formatWeekday.
						int lunarDate[] = solarToLunar(this.year, Integer.valueOf(((ScheduleEntry) arrayList.get(i)).getMonth()), Integer.valueOf(((ScheduleEntry) arrayList.get(i)).getDay()));
						writeDay = formatWeekday(lunarDate[0], (lunarDate[1]-1), lunarDate[2]);                       

						// The first summary line carries the header "【" + 1-based month +
						// monthLabel.
						if(ScheduleMain.searchResultText.equals("")) ScheduleMain.searchResultText  = "【"+(this.currentMonth+1) + monthLabel + "\n"+lunarDay + writeDay + temp.getText().toString();
						else ScheduleMain.searchResultText  = ScheduleMain.searchResultText  +"\n"+ lunarDay + writeDay + temp.getText().toString();
						
					}
					else {
						if(ScheduleMain.searchResultText.indexOf(temp.getText().toString()) != -1) continue; // 이미 표시된 항목은 생략
						
						writeDay = formatWeekday(this.year, this.currentMonth, Integer.valueOf(((ScheduleEntry) arrayList.get(i)).getDay()));
						if(ScheduleMain.searchResultText.equals("")) ScheduleMain.searchResultText  = "【"+(this.currentMonth+1) + monthLabel + "\n"+((ScheduleEntry) arrayList.get(i)).getDay() + writeDay + temp.getText().toString();
						else ScheduleMain.searchResultText  = ScheduleMain.searchResultText   + "\n"+((ScheduleEntry) arrayList.get(i)).getDay() + writeDay + temp.getText().toString();					
					}
				} catch (Exception e) {
					e.printStackTrace();
				}	
			} 			
		}

		
		/**
		 * y and m are the year and the 0-based month used for the weekday and the header.
		 */
		public void addAnniversaryViews(LinearLayout container, ArrayList arrayList, int y, int m, int d) {			
			for (int i = 0; i < arrayList.size(); i++) {
				ScheduleEntry item = (ScheduleEntry) arrayList.get(i);

				TextView temp = new TextView(context);
				temp.setText(item.getTitle());
				temp.setLineSpacing(0, 0.9f);
				temp.setTextSize(fontSize);
				temp.setPadding(0, -5, 0, 0);
				temp.setSingleLine(true);				
				temp.setTextColor(ContextCompat.getColor(context, R.color.scheduler_aniversary));

				container.addView(temp);
								
				if(temp_D == 0) {
					if(dayMemo.equals("")) dayMemo = temp.getText().toString();
					else dayMemo = dayMemo +"\n"+ temp.getText().toString();						
				}
				else {
					if(dayMemo.equals("")) dayMemo = temp.getText().toString()+"("+String.valueOf(temp_D)+")";
					else dayMemo = dayMemo +"\n"+ temp.getText().toString()+"("+String.valueOf(temp_D)+")";						
				}					
				
				try {
					if(ScheduleMain.searchResultText.indexOf(temp.getText().toString()) == -1) { // 동일 데이타 처리 생략
					writeDay = formatWeekday(y, m, Integer.valueOf(item.getDay()));
					if(ScheduleMain.searchResultText.equals("")) ScheduleMain.searchResultText  = ScheduleMain.searchResultText  + "【"+(m+1) + monthLabel + "\n"+item.getDay() + writeDay + temp.getText().toString();
					else ScheduleMain.searchResultText  = ScheduleMain.searchResultText+  "\n"+item.getDay() + writeDay + temp.getText().toString();
					}					
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		
		/**
		 * Each entry shows titleLabel when it is set and its own title otherwise; every line goes
		 * into dayMemo without a day suffix.
		 */
		public void addEventViews(LinearLayout container, ArrayList arrayList) {			
			for (int i = 0; i < arrayList.size(); i++) {			
				TextView temp1 = new TextView(context);
				// 제목이 지정되지 않으면 항목 이름으로 표시
				if(titleLabel == null) temp1.setText(((ScheduleEntry) arrayList.get(i)).getTitle());
				else temp1.setText(titleLabel);
				
				temp1.setSingleLine(false);
				temp1.setLineSpacing(0, 0.9f);
				temp1.setTextSize(fontSize);
				temp1.setPadding(0, -5, 0, 0);
				temp1.setTextColor(ContextCompat.getColor(context, R.color.green5));

				container.addView(temp1);
				
				if(dayMemo.equals("")) dayMemo = temp1.getText().toString();
				else dayMemo = dayMemo +"\n"+ temp1.getText().toString();						
				
				
				try {
					if( ScheduleMain.searchResultText.indexOf(temp1.getText().toString()) == -1) { // 동일 데이타 처리 생략
						// The weekday comes from w_date in the shown month; for day + 7 past the
						// month end, the lenient Calendar rolls into the next month.
						writeDay = formatWeekday(year, currentMonth, w_date);
						if(ScheduleMain.searchResultText.equals("")) ScheduleMain.searchResultText  = ScheduleMain.searchResultText  + "【"+(currentMonth+1) + monthLabel + "\n"+w_date + writeDay +  temp1.getText().toString();
						else ScheduleMain.searchResultText  = ScheduleMain.searchResultText   + "\n"+w_date + writeDay +  temp1.getText().toString();
						
					}
						
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	/**
	 * Shown year, set in the constructor and used for every weekday and conversion call.
	 */
	int year;

	/**
	 * Seven-character key used to find the month's colour block.
	 */
	private String monthSearch = "";
	/**
	 * Index of the month's colour block in fontColorData, or -1 when there is none or the block is
	 * too short.
	 */
	private int cNum = 0;
	private String fontColorData = "";
	/**
	 * colorDataUSE holds the whole 534-character block and colorUSE its 31 day flags.
	 */
	private String colorDataUSE = "";
	private String colorUSE = "";
	// 일자별 색상 적용 여부
	private String colorDayFlag = "";

	/**
	 * Title that replaces event entry titles; getView resets it before each addEventViews call.
	 */
	private String titleLabel = null;
	/**
	 * Column 0..6 of day 1 in the shown month, with 0 for Sunday.
	 */
	private int dayOfWeek = 0;

	/**
	 * Newline-joined text of everything listed in the current cell; it is copied to ScheduleMain
	 * when the cell is today.
	 */
	private String dayMemo = "";

	// 음력 표시 여부
	private int lunarDisplay = 0;
	// 절기 표시 위치
	private int seasonDisplay = 0;
	
	/**
	 * Text size for every label and memo line added to a cell.
	 */
	private int fontSize = 0;
}
