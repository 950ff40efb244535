/*
 * Binds each ScheduleItem to a row_day view showing its solar and lunar date, weekday, holiday,
 * birthdays, weekly events, anniversaries and a memo split into lines. The constructor loads the
 * font size, a color palette and a user color string once. getView reads row-height values from
 * preferences on each call and fills the row through toLunar, weekdayName, holidayName, memoText
 * and the add* helpers. Per-row values such as colorPos, rk, rt, dayFlag and replaceQuery live in
 * fields; each is set earlier in a getView call and read later in the same call. Memo lines can
 * take a palette background and strikethrough from a fixed-width record in the color string.
 */
package app.adapter;

import app.model.ScheduleStore;


import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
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

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

import java.util.ArrayList;
import java.util.Calendar;

public class DayAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * Raw list of ScheduleItem; the month of its first element decides which rows show only a day
	 * number and which show month/day.
	 */
	private final ArrayList items;
    
	/**
	 * Whole user color string; the constructor turns a missing value into "" so the indexOf in
	 * getView never sees null.
	 */
	private String  tempData  ="";  
	private String  refS ="";
	/**
	 * Position of the current row's year-month key in tempData, or -1 when the key is absent or
	 * its record is too short; it gates every memo color lookup.
	 */
	private int colorPos = 0;
    /**
     * rk holds the 534-character record found for the row; rt holds its 31 day flags, one
     * character per day of the month.
     */
    private String rk = "";
    private String rt = "";
    /**
     * Flag character for the row's day; only "1" enables memo styling.
     */
    private String dayFlag = "";
    /**
     * Text size for added lines, from preference "font3", 0 when unset.
     */
    private int creText = 0 ;
    /**
     * When non-null, addHolidays shows this text on every weekly event line instead of each
     * event's own title.
     */
    private String replaceQuery = null ;
    private int mode;
    private int cellHeight;
    /**
     * textSizeD truncated to int; getView adds it to the stored DatePos and compares the sum with
     * BtnPos.
     */
    private int day_w;


	private Context context;
	private Calendar today;
	private Calendar calendar;
	private ScheduleStore prefTemp;
	
	/**
	 * Replaced by the caller's array in the constructor and indexed by day of month; a value of 1
	 * gives that date a green background.
	 */
	private int[] temp3 = new int[32];
	/**
	 * Palette from loadColors, indexed by the single-digit color numbers read from the color
	 * record.
	 */
	private int[] temp2 = new int[10];
	
	private ChineseCalendar lunar;
	private int year;
	private int month;
    
    
  // 생성자
  public DayAdapter ( Context context, ArrayList items, int mode, int[] temp ) {
		this.items = items;

    this.context = context;
    inflater = (LayoutInflater) context.getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
		
    // Row height shrinks as screenDensity grows. The int cast applies before dividing, so textSizeD
    // 300 gives 80, 100 or 112.
    if(ScheduleMain.screenDensity > 3.0) {
    	cellHeight = (int) ScheduleMain.textSizeD / 3 - 20;
    } else if(ScheduleMain.screenDensity == 3.0) {
    	cellHeight = (int) ScheduleMain.textSizeD / 3;
    } else if(ScheduleMain.screenDensity < 3.0) {
    	cellHeight = (int) ScheduleMain.textSizeD / 3 + 12;
    }

	day_w= (int)ScheduleMain.textSizeD;

		
    // Captured once, so the today highlight compares against the date at construction, not at
    // binding time.
    today = Calendar.getInstance();
    calendar = Calendar.getInstance();
    lunar = new ChineseCalendar();
    this.mode = mode;


		// Keeps a reference, not a copy, so later changes the caller makes to the array show on
		// the next bind.
		this.temp3 = temp;
		
    SharedPreferences pref = this.context.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
		creText = pref.getInt("font3", 0);
			
		
    prefTemp = new ScheduleStore ( this.context );
    temp2 = prefTemp.loadColors();
	
  	
    // 사용자의 색상파일 가져오기
    if(ScheduleMain.altDaySetMode == 1) {
      tempData = prefTemp.getString("Zfontcolor");
    } else {
      tempData  = prefTemp.getString("fontcolor");
    }
    if(tempData ==null) { tempData = ""; }
		
  }
	
  // 평/음력계산
  public LunarDate toLunar ( int year, int month, int day ) {
    // Returns "M/D" and a leap flag for a solar year, zero-based month and day, reusing the shared
    // calendar and lunar objects; getView calls it once per row.
    LunarDate date = new LunarDate();

    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);

		   
    lunar.setTimeInMillis(calendar.getTimeInMillis());
    // ChineseCalendar YEAR is the year within the 60-year cycle, so the checks below match every
    // cycle that has that cycle year.
    int year2 = lunar.get(Calendar.YEAR);
    int month2 = lunar.get(Calendar.MONTH) + 1;
    int day2 = lunar.get(Calendar.DAY_OF_MONTH);
    int intercalation = lunar.get(ChineseCalendar.IS_LEAP_MONTH);
    
    // Fixed corrections keyed on cycle year and lunar month. For cycle year 34, a non-leap sixth
    // month is shown as the fifth. In each listed case below, the day moves back by one, and day 1
    // rolls to day 30 of the previous month. Example: cycle year 35, month 10, day 1 becomes 9/30,
    // while day 5 becomes 10/4. The cycle year itself is never changed, even when month 1 rolls
    // back to 12.
    if(year2 == 34 && month2 == 6 && intercalation == 0) {
    	month2 = 5;
    } 
    if(year2 == 35 && month2 == 10) {
    	if( day2 > 1 ) {
    		day2--;
    	} else {
    		month2 = 9 ; day2 = 30 ;
    	}
    }

    if(year2 == 36 && month2 == 11) {
    	if( day2 > 1 ) {
    		day2--;
    	} else {
    		month2 = 10 ; day2 = 30 ;
    	}
    }

    if(year2 == 37 && month2 == 2) {
    	if( day2 > 1 ) {
    		day2--;
    	} else {
    		month2 = 1 ; day2 = 30 ;
    	}
    }
    
    if(year2 == 40 && month2 == 4) {
    	if( day2 > 1 ) {
    		day2--;
    	} else {
    		month2 = 3 ; day2 = 30 ;
    	}
    }

    if(year2 == 43 && month2 == 9) {
    	if( day2 > 1 ) {
    		day2--;
    	} else {
    		month2 = 8 ; day2 = 30 ;
    	}
    }

    if(year2 == 45 && month2 == 1) {
    	if( day2 > 1 ) {
    		day2--;
    	} else {
    		month2 = 12 ; day2 = 30 ;
    	}
    }
    
    if(year2 == 46 && month2 == 6) {
    	if( day2 > 1 ) {
    		day2--;
    	} else {
    		month2 = 5 ; day2 = 30 ;
    	}
    }
    
    if(year2 == 47 && month2 == 1) {
    	if( day2 > 1 ) {
    		day2--;
    	} else {
    		month2 = 12 ; day2 = 30 ;
    	}
    }    
		    
    if(year2 == 48 && month2 == 2) {
    	if( day2 > 1 ) {
    		day2--;
    	} else {
    		month2 = 1 ; day2 = 30 ;
    	}
    }    
		    
    
    if(year2 == 51 && month2 == 12) {
    	if( day2 > 1 ) {
    		day2--;
    	} else {
    		month2 = 11 ; day2 = 30 ;
    	}
    }    

	if(year2 == 53 && month2 == 11) {
    	if( day2 > 1 ) {
    		day2--;
    	} else {
    		month2 = 10 ; day2 = 30 ;
    	}
    }      
	    
		    
    
    
    try {
	    // Stored as "M/D" with a 1-based month, e.g. "5/14". Any non-zero IS_LEAP_MONTH marks a
	    // leap month.
	    date.setDate(String.valueOf(month2) +"/" + String.valueOf(day2));
		    
	    if( intercalation == 0) {
	    	date.setLeap(false);
	    } else {
	    	date.setLeap(true);
	    }
			
    } catch (NullPointerException e) {
    	e.printStackTrace();
    } catch (Exception e){
    	e.printStackTrace();
    }	

    return date;
  }

  // 요일 계산
  public String weekdayName ( int weekday ) {
    // Maps Calendar.DAY_OF_WEEK values 1 (Sunday) to 7 (Saturday) to one-character names; any
    // other value returns null, and getView then blanks the header texts.
    String temp = null;
    switch (weekday) {
      case 1: { temp = "일"; break; }
      case 2: { temp = "월"; break; }
      case 3: { temp = "화"; break; }
      case 4: { temp = "수"; break; }
      case 5: { temp = "목"; break; }
      case 6: { temp = "금"; break; }
      case 7: { temp = "토"; break; }
    }

    return temp;
	}

  // 휴일 계산
  public String holidayName ( ScheduleItem data ) {
    // The checks run in order and each match overwrites the last, so an extra holiday wins over a
    // lunar one and a lunar one over a solar one; the result is null when none is set.
    String temp = null;

    try {
      if (data.getSolarHoliday() != null) {
        temp = data.getSolarHoliday().getTitle();
      }
      if (data.getLunarHoliday() != null) {
        temp = data.getLunarHoliday().getTitle();
      }


      if (data.getExtraHoliday() != null) {
        temp = data.getExtraHoliday().getTitle();
      }
    } catch (NullPointerException e ) { e.printStackTrace(); }


    return temp;
	}

  @Override
  public ScheduleItem getItem ( int position ) {
    return ( ScheduleItem ) items.get ( position );
  }

  // 메모 앞뒤 공백 제거
  public String memoText ( ScheduleItem data ) {
    String memoA="";

    if(data.getMemo() != null) {
        // \p{Z} covers Unicode space separators only, so leading or trailing tabs and line breaks
        // are kept, and inner whitespace is untouched.
        memoA = data.getMemo().replaceAll("(^\\p{Z}+|\\p{Z}+$)","");
    } else {
        memoA = "";
    }

    return memoA;
	}


  // 다중생일 및 개인일정 만들기
  public void addBirthdays ( LinearLayout linearlayoutA, ArrayList birthdayList ) {
    // Adds one TextView per ScheduleEntry title in the birthday color; getView calls this twice,
    // for own and other birthdays, into the same layout.
    for ( int i = 0; i < birthdayList.size(); i++ ) {
      ScheduleEntry data = ( ScheduleEntry ) birthdayList.get(i);
      TextView tv = new TextView ( context );
			
      tv.setText( data.getTitle() );
      tv.setTextSize( creText );
      tv.setTextColor(ContextCompat.getColor(context, R.color.birthday ));
      // The negative bottom padding pulls consecutive lines closer; the anniversary and holiday
      // helpers use the same value.
      tv.setPadding(10, 0, 0, -5 );
      linearlayoutA.addView( tv );
    }
  }

  // 다중기념일 만들기
  public void addAnniversaries ( LinearLayout linearlayoutB, ArrayList data2List, int year_temp, int aniMon, int aniDay ) {
    // Works like addBirthdays but uses the anniversary color, appending after whatever getView has
    // already added to the layout.
    for ( int j = 0; j < data2List.size(); j++ ) {
      ScheduleEntry data2 = ( ScheduleEntry ) data2List. get ( j );
      TextView tv2 = new TextView ( context );

      tv2.setText( data2.getTitle() );
      tv2.setTextSize( creText );
      tv2.setTextColor(ContextCompat.getColor(context, R.color.scheduler_aniversary ));

      tv2.setPadding(10, 0, 0, -5 );
      linearlayoutB.addView( tv2 );
    }
  }

  @Override
  public int getCount() { return items.size(); }

  @Override
  public long getItemId(int position) { return 0; }

  @Override
  public View getView ( int position, View convertView, ViewGroup parent ) {
  	// Reuses convertView when the list supplies one, so every part of the row that can vary is
  	// reset below.
  	View row3 = convertView;

		ScheduleItem data = ( ScheduleItem ) items.get ( position );
    if (row3 == null) { row3 = inflater.inflate(R.layout.row_day, parent, false); }

    ViewGroup.LayoutParams params3 = row3.getLayoutParams();

// 행 높이 설정
      SharedPreferences pref2 = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE);
      // Row height: with no stored DatePos it is cellHeight + 15. Otherwise a third of the gap
      // from day_w + DatePos up to BtnPos, when that gap is positive, is added to cellHeight
      // together with dViewBottom. Example: cellHeight 100, day_w 300, DatePos 200, BtnPos 800 and
      // dViewBottom 10 give 100 + 100 + 10 = 210.
      int dVBottom = pref2.getInt("dViewBottom", 0);
      pref2 = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE);
      int dVTop = pref2.getInt("DatePos", 0);
      int dVTop2 = pref2.getInt("BtnPos", 0);
      int dVTop3 = day_w + dVTop;
        if (dVTop == 0) {
          params3.height = cellHeight + 15;
        } else {
          int dVTop4 = 0;
          if (dVTop3 < dVTop2) {
            dVTop4 = (dVTop2 - dVTop3) / 3;
          }
          params3.height = cellHeight + dVTop4 + dVBottom;
        }

      year = data.getYear();
      month = data.getMonth();

    // The key uses the zero-based month and pads months below 10 with a space, so a four-digit
    // year always gives a 7-character key ending in "- 3" or "-11"; that width is why the day
    // flags start at offset 7.
    if (month < 10 ) { refS = String.valueOf(year) + "- " + String.valueOf(month); } else { refS = String.valueOf(year) + "-" + String.valueOf(month); }
    colorPos = tempData.indexOf(refS);
    if (colorPos != -1) {
        try {
            // A record is 7 key characters, 31 day flags and 31 groups of 16 color digits: 7 + 31
            // + 496 = 534. If tempData ends sooner, substring throws and the row is treated as
            // having no colors.
            rk = tempData.substring(colorPos, (colorPos + 534));
            rt = rk.substring(7, 38);
        } catch (Exception e) {
            colorPos = -1;
            Toast.makeText(context, "색상파일 에러 : 해결방법 - 이메일 주세요 !", Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }
    }

	row3.setLayoutParams(params3);

    LinearLayout layout_DB = row3.findViewById(R.id.layout_aniversary);
    TableRow dayRow = row3.findViewById(R.id.table_dayrow);

    TextView text_date = row3.findViewById(R.id.text_day_number_first);
    TextView text_date_lunar = row3.findViewById(R.id.text_day_number_second);
    TextView text_day = row3.findViewById(R.id.text_date);

	// 글꼴 배율에 따른 글자 크기
    float textSize = context.getResources().getConfiguration().fontScale;
    if(textSize > 1.9) {
       text_date.setTextSize( 10.0F );
       text_date_lunar.setTextSize(9.0F );
       text_day.setTextSize(10.0F );
    } else if (textSize > 1.6) {
      text_date.setTextSize( 11.0F );
      text_date_lunar.setTextSize(10.0F );
      text_day.setTextSize(11.0F );
    } else if (textSize > 1.4) {
      text_date.setTextSize( 12.0F );
      text_date_lunar.setTextSize(11.0F );
      text_day.setTextSize(12.0F );
    } else if (textSize > 1.2) {
      text_date.setTextSize( 13.0F );
      text_date_lunar.setTextSize(12.0F );
      text_day.setTextSize(13.0F );
    } else {
      text_date.setTextSize( 14.0F );
      text_date_lunar.setTextSize(13.0F );
      text_day.setTextSize(14.0F );
    }

    TextView text_chal = row3.findViewById(R.id.text_holiday);
    LinearLayout layout_memo = row3.findViewById(R.id.layout_richtext4);

    // Any exception below is only printed, so an item that throws still returns its row, filled up
    // to the failing step.
    try {
    	  // 날짜 표시 (마지막 주에 겹치는 날은 7일 차이 날짜를 함께 표시)
	    String tempMonth;
	    int max = 0;
	    // Rows in the first item's month show the day number. max is the day's 1-based cell in a
	    // Sunday-first grid, counting nowWeek - 1 leading blanks. A day whose cell + 7 passes 35
	    // is paired with day + 7, and a day past cell 35 with day - 7. Example: a 31-day month
	    // starting on Friday (nowWeek 6): day 24 has max 29, 36 > 35 and 31 fits, giving " 24
	    // (31)"; day 31 has max 36, giving " 31 (24)".
	    if(((ScheduleItem) items.get(0)).getMonth() == data.getMonth()) {
		
	    	 Calendar cals = Calendar.getInstance();
	    	 cals.set(Calendar.YEAR, data.getYear());
	    	 cals.set(Calendar.MONTH,  data.getMonth());	 	
	    	 
	           cals.set(Calendar.DAY_OF_MONTH, 1);
	           int nowDay = data.getDay(); 
	           int maxDay = cals.getActualMaximum( Calendar.DAY_OF_MONTH );
	           int nowWeek = cals.get(Calendar.DAY_OF_WEEK);
	           max = nowWeek-1 +nowDay;
	           
	           if(max+7 >35 && (nowDay+7 <= maxDay)) {	           		
	           		tempMonth = " " + String.valueOf(data.getDay()) + " (" + String.valueOf(data.getDay()+7) + ")";
	           } else if(nowDay >29 && max>35 && (nowDay <= maxDay)){
	           		tempMonth = " " + String.valueOf(data.getDay()) + " (" + String.valueOf(data.getDay()-7) + ")";
	           } else{
	           		tempMonth = " " + String.valueOf(data.getDay()); 
	           }
	    } else {
	    	// Month is zero-based, hence +1; month 0, day 5 gives " 1/5".
	    	tempMonth = " " + String.valueOf(data.getMonth()+1) + "/" + String.valueOf(data.getDay());
	    }
	    
      text_date.setText( tempMonth );
      
      LunarDate date = toLunar ( data.getYear(), data.getMonth(), data.getDay() );


      String tempA = date.getDate();

      // A leap lunar month gets a one-character leap marker in front of the "M/D" text.
      if (date.isLeap()) { tempA = "윤" + tempA; }
      tempA = tempA + " ";
      text_date_lunar.setText( tempA );

      text_day.setText(" (" + weekdayName(data.getDayOfWeek()) + ")");



      // 요일별 색상
      if ( data.getDayOfWeek() == 1 ) {
        int sundayCol = ContextCompat.getColor( context,  R.color.sunday2 );
        text_date.setTextColor( sundayCol );
        text_day.setTextColor(sundayCol );
      } else if(data.getDayOfWeek() == 7) {
        int t007Color = ContextCompat.getColor ( context,  R.color.wsatur2 );
        text_date.setTextColor( t007Color );
        text_day.setTextColor(t007Color );
      } else {
        int weekday = ContextCompat.getColor( context,  R.color.black2 );
        text_date.setTextColor( weekday);
        text_day.setTextColor(weekday);
      }

      text_day.setTypeface( null, Typeface.BOLD );

      String vdictH = holidayName ( data );


      // Hidden on every bind so a recycled row does not keep an earlier holiday; it is shown again
      // only for a non-empty name.
      text_chal.setVisibility ( View.GONE );

      if ( vdictH != null ) {
        text_chal.setText(vdictH);
        text_date.setTextColor( ContextCompat.getColor ( context,  R.color.sunday ));

        if ( vdictH.length() > 0 ) { text_chal.setVisibility ( View.VISIBLE ); }
 
       	text_chal.setTextSize ( creText );
        text_chal.setPadding(10, 0, 0, -5 );
      }
	
      // Cleared first because recycled rows keep added children; birthdays, other birthdays,
      // weekly events and anniversaries are then appended in that order.
      layout_DB.removeAllViews();

      if ( data.getBirthdays() != null ) {
        addBirthdays (layout_DB, data.getBirthdays() );
      }

      if ( data.getOtherBirthdays() != null ) {
        addBirthdays (layout_DB, data.getOtherBirthdays() );
      }

      if ( data.getWeeklyEvents() != null ) {
        // Reset for each row, since the field would otherwise carry the previous row's title into
        // addHolidays.
        replaceQuery = null ;
        if ( data.getTitle() != null ) {
          replaceQuery = data.getTitle();
        }

        addHolidays ( layout_DB, data.getWeeklyEvents() );
      }

      if ( data.getAnniversaries() != null ) {
        addAnniversaries (layout_DB, data.getAnniversaries(), mode, data.getMonth(), data.getDay() );
				
	  }

      String commandA = memoText( data );


      // An out-of-range day of week blanks all the header texts set above.
      if (weekdayName(data.getDayOfWeek()) == null ) {
        text_date.setText( "" );
        text_date_lunar.setText( "" );
        text_day.setText("");
        text_chal.setText("");
        text_chal.setText("");
      }

      // Indexes 1 to 8 hold one memo line each; 0 means no background or no strikethrough, and
      // index 0 is never read.
      int[] colN = new int[9];
      int[] colT = new int[9];
            
        if(colorPos != -1) {
            int cal4 = data.getDay();
            // The row's flag is the character at day - 1 in rt. When it is "1", the day's 16
            // digits start at 38 + (day - 1) × 16 in rk and are read as eight pairs: a palette
            // index, then a strikethrough flag. Example: day 3 reads rk characters 70 to 85.
            dayFlag = rt.substring((cal4 - 1), cal4);
            if( dayFlag.equals("1")) {
                cal4 = ((cal4 - 1) * 16) + 38;
                String colorCodes = rk.substring(cal4, (cal4+16));

                int nk = 0;
                for (int i = 1; i < 9; i++) {
                    int nk2 = nk + 1;
                    // nk moves by two per pair, with colN at nk and colT at nk + 1; a non-digit
                    // makes parseInt throw, which ends the bind in the outer catch.
                    colN[i] = Integer.parseInt(colorCodes.substring(nk, nk2));
                    nk = nk2 + 1;
                    colT[i] = Integer.parseInt(colorCodes.substring(nk2, nk));
                }
            }
        }
      
	  layout_memo.removeAllViews(); 
	  
	  // Line endings are unified first, so the split below only has to look for "\n".
	  commandA = commandA.replaceAll("\r\n", "\n");
	  
	 for ( int linecount = 1; linecount < 10; linecount++)
	 {
		int firstNL = commandA.indexOf("\n");
		// With no line break left, the remaining text becomes the last line, unless it is empty as
		// after a trailing break, and the loop ends.
		if(firstNL == -1) {
			if(commandA.equals("")) {
			} else {		
    		TextView tv = new TextView ( context );   		
			tv.setTextColor( ContextCompat.getColor( context, R.color.black) );
			tv.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT));
			tv.setText( commandA);		
			tv.setTextSize( creText );
			tv.setPadding(0, -3, 0, -3);
    	
            if((linecount < 9) && (dayFlag.equals("1")))  {
    			if(colN[linecount] > 0 || colT[linecount] > 0) {
	                if(colN[linecount] > 0) {
						if(commandA.trim().equals("")) {
	                    } else {
	                    	int texN = temp2[colN[linecount]];
	                    	tv.setBackgroundColor(texN);
	                        tv.setTextColor(prefTemp.getTextColor(texN));
	                    }
	                }
	
	                if(colT[linecount] > 0) {
	                    tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	                }
				}	
            }

            layout_memo.addView(tv);
		}	
                break;
		}
	
    TextView tv = new TextView ( context );
    tv.setTextColor( ContextCompat.getColor( context, R.color.black) );
    
    tv.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT));
 	// Takes the text before the break and keeps the rest for the next pass.
 	String memoCom = commandA.substring( 0, firstNL);
 	int secondNL = firstNL + 1;    	
 	commandA = commandA.substring(secondNL);
 	
 	if(linecount == 9) {
		tv.setText(commandA.equals("") ? memoCom : memoCom + "\n" + commandA);
	} else {
 		tv.setText(memoCom);
	}
        tv.setTextSize( creText );
        tv.setPadding(0, -3, 0, -3);

        if((linecount < 9) && (dayFlag.equals("1")))  {
            if(colN[linecount] > 0 || colT[linecount] > 0) {
                if(colN[linecount] > 0) {
                    if(memoCom.trim().equals("")) {
                    } else {
                        int texN = temp2[colN[linecount]];
                        tv.setBackgroundColor(texN);
                        tv.setTextColor(prefTemp.getTextColor(texN));
                    }
                }

                if(colT[linecount] > 0) {
                    tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        }
        layout_memo.addView(tv);
	
	// No spacer follows the ninth view; the loop stops there.
	if(linecount == 9) {
		break;
	} else {
        TextView tv2 = new TextView ( context );
        tv2.setHeight(2);
        layout_memo.addView(tv2);
	}
    }
      
// 오늘날짜 설정
      if((data.getDay() == today.get(Calendar.DAY_OF_MONTH)) && (data.getMonth() == today.get(Calendar.MONTH)) &&
	   (  data.getYear()  == today.get(Calendar.YEAR) )) {
      	dayRow.setBackgroundResource(R.drawable.bg_daytoday);
      } else {
      	dayRow.setBackgroundResource(R.drawable.bg_dayhead);
      }
      dayRow.setPadding(0, 0, 0, 12 );	

	// temp3 needs an entry at the day number, so days up to 31 need length 32; a shorter array
	// throws into the catch below.
	if ( temp3[data.getDay()] == 1) {
        text_date.setBackgroundColor( ContextCompat.getColor(context, R.color.green7) );
  } else {
        text_date.setBackgroundColor( Color.TRANSPARENT );
  }

    } catch ( NullPointerException e ) { e.printStackTrace(); } catch ( Exception e ) { e.printStackTrace(); }



    return row3;
  }



  /**
   * Adds one green line per weekly event; when getView has set replaceQuery from the item's title,
   * every line shows that title instead of the event's own.
   */
  public void addHolidays ( LinearLayout linearlayoutA, ArrayList holidayList ) {
    for ( int i = 0; i < holidayList.size(); i++ ) {
      TextView tv = new TextView( context );

      String holModText;
      if ( replaceQuery != null ) {
        holModText = replaceQuery ;
      } else {
        holModText = ( ( ScheduleEntry ) holidayList.get( i ) ).getTitle();
      }

      tv.setText( holModText );
      tv.setTextSize( creText );
      tv.setTextColor( ContextCompat.getColor( context,   R.color.green5 ) );

      tv.setPadding(10, 0, 0, -5 );
      linearlayoutA.addView( tv );
    }
  }

}
