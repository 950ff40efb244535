package com.welvotec.scheduler;

import app.model.ScheduleStore;


import app.adapter.ScheduleAdapter;
import app.adapter.WeekAdapter;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import data.DayAdapter;
import app.model.ScheduleEntry;
import app.model.ScheduleItem;
import java.util.ArrayList;
import java.util.Calendar;
import app.model.LunarCalendar;

/**
 * The layout sizes, modes and permissionUri are static, so they are shared by every instance and
 * outlive any one of them.
 */
@SuppressLint({"SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi"})
public class ScheduleMain extends d.t_2 implements DialogInterface.OnDismissListener, e1.a0_2 {

	public static int currentYear; 
	int originDay; 
	int originMonth;
	public static int landscapeMode = 0;
	public static int altDaySetMode = 0;
	public static int cellHeightB; 
	public static int cellWidthB;  
	private int weekStartDay;  
	private TextView titleView; 
	public static int cellHeightA; 
    public static float textSizeA; 
    public static float textSizeB;  
    public static float textSizeC;  
    public static float textSizeD;   
    public static float textSizeE;
    public static float textSizeF;
    private int startDay; 
    private int dayStart;
    
	private String eventTitle;  
	Context context;
	private Button confirmButton;
	ScheduleStore calendarHelper;
	LunarCalendar calendarHelper2; 
	public static int calendarStep = 0;
	int dayOfMonth; 
	private int[] cellColors;
	private int dayCount; 
    
	private final int gridColumns;
	private int daysInMonth;                     // Number of days in a month
	private ArrayList allCells;                  // Cells indexed by day of the year
	Button[] dayButtons;                 // Daily button array
	ArrayList eventList;                 // Cells shown in the grid
	String[] dayLabels;   
	int currentMonth;
	DayAdapter dayAdapter; 			// Previous month
	DayAdapter dayPlanLoader;    	// Current month
	DayAdapter recordThird;         // Next month
	GridView weekGrid;                          // Gridview
	WeekAdapter weekAdapter;                         // Adapter
	public static String permissionUri = "";		
	public Handler refreshHandler;
	int finishOnSave;
	boolean busy;   
	int anniversaryTabType;                                 
	String pendingTodoKey;  
	String selectedDate;                             
	private Calendar calendar;                   
	LinearLayout bottomBar2;         
	int eventCount2; 
	ScheduleAdapter anniversaryAdapter; 

	// Sets each day button's text to the start of its memo, or to its number when there is no memo.
	public void updateDayLabels(){

	    // dayLabels needs an entry for every button. Button i stands for day i + 1.
	    for ( int i=0; i<dayButtons.length; i++ ) {
	        
	    	// A whitespace-only memo passes this check and, once trimmed, leaves the button blank
	    	// instead of showing the day number.
	    	if ( !dayLabels[i].equals(""))
	        {
	        	try{	      
	        		
	       			String dayText = dayLabels[i];
	        		dayText = dayText.trim();
	        		// Replacing "\r\n" first keeps a stray "\r" off the button when the text is
	        		// cut at the newline.
	        		dayText = dayText.replaceAll("\r\n", "\n");    //   "\r\n" string replacement!!	

	        		int removeStart = 0;
	        		int removeEnd = 5;
	    			
	        		// Keep only the first line, at most five characters
	        		if (dayText.indexOf("\n") != -1){
	        			// Examples: "Gym\nat 6" gives "Gym", "Lunch\nwith" gives "Lunch", and
	        			// "Birthday" gives "Birth".
	        			if(dayText.indexOf("\n") < 5){
	        				dayText = dayText.substring(removeStart,dayText.indexOf("\n")); 
	        			}
	        			else{
	        				dayText = dayText.substring(removeStart, removeEnd);        
	        			}
	        		}else{
	        			if(dayText.length() > 5){
	        				dayText = dayText.substring(removeStart, removeEnd);  
	        			}
	        		}
	        		dayButtons[i].setText(dayText);				
       			    
                }catch(Exception e){
               	    e.printStackTrace();
                }
	        }	
	        else 
	        {
	        	dayButtons[i].setText(String.valueOf(i+1));
	        }
	    }
	 }
	
	// Collects only the schedule entries that match the selected category tab.
	public ArrayList filterEntries( int tab , ArrayList input ){
		
		ArrayList output = new ArrayList();     
       
		for(int i=0; i<input.size(); i++){
			try{		
 				
			    // The filter follows anniversaryTabType. 1 keeps kind 1 without flag "T". 4 keeps
			    // kinds 1 to 5 with flag "T". 3 keeps kind 3 without "T". 6 keeps kinds 6 and 7
			    // whatever the flag. Any other value returns an empty list.
			    if(anniversaryTabType ==1){
			    	
			    	// "T".equals(...) treats a null flag as not "T".
			    	if( ((ScheduleEntry)input.get(i)).getType() == 1 && !"T".equals(((ScheduleEntry)input.get(i)).getCalendarType()) ){

	    		        output.add((ScheduleEntry)input.get(i));
	    		    }
			    } else if (anniversaryTabType ==4) {		    	
			    	
			    	if( (((ScheduleEntry)input.get(i)).getType() >=1 && ((ScheduleEntry)input.get(i)).getType() <=5) && "T".equals(((ScheduleEntry)input.get(i)).getCalendarType())  ){

	    		        output.add((ScheduleEntry)input.get(i));
	    		    }
			    } else if (anniversaryTabType ==3) {		    	
			    	
			    	if( ((ScheduleEntry)input.get(i)).getType() == 3 && !"T".equals(((ScheduleEntry)input.get(i)).getCalendarType()) ){

	    		        output.add((ScheduleEntry)input.get(i));
	    		    }
			    } else if (anniversaryTabType ==6) {		    	
			    	
			    	if( ( ((ScheduleEntry)input.get(i)).getType() == 6 || ((ScheduleEntry)input.get(i)).getType() == 7 ) ){

	    		        output.add((ScheduleEntry)input.get(i));
	    		    }
			    }
			}catch(StringIndexOutOfBoundsException e){
	   	 	    e.printStackTrace();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return output;  
	 }
	
	
	// Converts a day-of-week number (1 = Sunday) to its one-letter Korean label.
	public String getWeekdayName(int day) {
		
		// Values outside 1 to 7 return null.
		String returnValue = null;
		
		switch(day){
		
			case 1 :
				returnValue = "일";
				break;
			case 2 :
				returnValue = "월";
				break;
			case 3 :
				returnValue = "화";
				break;
			case 4 :
				returnValue = "수";
				break;
			case 5 :
				returnValue = "목";
				break;
			case 6 :
				returnValue = "금";
				break;
			case 7 :
				returnValue = "토";
				break;
		}		
		return returnValue;
	 } 
	
   
	
	// Refreshes every widget instance the user has enabled.
	public void updateWidgets() {
	
		SharedPreferences appData;
		int widgetCount1 = 0;
		int widgetCount2 = 0;
		int widgetCount3 = 0;
		int widgetCount4 = 0;
		int widgetCount5 = 0;
		int widgetCount6 = 0;
		int widgetCount7 = 0;
		int widgetCount8 = 0;
		
		//widget1
		appData = context.getSharedPreferences("widget", 0);
		// Each widget has its own preferences file. "onoff" 1 means enabled, and a missing key
		// counts as off.
		widgetCount1 = appData.getInt("onoff", 0);
		if(widgetCount1 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget01.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget2
		appData = context.getSharedPreferences("widget2", 0);
		widgetCount2 = appData.getInt("onoff", 0);
		if(widgetCount2 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget02.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget3
		appData = context.getSharedPreferences("widget3", 0);
		widgetCount3 = appData.getInt("onoff", 0);
		if(widgetCount3 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget03.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget4
		appData = context.getSharedPreferences("widget4", 0);
		widgetCount4 = appData.getInt("onoff", 0);
		if(widgetCount4 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget04.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget5
		appData = context.getSharedPreferences("widget5", 0);
		widgetCount5 = appData.getInt("onoff", 0);
		if(widgetCount5 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget05.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget6
		appData = context.getSharedPreferences("widget6", 0);
		widgetCount6 = appData.getInt("onoff", 0);
		if(widgetCount6 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget06.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget7
		appData = context.getSharedPreferences("widget7", 0);
		widgetCount7 = appData.getInt("onoff", 0);
		if(widgetCount7 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget07.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget8
		appData = context.getSharedPreferences("widget8", 0);
		widgetCount8 = appData.getInt("onoff", 0);
		if(widgetCount8 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget08.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		// Requesting overlay permission when an Android 14 device is in use
		if(widgetCount1 == 1 || widgetCount2 == 1 || widgetCount3 == 1 || widgetCount4 == 1 
				|| widgetCount5 == 1 || widgetCount6 == 1 || widgetCount7 == 1 || widgetCount8 == 1){
			if (Build.VERSION.SDK_INT >= 34) {
				boolean permCheck3 = Settings.canDrawOverlays(context);
				if(!permCheck3){
					requestOverlayPermission();
				}
			}
		}
	 }

	
	// Creates the list of cells to place on the grid.
	public void buildCalendarCells() {
	   
		eventList = new ArrayList(); 
		
		calendar.set(Calendar.YEAR, currentYear);  
	    calendar.set(Calendar.MONTH, currentMonth);
	    calendar.set(Calendar.DAY_OF_MONTH, 1);
	    int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);  
    	daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    	// cellAnchor is treated as 1-based: 1 adds no blank cells and 4 adds three.
    	int cellAnchor = calendarHelper2.getFirstWeekday(currentYear, currentMonth);

    	// Fill the first row with blank days before the 1st.
		if(cellAnchor > 1){
			for( int i=0; i<cellAnchor-1 ; i++  ){
				ScheduleItem item = new ScheduleItem(); 
		
  			    item.setDay(0);  
    			eventList.add(item);  
			}
		}	
		
        int totalNeeded = eventList.size() + 35; 
     	
     	loadMonthData(currentYear,  currentMonth);        
        
        // Memo text for each cell
        ArrayList dayLabelList = null;  
        ArrayList overflowList = new ArrayList();
            
		// presentCount is the blank cells plus the month's days plus one. startDay is taken before
		// the clamp and gives the overflow past 36. Example: 31 days with cellAnchor 6 gives 37
		// and startDay 1; with cellAnchor 7 it gives 38 and startDay 2.
		int presentCount = daysInMonth + cellAnchor;
		startDay = presentCount - 36;
		if(presentCount > 36){
			presentCount = 36;
		}
        
		// If this month's data exists
   	   	if (dayPlanLoader != null){   
   	   		dayStart = 0;  
   	   		dayLabelList = dayPlanLoader.getMemos();  
   	   		// getMemos() must hold at least presentCount entries (up to 36), because this read is
   	   		// outside any try.
   	   		for(int i=0; i<presentCount ; i++){
	        	overflowList.add((String)dayLabelList.get(i));          
   	   		}
   	   	}else{
   	   		dayStart = 1;  
   	   		for(int i=0; i<presentCount ; i++){
	        	overflowList.add(""); 
   	   		}
   	   		try{
   	   			if((startDay == 1))
   	   		 	    overflowList.add("");      
   	   			if((startDay == 2)){
   			   		overflowList.add("");   
   			   		overflowList.add("");
   	   			}
   	   		}catch(NullPointerException e){
   	   			e.printStackTrace();
   	   		}
   	   	}
   	   	
        // Memos for the days beyond the 36th cell
      	if (dayPlanLoader != null){   
      		
      		if((startDay == 1) && (dayStart != 1)){
      			// Inside this branch dayStart is always 0, so only startDay decides. Memo entries
      			// 29 and 30 follow the first 36 when one or two days spill past the 36th cell.
      			overflowList.add((String)dayLabelList.get(29));
      		}
      		
      		if((startDay == 2) && (dayStart != 1)){
      			overflowList.add((String)dayLabelList.get(29));
   			    overflowList.add((String)dayLabelList.get(30)); 
  			}
         }

        // If next month's data exists.
   	   	if (recordThird != null){   
   	   		ArrayList nextLabelList = recordThird.getMemos();
   	   		int nextAnchor = calendarHelper2.getFirstWeekday(recordThird.getYear(), recordThird.getMonth());
   	   		// A negative remaining skips the loop. Next month's memos are read from index
   	   		// nextAnchor on, so that list must cover nextAnchor + remaining entries.
   	   		int remaining = totalNeeded - overflowList.size();
   	   		for(int i=0; i<remaining ; i++){
	        	overflowList.add((String)nextLabelList.get(nextAnchor+i));
   	   		}	
   	   	}
		
     	// The loop reads totalNeeded + 1 cells from allCells, starting at the 1st of the month, so
     	// allCells must reach that far past dayOfYear - 1. The items are the stored objects
     	// themselves, so the flags set below stay on them between calls.
     	for( int i=dayOfYear-1; i < dayOfYear+totalNeeded; i++){
     		  
        	ScheduleItem item = (ScheduleItem)allCells.get(i);
        	
        	// The cell also carries the date one week later
        	if(eventList.size()==28 && cellAnchor>=6 && daysInMonth + (cellAnchor)>36){
        		if(!item.isSixWeek()){ 
        			item.setSixWeek(true);  
        			item.setSecondDayText(String.valueOf(item.getDay()+7));
        		}
        	}
        	if(eventList.size()==29 && cellAnchor>6 && daysInMonth + (cellAnchor)>37){
        		if(!item.isSixWeek()){ 
        			item.setSixWeek(true);  
        			item.setSecondDayText(String.valueOf(item.getDay()+7));
        		}
        	}

 		    // Cells past the month's last day are marked as another month's. Example: 30 days with
 		    // cellAnchor 3 puts the 30th at index 31, so from index 32 on the flag is set.
 		    if(eventList.size() > (daysInMonth-1) + (cellAnchor-1) ){
      		    item.setOtherMonth(true);  
  			}  
        	
        	// The memo for the cell at index n is overflowList entry n + 1. The bound check keeps
        	// that read in range, and cells beyond it keep whatever memo they already carried.
        	if(eventList.size() < overflowList.size()-1){
 		    	if(overflowList.get(eventList.size()+1) != null){
   		    		item.setMemo((String)overflowList.get(eventList.size()+1));
   		    	}
        	}
        	
      		if(item.getDay() == originDay && item.getMonth()==originMonth){
      		    item.setSelected(true);  
  			}else{
  		    	item.setSelected(false);  
  			}  
      		
    	    eventList.add(item);		  
     	}
	 }  
	
	  
	// Converts the week-start code ("A"~"G") into the weekStartDay value (1~7).
	public void parseWeekStartDay(){
		
		int value = 0;
		
		if(eventTitle.equals("A")){
			value = 1;
		}else if(eventTitle.equals("B")){
			value = 2;
		}else if(eventTitle.equals("C")){
			value = 3;
		}else if(eventTitle.equals("D")){
			value = 4;
		}else if(eventTitle.equals("E")){
			value = 5;
		}else if(eventTitle.equals("F")){
			value = 6;
		}else if(eventTitle.equals("G")){
			value = 7;
		}else{
			// An unknown code leaves weekStartDay unchanged. eventTitle must not be null here.
			return;
		}		
		
		weekStartDay = value;  
	}
	

	
	// Detects screen size, adjusting cell heights and area heights accordingly.
	public void computeLayoutSizes(){
		
		 WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		 
	  	 // Android 11 or higher
	   	 if (Build.VERSION.SDK_INT >= 30) {
	   		WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
	   		android.graphics.Insets insets = windowMetrics.getWindowInsets()
	   	            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
	   		// textSizeA holds the display density and cellHeightA the window width in pixels, and
	   		// the later formulas scale by that density.
	   		textSizeA = context.getResources().getDisplayMetrics().density;
	   		cellHeightA = windowMetrics.getBounds().width();
	   		// cellWidthB must already be set, since it is taken off the usable height. On API 30
	   		// and above the height also excludes the system bar insets.
	   		int totalHeight = windowMetrics.getBounds().height()-insets.bottom-insets.top-cellWidthB;
	   		cellHeightB = totalHeight;
	   		textSizeB = cellWidthB+(textSizeA*100);
	   		textSizeC = (totalHeight+cellWidthB)-(textSizeA*50);
		 }
	   	else{ // Android 10 or lower
			 DisplayMetrics outMetrics = new DisplayMetrics();
			 wm.getDefaultDisplay().getMetrics(outMetrics);
			 textSizeA = outMetrics.density;
			 cellHeightA = outMetrics.widthPixels;
			 cellHeightB = outMetrics.heightPixels-cellWidthB;
		 	 textSizeB = cellWidthB+(textSizeA*100);
			 textSizeC = outMetrics.heightPixels-(textSizeA*50);			
		 }		 
       
        Rect r = new Rect();
		Window window = getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(r);		
	     
		// textSizeD works out to the height minus cellWidthB minus 150 × density. Example on API
		// 30 and above: height 2400, insets 150, cellWidthB 200 and density 3 give totalHeight
		// 2050, textSizeB 500, textSizeC 2100 and textSizeD 1600.
		textSizeD = textSizeC - textSizeB;
		// bottomBar2.getHeight() is 0 until the bar has been laid out, which changes textSizeE.
		textSizeE = cellHeightA - textSizeB - bottomBar2.getHeight();
		float dsp1 = textSizeD /3 ;

		// textSizeF is two and a half thirds of textSizeD plus an offset chosen by density. A
		// density of exactly 2 falls to the 40 branch. Example: textSizeD 1600 at density 3 gives
		// 1333.3 + 120 = 1453.3.
		if(textSizeA >= 4){
			textSizeF =  dsp1 * 2 + (dsp1  / 2) +160;
		}else if(textSizeA >= 3){
			textSizeF =  dsp1 * 2 + (dsp1  / 2) +120;
		}else if(textSizeA > 2){
			textSizeF =  dsp1 * 2 + (dsp1  / 2) +80;
		}else{
			textSizeF =  dsp1 * 2 + (dsp1  / 2) +40;
		}
		
		// Run the follow-up step 300 ms later on the main thread
		if(calendarStep == 0  && landscapeMode == 0 ){   
			Handler mHandler = new Handler(Looper.getMainLooper());
			mHandler.postDelayed(new MeasurePositionRunnable(this), 300);
		}
	 } 
	
	
	// Adds a leading '0' to single-digit numbers: 1 → 01
	public String formatTwoDigits( int originalDate ){
		
	 	String returnValue = "";
	 	try{  
			// Negative numbers also get the prefix, so -3 gives "0-3".
			if( originalDate <10 ){				
				String resultStr = "0" + String.valueOf(originalDate);
				returnValue  =  resultStr ;   
			}else{
				returnValue  = String.valueOf(originalDate);	
			}
		}catch(Exception e){
			e.printStackTrace();
		}	
		return returnValue;

	 }
	
	
	// Prepares this month, previous month, and next month together.
	public void loadMonthData(int cYear,  int cMon) {
	      
        String previousKey =  "";
        String currentKey = "";
        String nextKey = "";
	  	  
    	// Clear the previous, current and next month data
        dayAdapter=null;  
		dayPlanLoader=null;   
        recordThird=null;
        
        // January: the previous month is December of the year before
		if(cMon == 0){    
		    previousKey = calendarHelper.getMonthFileName(cYear-1, 12);   
		}else{
			previousKey = calendarHelper.getMonthFileName(cYear,  cMon);
		}  
		// cMon is 0-based like Calendar.MONTH, while readMonthKey takes a 1-based month. So cMon
		// itself names the previous month and cMon + 2 the next. Example: cMon 4 reads the keys
		// for months 4, 5 and 6. The adapters store 0-based months, as in setMonth(11) for
		// December.
		currentKey = calendarHelper.getMonthFileName(cYear, cMon+1); 
   	    
  	 	// December: the next month is January of the year after
    	if(cMon == 11) {
    		nextKey =  calendarHelper.getMonthFileName(cYear+1, 1);
    	} else{  
    		nextKey =  calendarHelper.getMonthFileName(cYear, cMon+2);		
    	}

	    String inDataPre = calendarHelper.getString(previousKey);
	    String inData2 = calendarHelper.getString(currentKey);
	    String inDataNext = calendarHelper.getString(nextKey);
	   
		// previous month
   		if(inDataPre != null){ 
      		// A null read and a blank string both leave the adapter null.
      		if(!inDataPre.trim().equals("")){
      			dayAdapter = calendarHelper.parseMonthData(inDataPre);  
      		}
      		
      		if( dayAdapter != null ) {
     			if(cMon == 0){    		
     				dayAdapter.setYear(cYear-1);  
     				dayAdapter.setMonth(11);  
     				dayAdapter.setStartWeekday(calendarHelper2.getFirstWeekday(cYear-1, 11));  
     			}else{
     				dayAdapter.setYear(cYear);  
     				dayAdapter.setMonth(cMon-1);  
     				dayAdapter.setStartWeekday(calendarHelper2.getFirstWeekday(cYear, cMon-1));  
     			}
     		}
    	}

		// current month
   		if(inData2 != null){ 
      		if(!inData2.trim().equals("")){
      			dayPlanLoader = calendarHelper.parseMonthData(inData2);  
      		}
      		
   			if( dayPlanLoader != null ) {  
    			dayPlanLoader.setYear(cYear);   
    			dayPlanLoader.setMonth(cMon);  
    			dayPlanLoader.setStartWeekday(calendarHelper2.getFirstWeekday(cYear, cMon)); 
    		}  
    	}

		// next month
   		if(inDataNext != null){ 
      		if(!inDataNext.trim().equals("")){
      			recordThird = calendarHelper.parseMonthData(inDataNext);  
      		}

  			if( recordThird != null ) {
    			if(cMon == 11){    		
    				recordThird.setYear(cYear+1);  
    				recordThird.setMonth(0);
    				recordThird.setStartWeekday(calendarHelper2.getFirstWeekday(cYear+1, 0));     
    			}else{
    				recordThird.setYear(cYear);  
    				recordThird.setMonth(cMon+1);  
    				recordThird.setStartWeekday(calendarHelper2.getFirstWeekday(cYear, cMon+1)); 
     			}
    		}  
    	}
   		
   		// With no data for the previous and this month, look for the other mode's data and alert the user.
   		try{

   	  	   if( altDaySetMode == 1 ) {		  

   	  		   // The alerts fire only when both raw reads return null. An empty stored string does
   	  		   // not count.
   	  		   if( inDataPre == null && inData2 == null ){  
    		  
    			   	if (Build.VERSION.SDK_INT >= 30) {
    			   		SharedPreferences appDataMode = context.getSharedPreferences("SetValFile", 0);
    			   	 	permissionUri = appDataMode.getString("permission_uri", "");
					 	if(permissionUri.equals("")){  

     	      		 	AlertDialog.Builder dlg = new AlertDialog.Builder(this); 
       				    dlg.setTitle("● 앱 재설치 필요 !");
       				    dlg.setMessage("\n앱 충돌 현상으로 보입니다.\n\n1. 앱 삭제후,\n\n     (데이터는 안 없어짐)\n\n2. Play스토어에서 이지플래너를\n\n    다시 설치해서, 사용해 보세요.\n");            

     	                // Cancelable is off on both the builder and the dialog, so the dialog
     	                // closes only through its button.
     	                dlg.setCancelable(false);    
     	                dlg.setPositiveButton("확  인", new AltModeReinstallListener(this));		              
   			            AlertDialog alert_dialog = dlg.create();
   			            alert_dialog.setCancelable(false);   
			            alert_dialog.show();      
 
				        // The message and button views exist only after show(), so the text sizes
				        // are set afterwards.
				        TextView messageText = (TextView)alert_dialog.findViewById(android.R.id.message);
			            messageText.setTextSize(18.0f);         
  
     	                Button btn = (Button)alert_dialog.findViewById(android.R.id.button1);
  		        	    btn.setTextSize(18.0f);	  				 		 
			     	    }  
		   		 	}
    		   
    			   	// In mode 1 the other mode's key is this key without its first character. An
    			   	// empty key makes substring(1) throw, and the outer catch then skips this
    			   	// alert.
    			   	String TTpreKey = previousKey.substring(1);
    			   	String TTcurrentKey = currentKey.substring(1);
    			   	String previousT = calendarHelper.getString(TTpreKey);
    			   	String currentT = calendarHelper.getString(TTcurrentKey);
    		   		// This check runs whether or not the reinstall dialog was shown, so both
    		   		// dialogs can appear in one call.
    		   		if( previousT != null || currentT != null ){

      				    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				        dialog.setTitle("● 개인용 업무용 확인 필요");
       			        dialog.setMessage("\n현재, 개인용 사용중 이라면\n\n화면 상단의 개인용을 클릭하세요.\n\n\n만일 업무용 사용이 맞다면\n\n일정이나 메모를 등록하면 됩니다.\n");

   	               		dialog.setCancelable(false); 
   	               		dialog.setPositiveButton("확  인", new AltModeCheckListener(this));		
			            AlertDialog myalert = dialog.create();
			            myalert.setCancelable(false);   
				        myalert.show(); 
        
			            TextView messageText = (TextView)myalert.findViewById(android.R.id.message);
		                messageText.setTextSize(18.0f);      
        
           	            Button btn = (Button)myalert.findViewById(android.R.id.button1);
	                    btn.setTextSize(18.0f);
  		   		 }
 		       }
   	  	   }else{
   	  		

   	  		   if( inDataPre == null && inData2 == null ){  
    		  
    			   	if (Build.VERSION.SDK_INT >= 30) {
    			   		SharedPreferences appDataMode = context.getSharedPreferences("SetValFile", 0);
    			   	 	permissionUri = appDataMode.getString("permission_uri", "");
					 	if(permissionUri.equals("")){

     	      		 	AlertDialog.Builder dlg = new AlertDialog.Builder(this); 
       				    dlg.setTitle("● 앱 재설치 필요 !");
       				    dlg.setMessage("\n앱 충돌 현상으로 보입니다.\n\n1. 앱 삭제후,\n\n     (데이터는 안 없어짐)\n\n2. Play스토어에서 이지플래너를\n\n    다시 설치해서, 사용해 보세요.\n");            

     	                dlg.setCancelable(false);    
     	                dlg.setPositiveButton("확  인", new DefaultModeReinstallListener(this));		              
   			            AlertDialog alert_dialog = dlg.create();
   			            alert_dialog.setCancelable(false);   
			            alert_dialog.show();      
 
				        TextView messageText = (TextView)alert_dialog.findViewById(android.R.id.message);
			            messageText.setTextSize(18.0f);         
  
     	                Button btn = (Button)alert_dialog.findViewById(android.R.id.button1);
  		        	    btn.setTextSize(18.0f);	  				 		 
  		   		 	}
		   		}
    		   
    			   	// Here the other mode's keys are built by adding a leading "Z".
    			   	String TTpreKey = "Z"+previousKey;
    			   	String TTcurrentKey = "Z"+currentKey;
    			   	String previousT = calendarHelper.getString(TTpreKey);
    			   	String currentT = calendarHelper.getString(TTcurrentKey);

   		   		if( previousT != null || currentT != null ){

      				    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				        dialog.setTitle("● 개인용 업무용 확인 필요");
       			        dialog.setMessage("\n현재, 업무용 사용중 이라면\n\n화면 상단의 업무용을 클릭하세요.\n\n\n만일 개인용 사용이 맞다면\n\n일정이나 메모를 등록하면 됩니다.\n");

   	               		dialog.setCancelable(false);                                                                   
   	               		dialog.setPositiveButton("확  인", new DefaultModeCheckListener(this));		
			            AlertDialog myalert = dialog.create();
			            myalert.setCancelable(false);   
				        myalert.show(); 
				    
			            TextView messageText = (TextView)myalert.findViewById(android.R.id.message);
		                messageText.setTextSize(18.0f);            
            
           	            Button btn = (Button)myalert.findViewById(android.R.id.button1);
	                    btn.setTextSize(18.0f);
  		   		 	}
 		       } 
   	  	   }
   		}
   		catch(Exception e){
   			e.printStackTrace();
   		}
    }
}
