/*
 * Drives a home-screen memo widget that shows one of five memo slots from either a work set or a
 * personal set. Memo-button and toggle taps come back to onReceive as broadcasts, which set
 * pendingSlot or flip the stored disp_gbn flag and then call onUpdate. onUpdate builds a fresh
 * RemoteViews with the click intents, calls updateWidgetView for each widget id, and schedules a
 * midnight broadcast that re-enters through the same update path. updateWidgetView reads the memo
 * texts and display settings, colours the buttons, can post an ongoing memo notification, and
 * hands the selected memo to WidgetService for the list. The selected slot is shared with the memo
 * screen through the Lmnum2 preference.
 */
package com.welvotec.scheduler;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.model.MonthScheduleBuilder;
import app.model.ScheduleStore;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;

public class Widget07 extends AppWidgetProvider {
	
	
	/**
	 * Static so that the alarm handles outlive the receiver instance that scheduled them;
	 * cancelRefreshAlarm rebuilds them when they are null.
	 */
	private static AlarmManager alarmManager;      
	private static PendingIntent refreshIntent;

	/**
	 * Each memo button sends its own action, and onReceive matches on these strings to choose the
	 * slot; because the actions differ, each button gets a separate PendingIntent.
	 */
	private static String actionMemo1 = "com.welvotec.scheduler.Pending_WidMemo_Memo1";
	private static String actionMemo2 = "com.welvotec.scheduler.Pending_WidMemo_Memo2";
	private static String actionMemo3 = "com.welvotec.scheduler.Pending_WidMemo_Memo3";
	private static String actionMemo4 = "com.welvotec.scheduler.Pending_WidMemo_Memo4";
	private static String actionMemo5 = "com.welvotec.scheduler.Pending_WidMemo_Memo5";
	// toggles between the work and personal memo sets
	private static String actionMemo6 = "com.welvotec.scheduler.Pending_WidMemo_Memo6";


	/**
	 * Set by onUpdate and onDisabled before any use; cancelRefreshAlarm and the exact-alarm
	 * permission check read it.
	 */
	private Context context;

	private ScheduleStore memoStore;
	private String[] todoKeys = new String[5];
	private String[] todoTexts = new String[5];

	/**
	 * Set in onReceive and read by updateWidgetView later in the same broadcast; a plain update
	 * leaves it at 0.
	 */
	private int pendingSlot;  // 0 = use the stored slot, 1..5 = memo button just pressed
	
	private String selectedMemo = "";
	/**
	 * Created by onUpdate, and it must exist before updateWidgetView runs, because every call
	 * writes into this one object.
	 */
	RemoteViews remoteViews = null;
	
	/**
	 * The action of the broadcast being handled; updateWidgetView checks it to highlight the
	 * toggle.
	 */
	private String lastAction = "";
	/**
	 * Assigned only when transparency is 75 or less, and passed to the list service as bgTrans.
	 */
	private String bgColorHex;
	private static String slotLabel;
	/**
	 * Both are rewritten from Lmnum2 each time the notification is built.
	 */
	private static int lastSlot;

	/**
	 * The same file is also read by its literal name in the notification code.
	 */
	private String prefsName = "LastValFile";
	/**
	 * The slot on screen, 0..4, matching the Lmnum2 value.
	 */
	private int currentSlot = 0;
	
	private int normalColor = 0;
	private int cyanColor = 0;
	private int selectedColor = 0;
	private String pendingTitle = "";

	
    /**
     * Builds the broadcast that a memo button sends back to this provider. The request code and
     * the viewId extra both come from the id argument, which onUpdate fills with the button's view
     * id. FLAG_IMMUTABLE keeps the sender from changing the intent.
     */
    private PendingIntent createMemo1Intent(Context context, int appWidgetId) {
        Intent intent = new Intent(context, Widget07.class);
        intent.setAction(actionMemo1);
        intent.putExtra("viewId", appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createMemo2Intent(Context context, int appWidgetId) {
        Intent intent = new Intent(context, Widget07.class);
        intent.setAction(actionMemo2);
        intent.putExtra("viewId", appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createMemo3Intent(Context context, int appWidgetId) {
        Intent intent = new Intent(context, Widget07.class);
        intent.setAction(actionMemo3);
        intent.putExtra("viewId", appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createMemo4Intent(Context context, int appWidgetId) {
        Intent intent = new Intent(context, Widget07.class);
        intent.setAction(actionMemo4);
        intent.putExtra("viewId", appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Fifth slot; onReceive turns its action into pendingSlot 5, which is currentSlot 4.
     */
    private PendingIntent createMemo5Intent(Context context, int appWidgetId) {
        Intent intent = new Intent(context, Widget07.class);
        intent.setAction(actionMemo5);
        intent.putExtra("viewId", appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same shape as the memo-button builders, but onReceive flips disp_gbn for this action instead
     * of choosing a slot.
     */
    private PendingIntent createMemo6Intent(Context context, int appWidgetId) {
        Intent intent = new Intent(context, Widget07.class);
        intent.setAction(actionMemo6);
        intent.putExtra("viewId", appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
    }


	    /**
	     * When either static is still null, e.g. in a new process, they are rebuilt from the
	     * stored context; without a stored context it does nothing.
	     */
	    public void cancelRefreshAlarm() {

	        if (alarmManager == null || refreshIntent == null) {
	            if (this.context == null) return;
	            alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
	            Intent refresh = new Intent(this.context, Widget07.class);
	            refresh.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	            // Repeats the action, target, request code 0 and flag used when scheduling in
	            // onUpdate, so this PendingIntent compares equal to the scheduled one and the
	            // cancel below matches it.
	            refreshIntent = PendingIntent.getBroadcast(this.context, 0, refresh, PendingIntent.FLAG_IMMUTABLE);
	        }

	        try {
	            // cancel() voids the PendingIntent token, and alarmManager.cancel removes any
	            // alarm set with a matching intent; errors from either are printed and swallowed,
	            // so disabling or rescheduling still goes on.
	            refreshIntent.cancel();
	            alarmManager.cancel(refreshIntent);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	    }

	    /**
	     * Fills the shared remoteViews for one widget id and pushes it. pendingSlot and lastAction
	     * must already hold this broadcast's values. Everything after the highlight runs in one
	     * try block, so a failure is printed and the final updateAppWidget for this id is skipped.
	     */
	    public void updateWidgetView(Context context, AppWidgetManager widgetManager, int appWidgetId) {
			
    		memoStore = new ScheduleStore(context);
    		
    		// briefly highlight the work/personal toggle after it was pressed
    		if(lastAction.equals(actionMemo6)) {
	    		
				remoteViews.setInt(R.id.widmemo_layout_bothsch, "setBackgroundResource", R.drawable.button_widtouch_circle);
				// Broadcast receivers run on the main thread, so this runnable cannot start until
				// this method has finished and pushed the views below.
				new Handler(Looper.getMainLooper()).postDelayed(new ClearWidgetBackgroundRunnable(this, widgetManager, appWidgetId), 400);
		     
	    		
    		}
	    	
            try {   
            
						// 1 = work memos, otherwise personal memos
						int dispGbn = context
										.getSharedPreferences("widget7", Context.MODE_PRIVATE)
										.getInt("disp_gbn", 0);
						// Any disp_gbn value other than 1 gets the second label and, below, the
						// personal keys.
						remoteViews.setTextViewText(R.id.widmemo_text_bothsch, dispGbn == 1 ? "\uc5c5\ubb34" : "\uac1c\uc778");
						
						if (dispGbn == 1) {
						    // The two sets use parallel keys, so index i names slot i in either
						    // set.
						    todoKeys[0] = "Zmytodo";
						    todoKeys[1] = "Zmytodo2";
						    todoKeys[2] = "Zmytodo3";
						    todoKeys[3] = "Zmytodo4";
						    todoKeys[4] = "Zmytodo5";
						} else {
						    todoKeys[0] = "mytodo";
						    todoKeys[1] = "mytodo2";
						    todoKeys[2] = "mytodo3";
						    todoKeys[3] = "mytodo4";
						    todoKeys[4] = "mytodo5";
						}

			
			            for (int i = 0; i < todoKeys.length; i++) {
			                todoTexts[i] = memoStore.getString(todoKeys[i]);
			            }
			
			            for (int i = 0; i < todoTexts.length; i++) {
			                // Any null from the store becomes "", so the length() calls below
			                // always get a string.
			                if (todoTexts[i] == null) todoTexts[i] = "";
			            }
			
          
	                	SharedPreferences prefs2= context.getSharedPreferences("FontSize",Context.MODE_PRIVATE);
	    	           	int setFsize = 2;
	    	           	// Base size 2 plus the stored font10 offset; for example, a stored 3 gives
	    	           	// 5, and no stored value gives 2.
	    	           	setFsize = setFsize + prefs2.getInt("font10", 0);
	    	          	
	    	           
						if (pendingSlot == 0) {
							currentSlot = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("Lmnum2", 0);
							// Stored values up to 4 are used as they are; anything above 4 falls
							// back to slot 0.
							if (currentSlot > 4) currentSlot = 0;
						} else {
							// a memo button was pressed: show that slot and remember it
							currentSlot = pendingSlot - 1;
							// Button 3, for example, sends pendingSlot 3, which gives currentSlot
							// 2. commit writes synchronously, so the notification code below,
							// which reads Lmnum2 again, sees the new slot.
							context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt("Lmnum2", currentSlot).commit();
						}

						
						// persistent memo notification, when enabled in the settings
						int setdnoti = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("dnoti", 0);
						// The notification is posted only when dnoti is 1; any other value leaves
						// the existing notification alone.
						if(setdnoti == 1) {
						
							NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
		
							Notification builder = null;
		
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26 and up
								notificationManager.deleteNotificationChannel("achannel");
								
								// Reads the slot back from preferences instead of using
								// currentSlot; after the commit above, both hold the same value.
								lastSlot = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("Lmnum2", 0);
								if(lastSlot > 4) lastSlot = 0;
								slotLabel = MonthScheduleBuilder.loadTodoText(lastSlot);
							
								CharSequence channelName  = "\uba54\ubaa8\uc7a5 \ubcf4\uae30";
								String id = "achannel";
								// Low importance, no sound and no vibration keep the reposting on
								// every widget update silent.
								int importance = NotificationManager.IMPORTANCE_LOW; //Set the importance level
						        NotificationChannel notificationChannel = new NotificationChannel(id, channelName, importance);
								notificationChannel.setShowBadge(false);
		
								// Disable the vibration
								notificationChannel.enableVibration(false);
								notificationChannel.setSound(null, null);
								notificationManager.createNotificationChannel(notificationChannel);
		
								Intent intent = new Intent(context, AlarmNoti.class);
								PendingIntent pendingIntent;
								// From API 31 a PendingIntent must state whether it is mutable, so
								// FLAG_IMMUTABLE is added there; older versions use
								// FLAG_UPDATE_CURRENT alone.
								if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
								    pendingIntent = PendingIntent.getActivity(
								        context, 0, intent,
								        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
								    );
								} else {
								    pendingIntent = PendingIntent.getActivity(
								        context, 0, intent,
								        PendingIntent.FLAG_UPDATE_CURRENT
								    );
								}
		
								// An ongoing notification that is not auto-cancelled stays posted
								// after a tap, and the tap opens AlarmNoti.
								NotificationCompat.Builder builder2 = new NotificationCompat.Builder(context, id)
										.setContentTitle("\uba54\ubaa8\uc7a5").setContentText(slotLabel).setSmallIcon(R.drawable.noti_secondary).setOnlyAlertOnce(false)
										.setAutoCancel(false).setOngoing(true).setContentIntent(pendingIntent);

								// The expanded view shows the whole memo through bigText; the
								// collapsed view shows the content text.
								NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(builder2);

							    style.setBigContentTitle("\uba54\ubaa8\uc7a5");
							    style.bigText(slotLabel);

							    builder2.setStyle(style);
								builder = builder2.build();
							} else {
								// Before API 26 there are no channels, so NotificationCompat
								// ignores the channel id given below, and the old notification is
								// cancelled directly.
								notificationManager.cancel(6373);
								
								lastSlot = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("Lmnum2", 0);
								if(lastSlot > 4) lastSlot = 0;
								slotLabel = MonthScheduleBuilder.loadTodoText(lastSlot);
								
								Intent intent = new Intent(context, AlarmNoti.class);
								PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
								NotificationCompat.Builder builder2 = new NotificationCompat.Builder(context, "my_channel_id_01").setContentTitle("\uba54\ubaa8\uc7a5")
										.setContentText(slotLabel).setSmallIcon(R.drawable.noti_secondary)
										.setOnlyAlertOnce(false).setAutoCancel(false).setOngoing(true).setContentIntent(pendingIntent);
								builder = builder2.build();
					        }
		
							// Both paths post under id 6373, so each update replaces the earlier
							// memo notification instead of adding another.
							notificationManager.notify(6373, builder);
						}
	           	
		           	int setfcolor = context.getSharedPreferences("widget7",Context.MODE_PRIVATE).getInt("fontcolor", 0);
		           	int settrans = context.getSharedPreferences("FontSize",Context.MODE_PRIVATE).getInt("Trans4", 0);
		           	// Turns a 0..100 percentage into a two-digit alpha: for example, 50 gives
		           	// 50*255/100 = 127, which is "7F", and 5 gives 12, which is "C", padded below
		           	// to "0C".
		           	String trans4 = Integer.toHexString(settrans * 255 / 100).toUpperCase();
		           	if(trans4.length()==1) trans4 = "0" + trans4;
		           	// high transparency settings use the opaque white look
		           	if(settrans > 75) {
		           		// This branch colours only the root and the header, and bgColorHex is not
		           		// assigned here.
		           		remoteViews.setInt(R.id.mainmemo_layout_root, "setBackgroundColor", Color.rgb(255,255,255));
		
			            if(dispGbn == 1) {
			    			// The header colour shows which set is on display: one colour for
			    			// disp_gbn 1 and another for every other value.
			    			remoteViews.setInt(R.id.layout_widmemo_upper, "setBackgroundColor", Color.rgb(200,154,26));
			    		} else {
	            			remoteViews.setInt(R.id.layout_widmemo_upper, "setBackgroundColor", Color.rgb(137,164,40));
	            		}
		           		remoteViews.setInt(R.id.widmemo_text_home1, "setBackgroundResource", R.drawable.setting_white);
		           		remoteViews.setInt(R.id.widmemo_text_home2, "setBackgroundResource", R.drawable.home_white);
		           	} else {
			        	// For example, "#7F000000" is black with alpha 7F; the same colour goes on
			        	// the root, the header and the body.
			        	bgColorHex = "#" + trans4 + "000000";
			            remoteViews.setInt(R.id.mainmemo_layout_root, "setBackgroundColor", Color.parseColor(bgColorHex));
			
			            remoteViews.setInt(R.id.layout_widmemo_upper, "setBackgroundColor", Color.parseColor(bgColorHex));
			            remoteViews.setInt(R.id.layout_widmemo_body, "setBackgroundColor", Color.parseColor(bgColorHex));
			            
			            if(dispGbn == 1) {
			           		remoteViews.setInt(R.id.widmemo_text_home1, "setBackgroundResource", R.drawable.setting_worksch);
			           		remoteViews.setInt(R.id.widmemo_text_home2, "setBackgroundResource", R.drawable.home_worksch);
			           		
			            } else {
	            			remoteViews.setInt(R.id.widmemo_text_home1, "setBackgroundResource", R.drawable.setting_white);
	                		remoteViews.setInt(R.id.widmemo_text_home2, "setBackgroundResource", R.drawable.home_white);
	                	}
		           	}

					// memo buttons: filled slots, empty slots and the selected slot
					this.normalColor     = ContextCompat.getColor(context, R.color.noti_in);
					// Read again on every call from the app's colour resources.
					this.cyanColor    	  = ContextCompat.getColor(context, R.color.cyan);
					this.selectedColor   = ContextCompat.getColor(context, R.color.noti_sel);
		            
					// A memo of at least one character is coloured as filled.
					if(todoTexts[0].length() > 0) {
							remoteViews.setTextColor(R.id.button_wid_memo1, this.normalColor);
					} else {
							remoteViews.setTextColor(R.id.button_wid_memo1, this.cyanColor);
					}
					if(todoTexts[1].length() > 0) {
							remoteViews.setTextColor(R.id.button_wid_memo2, this.normalColor);
					} else {
							remoteViews.setTextColor(R.id.button_wid_memo2, this.cyanColor);
					}
					if(todoTexts[2].length() > 0) {
						remoteViews.setTextColor(R.id.button_wid_memo3, this.normalColor);
					} else {
						remoteViews.setTextColor(R.id.button_wid_memo3, this.cyanColor);
					}
					if(todoTexts[3].length() > 0) {
						remoteViews.setTextColor(R.id.button_wid_memo4, this.normalColor);
					} else {
						remoteViews.setTextColor(R.id.button_wid_memo4, this.cyanColor);
					}
					if(todoTexts[4].length() > 0) {
						remoteViews.setTextColor(R.id.button_wid_memo5, this.normalColor);
					} else {
						remoteViews.setTextColor(R.id.button_wid_memo5, this.cyanColor);
					}
					
					// Runs after the filled/empty colouring, so the selected button's colour
					// overrides it. The else branch covers slot 0 and any out-of-range value, so
					// selectedMemo is always one of the five texts.
					if(currentSlot == 1) {
						selectedMemo = todoTexts[1];
						remoteViews.setTextColor(R.id.button_wid_memo2, this.selectedColor);
					}
					else if(currentSlot == 2) {
						selectedMemo = todoTexts[2];
						remoteViews.setTextColor(R.id.button_wid_memo3, this.selectedColor);
					}
					else if(currentSlot == 3) {
						selectedMemo = todoTexts[3];
						remoteViews.setTextColor(R.id.button_wid_memo4, this.selectedColor);
					}
					else if(currentSlot == 4) {
						selectedMemo = todoTexts[4];
						remoteViews.setTextColor(R.id.button_wid_memo5, this.selectedColor);
					}
					else {
						selectedMemo = todoTexts[0];
		            	remoteViews.setTextColor(R.id.button_wid_memo1, this.selectedColor);
					}
	            
		            // WidgetService builds the list factory from this intent, so these extras are
		            // how the memo text and the display settings reach the list.
		            Intent intent = new Intent(context, WidgetService.class);
		            // Put App Widget Id as an extra in the Intent
		            intent.putExtra("appWidgetIds", appWidgetId);
		            intent.putExtra("seledMemo", selectedMemo);
		            intent.putExtra("setFsize", setFsize);
		            intent.putExtra("setFcolor", setfcolor);
		            intent.putExtra("setTrans", settrans);
		            intent.putExtra("bgTrans", bgColorHex);
		
		            // Intent equality ignores extras, so encoding the whole intent into its data
		            // makes the adapter intent differ whenever its extras differ.
		            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

		            remoteViews.setRemoteAdapter(R.id.listViewWidget, intent);
		            // The list shows the text_wid_memo view while it has no items.
		            remoteViews.setEmptyView(R.id.listViewWidget, R.id.text_wid_memo);
		
		            // list item clicks open the memo screen
		            Intent clickIntent = new Intent(context, Widget07.class);
		            // List items add their fill-in intents to this template, and onReceive answers
		            // the SyncClickMemo action by opening AlarmNoti.
		            clickIntent.setAction("SyncClickMemo");
		            clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		
		            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

					PendingIntent pendingIntent;
					// 31 is Android 12, from which a PendingIntent must declare its mutability.
					if (Build.VERSION.SDK_INT >= 31) {
					pendingIntent = PendingIntent.getBroadcast(
				        context,
				        0,
				        clickIntent,
				        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
				    );
					} else {

					pendingIntent = PendingIntent.getBroadcast(
				        context,
				        0,
				        clickIntent,
				        PendingIntent.FLAG_UPDATE_CURRENT
				    );
					}

		            remoteViews.setPendingIntentTemplate(R.id.listViewWidget, pendingIntent);
		            // Pushes this id's views, including the adapter and the template, after
		            // onUpdate has already pushed the click wiring.
		            widgetManager.updateAppWidget(appWidgetId, remoteViews);
            
        
	            
            } catch(Exception e) {
            	e.printStackTrace();
            }
            
            
            
	    }



	

    @Override
    public void onDisabled(Context context) {
    	
    	
    	// Called when the last instance of this widget is removed: it clears onoff, then stores
    	// the context, which cancelRefreshAlarm needs to rebuild the alarm handles when its
    	// statics are null.
    	SharedPreferences.Editor work = context.getSharedPreferences("widget7", Context.MODE_PRIVATE).edit();
		work.putInt("onoff", 0);
		work.commit();
		
     	this.context = context;
     	cancelRefreshAlarm();

        super.onDisabled(context);

    }

    @Override
    public void onEnabled(Context context) {
    	
    	// Called when the first instance is added; it sets onoff back to 1 and shows the same long
    	// toast twice.
    	SharedPreferences.Editor work = context.getSharedPreferences("widget7", Context.MODE_PRIVATE).edit();
		work.putInt("onoff", 1);
		work.commit();
		Toast.makeText(context, "\uc704\uc82f \ube44\uc815\uc0c1\uc2dc, \uc571 \uc0c1\ub2e8\n\ubb38\uc81c\ud574\uacb0\uc744 \ucc38\uc870\ud558\uc138\uc694 !", Toast.LENGTH_LONG).show();
		Toast.makeText(context, "\uc704\uc82f \ube44\uc815\uc0c1\uc2dc, \uc571 \uc0c1\ub2e8\n\ubb38\uc81c\ud574\uacb0\uc744 \ucc38\uc870\ud558\uc138\uc694 !", Toast.LENGTH_LONG).show();
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class sends standard widget broadcasts to onUpdate, onEnabled and onDisabled,
        // but it calls onUpdate only when the intent carries widget ids; the midnight alarm's
        // intent carries none, so the branch below is what redraws it.
        super.onReceive(context, intent);

        String action = intent.getAction();
        // Kept so that updateWidgetView can tell a toggle press from other updates.
        lastAction = action;

        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName thisWidget = new ComponentName(context, Widget07.class);
            int[] appWidgetIds = widgetManager.getAppWidgetIds(thisWidget);
            // onUpdate looks the ids up again itself, so this array only satisfies the signature.
            onUpdate(context, widgetManager, appWidgetIds);
        }
        else if ("SyncClickMemo".equals(action)) {

    		// Set on ScheduleMain before AlarmNoti is opened from a list item.
    		ScheduleMain.eventCountO = 1;
    		
            Intent it = new Intent(); 
            it.addCategory(Intent.CATEGORY_BROWSABLE); 
            ComponentName comp; 
            comp = new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.AlarmNoti"); 
            it.setComponent(comp); 
    		
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE); 
            try { 
              // send() starts AlarmNoti; a cancelled intent or any other error is printed and the
              // click does nothing more.
              pendingIntent.send(); 
            } catch (PendingIntent.CanceledException e) { 
            	e.printStackTrace();
            } catch (Exception e) { 
            	e.printStackTrace();
            }        
    		

        }
        	
        	// A chain separate from the one above. Each memo action stores its slot number 1..5 in
        	// pendingSlot and then redraws all instances, so updateWidgetView selects and saves
        	// that slot.
        	if (actionMemo1.equals(intent.getAction())) {

 		   		pendingSlot = 1;
         	
		        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		        ComponentName thisWidget = new ComponentName(context, Widget07.class);
		        int[] appWidgetIds = widgetManager.getAppWidgetIds(thisWidget);
		        onUpdate(context, widgetManager, appWidgetIds);
       
        	} else if (actionMemo2.equals(intent.getAction())) {
        		pendingSlot = 2;
        	
		        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		        ComponentName thisWidget = new ComponentName(context, Widget07.class);
		        int[] appWidgetIds = widgetManager.getAppWidgetIds(thisWidget);
		        onUpdate(context, widgetManager, appWidgetIds);
       
        	} else if (actionMemo3.equals(intent.getAction())) {
        		pendingSlot = 3;
        	
		        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		        ComponentName thisWidget = new ComponentName(context, Widget07.class);
		        int[] appWidgetIds = widgetManager.getAppWidgetIds(thisWidget);
		        onUpdate(context, widgetManager, appWidgetIds);
       
        	} else if (actionMemo4.equals(intent.getAction())) {
        		pendingSlot = 4;
        	
		        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		        ComponentName thisWidget = new ComponentName(context, Widget07.class);
		        int[] appWidgetIds = widgetManager.getAppWidgetIds(thisWidget);
		        onUpdate(context, widgetManager, appWidgetIds);
       
        	} else if (actionMemo5.equals(intent.getAction())) {
        		pendingSlot = 5;
        	
		        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		        ComponentName thisWidget = new ComponentName(context, Widget07.class);
		        int[] appWidgetIds = widgetManager.getAppWidgetIds(thisWidget);
		        onUpdate(context, widgetManager, appWidgetIds);
       
        	} else if (actionMemo6.equals(intent.getAction())) {
				int dispGbn = context
						.getSharedPreferences("widget7", Context.MODE_PRIVATE)
						.getInt("disp_gbn", 0);
				SharedPreferences.Editor editor = context.getSharedPreferences("widget7", Context.MODE_PRIVATE).edit();

				// Flips the flag: 1 becomes 0, and any other value becomes 1. The commit runs
				// before onUpdate, so the redraw reads the new set.
				if (dispGbn == 1) {
					editor.putInt("disp_gbn", 0).commit();
				} else {
					editor.putInt("disp_gbn", 1).commit();
				}
        	
		        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		        ComponentName thisWidget = new ComponentName(context, Widget07.class);
		        int[] appWidgetIds = widgetManager.getAppWidgetIds(thisWidget);
		        onUpdate(context, widgetManager, appWidgetIds);
       
        	}

    }

    /**
     * Runs both for system updates and for this provider's own broadcasts. It must create
     * remoteViews before calling updateWidgetView, and it reschedules the midnight refresh each
     * time it runs.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    	
        this.context = context;
        
	    // the ids are always looked up again rather than taken from the caller
	    ComponentName thisAppWidgetComponentName = new ComponentName(context, getClass());
	    int[] appWidgetIds2 = appWidgetManager.getAppWidgetIds(thisAppWidgetComponentName);
	    
        // The base class gets the ids looked up above, not the ones passed in.
        super.onUpdate(context, appWidgetManager, appWidgetIds2);
    			remoteViews =  new RemoteViews(context.getPackageName(), R.layout.main_memo);
            
            Intent main = new Intent();
            main.addCategory(Intent.CATEGORY_BROWSABLE);
            ComponentName comp;
            comp = new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain");
            main.setComponent(comp);
            // All three activity intents use request code 0. main and setWtop target the same
            // activity, but setWtop carries data, so they still get separate PendingIntents
            // instead of one replacing the other.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, main, PendingIntent.FLAG_IMMUTABLE);
    		
            Intent setW = new Intent();
            setW.setData(Uri.parse("4"));
            setW.addCategory(Intent.CATEGORY_BROWSABLE);
            comp = new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.WidSetting");
            setW.setComponent(comp);
            
            PendingIntent pendingIntentW = PendingIntent.getActivity(context, 0, setW, PendingIntent.FLAG_IMMUTABLE);
    		 
            Intent setWtop = new Intent();
            setWtop.setData(Uri.parse("15"));
            setWtop.addCategory(Intent.CATEGORY_BROWSABLE);
            comp = new ComponentName("com.welvotec.scheduler", "com.welvotec.scheduler.ScheduleMain");
            setWtop.setComponent(comp);
     		
            PendingIntent pendingIntentWtop = PendingIntent.getActivity(context, 0, setWtop, PendingIntent.FLAG_IMMUTABLE);
     
            ComponentName thisWidget = new ComponentName(context, Widget07.class);
            
            remoteViews.setOnClickPendingIntent(R.id.widmemo_layout_home1, pendingIntentW);
            remoteViews.setOnClickPendingIntent(R.id.widmemo_layout_home2, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.widmemo_layout_month, pendingIntentWtop);
            
            
            
	    	// memo slot buttons and the work/personal toggle
		    remoteViews.setOnClickPendingIntent(R.id.button_wid_memo1, createMemo1Intent(context, R.id.button_wid_memo1));
			remoteViews.setOnClickPendingIntent(R.id.button_wid_memo2, createMemo2Intent(context, R.id.button_wid_memo2));
			remoteViews.setOnClickPendingIntent(R.id.button_wid_memo3, createMemo3Intent(context, R.id.button_wid_memo3));
			remoteViews.setOnClickPendingIntent(R.id.button_wid_memo4, createMemo4Intent(context, R.id.button_wid_memo4));
			remoteViews.setOnClickPendingIntent(R.id.button_wid_memo5, createMemo5Intent(context, R.id.button_wid_memo5));
			remoteViews.setOnClickPendingIntent(R.id.widmemo_layout_bothsch, createMemo6Intent(context, R.id.widmemo_layout_bothsch));

   
		    // Pushes the click wiring to every instance of this provider at once, before the
		    // per-id pass adds the list.
		    appWidgetManager.updateAppWidget(thisWidget, remoteViews);

            

    	    // Each call rewrites the same remoteViews object for the next id.
    	    for (int appWidgetId : appWidgetIds2) {
                updateWidgetView(context,appWidgetManager, appWidgetId);
    	    }
            
            // refresh the widget again at midnight
    	    cancelRefreshAlarm();
            
            // Calendar is lenient, so hour 24 rolls over to 00:00:00 of the next day; milliseconds
            // keep the current value.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 24);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            
            Intent refresh = new Intent(context, Widget07.class);
            refresh.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE); 
            // Request code 0 with no extras, so the same PendingIntent identity is reused on each
            // schedule. cancelRefreshAlarm uses this static copy, or rebuilds it when it is lost.
            refreshIntent = PendingIntent.getBroadcast(context, 0, refresh,PendingIntent.FLAG_IMMUTABLE);

            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			 // From Android 12 (S), exact alarms need the user's permission. The settings screen
			 // is opened when it is missing, and an inexact alarm is set instead.
			 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// Uses this.context, which was set at the start of this method. FLAG_ACTIVITY_NEW_TASK
			// is needed because the settings screen is started from a context that is not an
			// activity.
			AlarmManager am = ContextCompat.getSystemService(this.context, AlarmManager.class);
			if(am != null) {
				if(!am.canScheduleExactAlarms()){
					// ask the user to allow exact alarms
					Intent i = new Intent();
					i.setAction(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					this.context.startActivity(i);
				}
			}
			 }

            // RTC alarms do not wake the device, and the AllowWhileIdle variants can still fire in
            // Doze; without the exact-alarm permission, the inexact call may fire somewhat after
            // midnight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, calendar.getTimeInMillis(), refreshIntent);
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, calendar.getTimeInMillis(), refreshIntent);
            }
        
            } else {

            // Before API 23 there is no Doze, so a plain exact alarm is enough.
            alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), refreshIntent);
            }

        
    }
    
}
