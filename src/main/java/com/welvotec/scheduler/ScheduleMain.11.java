package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;

import app.adapter.DayAdapter;
import app.adapter.MonthAdapter;
import app.adapter.ScheduleAdapter;
import app.adapter.WeekAdapter;
import app.model.ScheduleEntry;
import app.model.ScheduleItem;
import app.model.LunarCalendar;
import app.model.ScheduleStore;
import ui.AlarmDialog;
import app.ui.AniversaryAddDialog;
import ui.BaseDialog;
import app.ui.RichTextDialog;
import app.ui.ScheduleListDialog;

/**
 * Every dialog dismissal for this screen lands here and is routed by getThemeId. After the theme
 * branch, a pending flagF step moves to the previous or next cell and reopens a dialog.
 */
@SuppressLint({"SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi"}) public class ScheduleMain extends d.t_2 implements DialogInterface.OnDismissListener, e1.a0_2 
{
	// These statics outlive any one instance. onDismiss reads several of them and resets each to 0
	// once it has acted on it.
	public static int currentYear;
	public static int pendingIndex = 0;
	public static int landscapeMode = 0;
	public static int headerMode = 0;
	public static int eventCountC = 0;
	public static int eventCountD = 0;
	public static int eventCountE = 0;
	public static int eventCountF = 0;
	public static int eventCountG = 0;
	public static int detailFlag = 0;
	public static int eventCountI = 0;
	public static int actionCode = 0;
	public static int dialogState = 0;
	public static int eventCountM = 0;
	public static int altDaySetMode = 0;
	public static int colorIndexA = 0;
	public static int flagD = 0;
	public static int flagF = 0;
	public static int flagI = 0;

	Button tabDayButton;
	Button tabWeekButton;
	Button tabMonthButton;
	private View baseView;
	GridView monthGrid;
	private View editView;
	private DayAdapter monthAdapter;
	ScheduleStore calendarHelper;
	e2.a_2 interstitialAd;
	GridView calendarGrid;
	int anniversaryTabType;
	private MonthAdapter dayAdapter2;
	LinearLayout buttonRow;
	AudioManager audioManager;
	ScheduleAdapter anniversaryAdapter;
	ScheduleItem weekModel;
	ListView listView;
	ScheduleItem datePicker;
	int currentMonth;
	GridView weekGrid;
	WeekAdapter weekAdapter;
	int dayOfMonth;
	private TextView titleView;
	private LinearLayout headerLayout;
	g4.c_2 dataSync;
	LunarCalendar calendarHelper2;
	private ScheduleListDialog adPreloader;
	LinearLayout bottomBar2;
	private Button prevButton;
	private Button confirmButton;
	Context context;
	private Button cancelButton2;
	e1.h_2 billingClient;
	int editType;
	int cellHeight;
	int adEnabled;
	int adSuppressed;
	private int daysetExists;
	int finishOnSave;
	String currentDayKey;
	long lastActiveTime;
	int eventCount;
	String lastKey;
	int guideOn;
	int dirtyFlag;
	String selectedDate;
	private int editIndex;
	long lastSyncTime;
	int widgetType;
	int paidRegistered;
	int adTime2;
	int adIntervalMinutesAlt;
	private int[] cellColors;
	ArrayList anniversaryItems;
	ArrayList filteredItems;
	ArrayList eventList;
	boolean busy;
	final int listenerId;

    @Override 
    public void onDismiss(DialogInterface dialog)
	  {
		BaseDialog baseDlg = (BaseDialog) dialog;

        if (baseDlg.getThemeId() == 1000){
         
        	AniversaryAddDialog loveAddDlg = (AniversaryAddDialog) dialog;
		    ScheduleEntry pickedEntry = loveAddDlg.getSavedData();

		    if (loveAddDlg.getState() == 3){	
			  pendingIndex = 0;
			  listView.setAdapter(anniversaryAdapter);
			  listView.invalidateViews();
			  return;
		    }

     		if (loveAddDlg.getState() == 2){	
			  try {
				String sss00, sss01, sss02;
				int nPos;

				sss00 = currentDayKey;

				// altDaySetMode picks which stored set is edited, so the read and the write in a
				// branch must use the same key.
				if (altDaySetMode == 1)
				  sss01 = calendarHelper.getString("Zdayset");
				else
				  sss01 = calendarHelper.getString("dayset");
				if (sss01 == null ) sss01 ="";
				
				// each record in the dayset string takes 46 characters
				nPos = sss01.indexOf(sss00);

				// A match at 0 drops the first record, and a record that ends the string keeps
				// only what precedes it. Otherwise both sides are joined: with records at 0, 46
				// and 92 in 138 characters, removing the one at 46 keeps 0..46 and 92..138.
				if (nPos == 0){
				  nPos += 46;
				  sss02 = sss01.substring(nPos, sss01.length());
				}else{
				   if (nPos + 46 == sss01.length()){
				      sss02 = sss01.substring(0, nPos);
				   }else{
	    			  sss02 = sss01.substring(0, nPos) +
                         sss01.substring((nPos+46), sss01.length());
				   }
				}
			    // Deleting the last record writes a placeholder record, so the stored value is
			    // never empty.
			    if (sss02.equals("") )
				  sss02 = "91231Sempty                                   ";
 
			    if (altDaySetMode == 1)
			      calendarHelper.putString("Zdayset", sss02);
			    else
			      calendarHelper.putString("dayset", sss02);
			
			    // The item list and LunarCalendar are rebuilt from the string just stored, so the
			    // list, month days and widgets match storage.
			    anniversaryItems = calendarHelper.parseEntries(sss02);
			    calendarHelper2    = new LunarCalendar(context, anniversaryItems);
			      
			    filteredItems = filterByTab(anniversaryTabType, anniversaryItems);
			    anniversaryAdapter = new ScheduleAdapter(context, filteredItems);	
			    listView.setAdapter(anniversaryAdapter);		
			    listView.invalidateViews();
			    pendingIndex = 0;
			
			    fillMonthDays();
			    refreshWidgets();
			    showTodayNotification();	
			  }catch (Exception e){
			    e.printStackTrace();
			  }
		    }else{	
	    	 // State 3 only restores the list and state 2 deletes. State 1 replaces the record
	    	 // under currentDayKey, and any other state appends pickedEntry as a new record.
	    	 if (loveAddDlg.getState() != 1){	
			  if (pickedEntry != null){
			   try {
				String sss00, sss01, sss04;
				StringBuilder dbuilder;
				int i;

				// fixed-width record: title padded to 20 characters, then 20 blanks
				dbuilder = new StringBuilder();
				// The leading fields must add up to six characters. Six plus the 20-character
				// title plus two 10-blank fields makes the 46 that the delete and replace branches
				// step over.
				dbuilder.append(String.valueOf(pickedEntry.getType()));
				dbuilder.append(pickedEntry.getMonth());
				dbuilder.append(pickedEntry.getDay());
				dbuilder.append(pickedEntry.getCalendarType());
				String title = pickedEntry.getTitle();
				dbuilder.append(title);
				// Padding is 20 minus the title length. A title over 20 characters gives a
				// negative size, so new char[] throws; the catch then shows the save-failure toast
				// and nothing is stored.
				int padding = 20 - title.length();
				char[] pad = new char[padding];
				for (i=0; i<padding; i++)
				    pad[i] = ' ';
				dbuilder.append(new String(pad, 0, padding));
				char[] blanks = new char[10];
				for (i=0;i<10;i++)	
					blanks[i] = ' ';
				String blank10 = new String(blanks, 0, 10);
				dbuilder.append(blank10);
				dbuilder.append(blank10);
			   
                if (altDaySetMode == 1){
				  sss04 = dbuilder.toString();
				  sss00 = calendarHelper.getString("Zdayset");
	    		  sss01 = (sss00 != null ? sss00 : "") + sss04;
                  calendarHelper.putString("Zdayset", sss01);
				}else{
				  sss04 = dbuilder.toString();
				  sss00 = calendarHelper.getString("dayset");
	    		  sss01 = (sss00 != null ? sss00 : "") + sss04;
                  calendarHelper.putString("dayset", sss01);
                }
				if (sss01 != null ){
                  anniversaryItems = calendarHelper.parseEntries(sss01);
                  calendarHelper2  = new LunarCalendar(context, anniversaryItems);
				}
			 
				filteredItems = filterByTab(anniversaryTabType, anniversaryItems);
		        anniversaryAdapter = new ScheduleAdapter(context, filteredItems);	
				listView.setAdapter(anniversaryAdapter);	
				listView.invalidateViews();
				
				fillMonthDays();
				refreshWidgets();
				showTodayNotification();
			   }catch (Exception e){
				Toast.makeText(context, "설정 저장 실패  ! ", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			   }
			  }
		     }else{
			  try {
				String keyset, sss00, sss01, sss02;
				StringBuilder dbuilder;
				int i, nPos;

				dbuilder = new StringBuilder();
				dbuilder.append(String.valueOf(pickedEntry.getType()));
				dbuilder.append(pickedEntry.getMonth());
				dbuilder.append(pickedEntry.getDay());
				dbuilder.append(pickedEntry.getCalendarType());
				String title = pickedEntry.getTitle();
				dbuilder.append(title);
				int padding = 20 - title.length();
				char[] pad = new char[padding];
				for (i=0; i<padding; i++)
				    pad[i] = ' ';
				dbuilder.append(new String(pad, 0, padding));
				char[] blanks = new char[10];
				for (i=0;i<10;i++)	
					blanks[i] = ' ';
				String blank10 = new String(blanks, 0, 10);
				dbuilder.append(blank10);
				dbuilder.append(blank10);
				keyset = dbuilder.toString();

				sss00 = currentDayKey;
				if (altDaySetMode == 1)
				  sss01 = calendarHelper.getString("Zdayset");
				else
				  sss01 = calendarHelper.getString("dayset");
				if (sss01 == null ) sss01 ="";
				
				nPos = sss01.indexOf(sss00);

				// This is the same splice as the delete branch, with the rebuilt record put in
				// place of the 46 characters at nPos.
				if (nPos == 0){
				  sss02 = keyset + sss01.substring((nPos+46), sss01.length());
				}else{
				   if (nPos + 46 != sss01.length()){
				      sss02 = sss01.substring(0, nPos) + keyset + sss01.substring((nPos+46), sss01.length());
				   }else{
				      sss02 = sss01.substring(0, nPos) + keyset;
				   }
				}
						
			    if (altDaySetMode == 1)
					calendarHelper.putString("Zdayset", sss02);
				else
					calendarHelper.putString("dayset", sss02);
				
				if (sss02 != null ){
    				anniversaryItems = calendarHelper.parseEntries(sss02);
    				calendarHelper2    = new LunarCalendar(context, anniversaryItems);
				}
				filteredItems = filterByTab(anniversaryTabType, anniversaryItems);
				anniversaryAdapter = new ScheduleAdapter(context, filteredItems);	
				listView.setAdapter(anniversaryAdapter);	
				listView.invalidateViews();
				pendingIndex = 0;
				
				fillMonthDays();
				refreshWidgets();
				showTodayNotification();		
			  }catch (Exception e){
				e.printStackTrace();
			  }
	         }		
		    }
	    }
		else if (baseDlg.getThemeId() == 1100){
		  
		    AlarmDialog alarmSPR = (AlarmDialog) dialog;
		    try {
              // State 1 switches to mode 116 for the alarm's day. Any other state finishes a
              // pending edit, then runs the ad, widget and reload steps.
              if (alarmSPR.getState() == 1){ 
			     colorIndexA = 0;
                 // cellHeight holds the current view code (113, 114 or 115). editType keeps it so
                 // the 1103 dismissal can return to it after mode 116.
                 editType = cellHeight;
                 datePicker = alarmSPR.getDayInfo();
		         changeMode(116);
			  }else{
                 // dialogState 3 means an edit dialog opens next. Widgets 1 to 3 and 9 use the
                 // first cell, and widget 5 uses the cell stored under widselpos.
                 if (dialogState == 3){ 
			       dialogState = 0;
				      	
				   if (widgetType != 0){
				     if (widgetType == 1 || widgetType == 2 || widgetType == 3){			                       			 
					   showEditDialog((ScheduleItem) eventList.get(0));
				     }else{
				      if (widgetType == 5){	
    		              int nSelect = context.getSharedPreferences("widget2", Context.MODE_PRIVATE).getInt("widselpos", 0);     
					      showEditDialog((ScheduleItem) eventList.get(nSelect));
	                  }else{
					   if (widgetType == 9){
					      showEditDialog((ScheduleItem) eventList.get(0));
					   }
					  }
				     }
				   }else{
				     colorIndexA = 0;
				     // A cell whose month differs from currentMonth belongs to a neighbouring
				     // month, so it gets a toast instead of the editor.
				     if (((ScheduleItem) eventList.get(eventCount)).getMonth() != currentMonth){
				       Toast.makeText(context, "●  범위  초과 입니다  !", Toast.LENGTH_SHORT).show();
				     }else{
				       showEditDialog((ScheduleItem) eventList.get(eventCount));
				     }
				   }
				 }

				 // A colorIndexA of 1 skips the ad step. It is reset to 0 below and in the catch,
				 // so the next dismissal starts clear.
				 if (colorIndexA != 1){
				   adIntervalMinutesAlt = adTime2;
				   showAdIfDue();
				 }

				 // Each widget type has its own preferences file and ing_gbn value: 1 to 3 use
				 // "widget" with 3, 5 "widget2" with 30, 8 "widget8" with 88, 7 "widget3" with 6,
				 // and 9 "widget4" with 1. The 1104 branch repeats this mapping, and the copies
				 // must stay in step.
				 if (widgetType != 0){               
					 if (widgetType == 1 || widgetType == 2 || widgetType == 3){
                        context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 3).commit();
					 }else{
						 if (widgetType == 5){
                        	context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 30).commit();
						 }else{
							if (widgetType == 8){
                        		context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 88).commit();
							}else{
							 if (widgetType == 7){
                        		context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 6).commit();
							 }else{
							  if (widgetType == 9){
                        		context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 1).commit();
							  }
							 }
							}
						 }
					 }

		             if (flagI == 1){
			            flagI = 0;
                    	reloadSchedule();
		             }

				     // Widget mode is cleared only when no previous/next step is pending. When
				     // flagF is set, the block at the end reopens a dialog instead.
				     if (flagF == 0){   
				       refreshWidgets();
				       widgetType = 0;              			
                       context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 0).commit();

				       // A finishOnSave of 0 closes the screen straight after a widget edit, and
				       // the return skips the previous/next block.
				       if (finishOnSave == 0){
				         finish();
				         return;
				       }
			         }
				 }else{
				   if (colorIndexA != 1 && flagI == 1){
			         flagI = 0;
                     reloadSchedule();
				     refreshWidgets();
			 
		             // Only the grid for the current view code gets a new adapter over the
		             // reloaded eventList.
		             if (cellHeight == 113){
                       dayAdapter2 = new MonthAdapter(context, eventList, currentYear, cellColors);
                       calendarGrid.setAdapter(dayAdapter2);		       		
				       calendarGrid.invalidate();
                     }else{
	                   if (cellHeight == 114){
				         weekAdapter = new WeekAdapter(context, eventList, weekModel, currentYear, cellColors);
                         weekGrid.setAdapter(weekAdapter);		         
                         weekGrid.invalidateViews(); 
					   }else{
				         if (cellHeight == 115){
				           monthAdapter = new DayAdapter(context, eventList, currentYear, cellColors);
                           monthGrid.setAdapter(monthAdapter);			         
                           monthGrid.invalidateViews(); 
					     }
					   }
	                 }
				   }
				 }
				 colorIndexA = 0;
			  }
		    }catch (Exception e){
		      colorIndexA = 0;
		      e.printStackTrace();
		    }
		}
		else if (baseDlg.getThemeId() == 1103){

			// A flagD from 1 to 4 returns to the anniversary view. Any other value restores the
			// view saved in editType.
			if (flagD > 0 && flagD < 5)
			{
			    showAnniversaryView();
			}else{
			   changeMode(editType);
			   // Button colors are reset before the active tab is marked orange, so only one tab
			   // stays highlighted.
			   applyButtonColors();
			   if (editType == 113){
			     tabDayButton.setTextColor(Color.rgb(0xCC, 0x66, 0x00));
			   }else{
		         if (editType == 114){
			       tabWeekButton.setTextColor(Color.rgb(0xCC, 0x66, 0x00));
			     }else{
			      if (editType == 115){
			       tabMonthButton.setTextColor(Color.rgb(0xCC, 0x66, 0x00));
			      }
			     }
			   }
			}
		}
		else if (baseDlg.getThemeId() == 1106){
                
			   if (eventCountC == 1){
				  eventCountC = 0;
				  int nPos = 0;
				  for (int i=0; i < eventList.size(); i++){
		              if (eventCountD == ((ScheduleItem)  eventList.get(i)).getYear() && 
		                  eventCountE == ((ScheduleItem)  eventList.get(i)).getMonth() &&
			              eventCountF == ((ScheduleItem)  eventList.get(i)).getDay()){
		                 // The first cell matching the stored year, month and day is opened. With
		                 // no match, nPos stays 0 and the first cell opens.
		                 nPos = i;
		                 break;
		              }
	              }
	              openEventEditor(nPos);
			   }else{			                         
	             String borrowerAction = getIntent().getDataString();	 				 
	             // When present, the intent data must be a number, since parseInt throws on
	             // anything else. With 15 and landscapeMode 0, the screen closes without an ad
	             // when ads are off, suppressed or paid for.
	             if (borrowerAction != null && Integer.parseInt(borrowerAction) == 15 && landscapeMode == 0){
                    if (paidRegistered == 8 || adEnabled == 0 || adSuppressed == 1){
				        finish();
					    return;
				    }  

	    		    // This counts whole minutes since lastActiveTime, and Math.abs keeps a clock
	    		    // set back from reading as a short gap. With adTime2 at 60, 90 minutes passes
	    		    // the check and 30 closes the screen.
	    		    long elapsedMinutes = (System.currentTimeMillis() - lastActiveTime) / 60000L;
			
				    // An interval of 0 is treated as 60 minutes.
				    if (adTime2 == 0)
				      adTime2 = 60;
				    if (Math.abs(elapsedMinutes) < adTime2){
					  finish();
					  return;
				    }  
				
				    if (interstitialAd == null){
					    finish();
					    return;
				    }
	             }
	             adIntervalMinutesAlt = adTime2;     
                 showAdIfDue();
			   }
		}
		else if (baseDlg.getThemeId() == 1102 
				|| baseDlg.getThemeId() == 1110){
             if (eventCountG == 1){
			    // detailFlag holds the picked year, and 0 means nothing was picked.
			    int got = detailFlag;
             
			    if (got == 0){
			       eventCountG = 0;
			    }else{
                  try {   
				      dirtyFlag = 1;
				      currentYear = got;
                      // eventCountI is one above the month value used here, so 3 gives a
                      // currentMonth of 2.
                      currentMonth = eventCountI - 1;
				      dayOfMonth = actionCode;
				      // fillMonthDays and the mode switch run before the search below, which scans
				      // eventList for the picked date.
				      fillMonthDays();
                      changeMode(113);
			
				      int nPos = 0;
		              for (int i=0; i < eventList.size(); i++){
		                  if (currentYear == ((ScheduleItem)  eventList.get(i)).getYear() && 
		                      currentMonth == ((ScheduleItem)  eventList.get(i)).getMonth() &&
							  dayOfMonth == ((ScheduleItem)  eventList.get(i)).getDay()){
		                     nPos = i;
		                     break;
		                  }
	                  }
                       
	                  openEventEditor(nPos);
				  }catch (Exception e){
		             e.printStackTrace();
	              }
			    }
			 }
		}
		else if (baseDlg.getThemeId() == 1113){
			 
			if (eventCountM == 1)
			    eventCountM = 0;  
			// The settings load is posted 100 ms later on the main looper, so it runs after this
			// dismissal has returned.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new ScheduleLoadSettingsRunnable(this), 100L);
			adIntervalMinutesAlt = adTime2;     
            showAdIfDue();
		}
		else if (baseDlg.getThemeId() == 1104){   
	
		  RichTextDialog schedEditDlg = (RichTextDialog) dialog;
		  try {
              // State 1 refreshes the current view and then opens mode 116 for the dialog's date.
              // State 3 reopens the day dialog, and otherwise the view reloads when dialogState or
              // flagI asks for it.
              if (schedEditDlg.getState() == 1){  

			      dialogState = 0;
				  dirtyFlag = 1;
		          refreshWidgets();
				   
		          if (cellHeight == 113)
				    refreshDayView();
				  else {
                    changeMode(cellHeight);
				  }
				
				  editType = cellHeight;
				
		          datePicker = schedEditDlg.getDateInfo();
		          changeMode(116);
				  
			      if (widgetType != 0 && schedEditDlg.getState() != 3 && flagF == 0){    
					if (widgetType == 1 || widgetType == 2 || widgetType == 3){
                        context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 3).commit();
					}else{
						 if (widgetType == 5){
                        	context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 30).commit();
						 }else{
							if (widgetType == 8){
                        		context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 88).commit();
							}else{
							 if (widgetType == 7){
                        		context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 6).commit();
							 }else{
							  if (widgetType == 9){
                        		context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 1).commit();
							  }
							 }
						    }
					     }
					}
		          } 
              }
		      else{
		        if (schedEditDlg.getState() == 3){
			      if (widgetType == 5){              
    			    // Widgets 5, 8 and 7 keep their selected cell index under widselpos in their
    			    // own file; other sources use eventCount.
    			    int nSelect = context.getSharedPreferences("widget2", Context.MODE_PRIVATE).getInt("widselpos", 0);                 	                
				    showDayDialog(((ScheduleItem) eventList.get(nSelect)));
				  }else{
				   if (widgetType == 8){  				
    			    int nSelect = context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("widselpos", 0);                        	   				 
				    showDayDialog(((ScheduleItem) eventList.get(nSelect)));
				   }else{
				    if (widgetType == 7){ 
    			      int nSelect = context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("widselpos", 0);          
				      showDayDialog((ScheduleItem) eventList.get(nSelect)); 
				    }else {
				      showDayDialog((ScheduleItem) eventList.get(eventCount)); 
				    }
                   }
                  }  
			    }else{
			      if (dialogState == 1){
				    dialogState = 0;
				    dirtyFlag = 1;
			        changeMode(cellHeight);
	                if (widgetType == 0)
                       refreshWidgets();
			      }else{
				   if (flagI == 1) 
		           {
			        flagI = 0;
                    reloadSchedule();
	                refreshWidgets();
					
					if (cellHeight == 113){
                       dayAdapter2 = new MonthAdapter(context, eventList, currentYear, cellColors);
                       calendarGrid.setAdapter(dayAdapter2);		       		
				       calendarGrid.invalidate();
                    }else{
	                   if (cellHeight == 114){
				          weekAdapter = new WeekAdapter(context, eventList, weekModel, currentYear, cellColors);
                          weekGrid.setAdapter(weekAdapter);		         
                          weekGrid.invalidateViews();	 
					   }else{
				          if (cellHeight == 115){
                            monthAdapter = new DayAdapter(context, eventList, currentYear, cellColors);
                            monthGrid.setAdapter(monthAdapter);			         
                            monthGrid.invalidateViews(); 
					      }
					   }
	                }
				   } 
			      }
			    }

		        adIntervalMinutesAlt = adTime2;     
                showAdIfDue();
			   
	            if (widgetType != 0 && schedEditDlg.getState() != 3 && flagF == 0){                   
			        if (widgetType == 1 || widgetType == 2 || widgetType == 3){
                        context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 3).commit();
			        }else{
						 if (widgetType == 5){
                        	context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 30).commit();
						 }else{
							if (widgetType == 8){
                        		context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 88).commit();
							}else{
							 if (widgetType == 7){
                        		context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 6).commit();
							 }else{
							  if (widgetType == 9){
                        		context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 1).commit();
							  }
							 }
						    }
						 }					  
			        }

		            refreshWidgets();  
                    widgetType = 0;              			
                    context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 0).commit();
				
		            if (finishOnSave == 0){
		              finish();
		              return;
		            }
	            }
              } 
		  }catch (Exception e){
		      e.printStackTrace();
		  }
	    }

		// flagF asks for a step to the previous cell (1) or the next cell (any other nonzero
		// value) before the dialog reopens.
		if (flagF != 0){
		  try {		
			// For widgets 5, 8 and 7, the stored widselpos replaces eventCount.
			if (widgetType == 5){                
    		   eventCount = context.getSharedPreferences("widget2", Context.MODE_PRIVATE).getInt("widselpos", 0);              		 
			}else{
			  if  (widgetType == 8){
    			 eventCount = context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("widselpos", 0);       				
			  }else{
				if (widgetType == 7){				   
    			   eventCount = context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("widselpos", 0);                 				
				}
			  }
			}
				  
			int iswh = ((ScheduleItem)  eventList.get(eventCount)).getDay(); 
			int nMonth = ((ScheduleItem)  eventList.get(eventCount)).getMonth();

            if (flagF == 1){    
               // Days after the 1st step back one cell. The new index is written back to widselpos
               // so the widget stays on the same cell.
               if (iswh  > 1)
			   {
	             eventCount--;
                 if (widgetType == 5){                
                   context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
	             }else{
	               if  (widgetType == 8){
				     context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
				   }else{
					 if (widgetType == 7){				   
                       context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
		             }
				   }
	             }
               }else{
				 // On day 1, a step back is allowed only when that cell lies outside currentMonth.
				 // Day 1 of currentMonth itself is refused with a toast.
				 if (iswh != 1 || currentMonth == nMonth){  
                   Toast.makeText(context, "전월 보기는 지원 안됩니다 !", Toast.LENGTH_SHORT).show();
				 }else{
	               eventCount--;
                   if (widgetType == 5){                
                     context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
	               }else{
	                 if  (widgetType == 8){
				       context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
				     }else{
					   if (widgetType == 7){				   
                         context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
					   }
		             }
	               }
                 }
               }
					 
               // flagF is cleared before reopening, so a later dismissal does not repeat the step.
               flagF = 0;
			   // Theme 1104 reopens the edit dialog, and every other theme reopens the day dialog.
			   if (baseDlg.getThemeId() == 1104)
			     showEditDialog(((ScheduleItem)  eventList.get(eventCount)));
		       else
				 showDayDialog(((ScheduleItem)  eventList.get(eventCount)));		 
			}else{
			   // Forward steps stop on the 31st and at index 34, so at most 35 cells are
			   // reachable. Either limit shows the toast and reopens the same cell.
			   if (iswh >= 1 && iswh < 31 && eventCount < 34){
				 eventCount++;
                 if (widgetType == 5){                
                   context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
				 }else{
	               if  (widgetType == 8){
				     context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
				   }else{
					 if (widgetType == 7){				   
                       context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
					 }
				   }
	             }
               } else{
                 Toast.makeText(context, "익월 보기 범위초과 입니다 !", Toast.LENGTH_SHORT).show();
			   }
			   flagF = 0;
			   if (baseDlg.getThemeId() == 1104)
			     showEditDialog((ScheduleItem)  eventList.get(eventCount));
			   else
				 showDayDialog((ScheduleItem)  eventList.get(eventCount));		
	        }
		  }catch (Exception e){
		     e.printStackTrace();
	      }
		}
   } 
}
