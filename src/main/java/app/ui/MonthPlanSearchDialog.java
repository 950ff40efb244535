/*
 * Shows a full-screen list of month-plan entries read from ScheduleStore: either every entry, or
 * only those whose text contains the keyword. onCreate opens the store, picks the mode from the
 * keyword, and calls splitPlans to cut the stored text into entries. It then sorts the entries
 * newest first and calls buildResults, which turns each kept entry into a SearchItem labelled "[
 * year. month ]". The adapter is attached only when something matched; otherwise a toast is shown
 * and DismissToastTask is posted 1.4 s later. splitPlans needs storage, which onCreate creates
 * before calling it.
 */
package app.ui;

import app.model.ScheduleStore;


import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;


import java.util.ArrayList;
import java.util.Collections;

public class MonthPlanSearchDialog extends BaseDialog
{
   String keyword;

    private ScheduleStore storage;

    private String planText;

    Context context10;

    private ListView listView;

    /**
     * 1 when the keyword is blank, which lists every entry; 0 filters by keyword.
     */
    private int mode = 0;

    /**
     * Each entry is six header characters (four-digit year, two-digit month) followed by the body;
     * stays null when the store has no text.
     */
    private ArrayList planLines = null;

    /**
     * Counts entries added to results; onCreate uses it to choose between the list and the
     * no-result toast.
     */
    private int matchCount = 0;

    public MonthPlanSearchDialog(Context contextN, int theme, String keyword )
    {
        super(contextN, theme);

        this.context10 = contextN;

        this.keyword = keyword;
    }

    ArrayList results = new ArrayList();

    // splits the stored plan text at each "|ym_gubun|" marker, taking entries from the end
    public void splitPlans()
    {
       try {
           // The alternate day-set mode reads the ZmonthPlan key instead of monthPlan.
           if (ScheduleMain.altDaySetMode == 1) {
               planText = storage.getString("ZmonthPlan");
           } else {
               planText = storage.getString("monthPlan");
           }

           // No stored text leaves both planText and planLines null, which onCreate checks before
           // sorting.
           if (planText == null) return;

           planLines = new ArrayList();

           int  miniLoop = 0;

           while( true )
           {
              miniLoop ++;

              int nextGubun = 0;

              // Stops after 1200 passes, so at most 1200 entries are taken even if more markers
              // remain.
              if ( miniLoop > 1200 )  break;

              nextGubun = planText.lastIndexOf( "|ym_gubun|" );

              if ( nextGubun >= 0 )
              {
                 // The marker is ten characters long, so the six characters after it form the
                 // yyyymm header. If fewer than six follow, substring throws and the catch ends
                 // the split, keeping the entries found so far.
                 String headerText = planText.substring( nextGubun + 10, nextGubun + 16 );

                 String bodyText = planText.substring( nextGubun + 16 );

                 // Cutting the text back to just before the marker lets the next lastIndexOf find
                 // the previous entry, so entries are collected from last to first.
                 planText = planText.substring( 0, nextGubun );

                 planLines.add( headerText + bodyText );
              }
              else  break;
           }

       } catch( Exception ex )   {
           ex.printStackTrace();
       }
    }

    @SuppressLint("DefaultLocale")
    private ArrayList buildResults()
    {
       SearchItem scheduleS;

       try {
           if ( mode == 1 )
           {
              for ( int i = 0;  i < planLines.size();  i ++ )
              {
                 matchCount ++;

                 String year = ((String)planLines.get( i )).substring( 0, 4 );

                 String month = ((String)planLines.get( i )).substring( 4, 6 );

                 // Drops a leading zero, so a month of "03" is labelled as "3".
                 if ( month.substring(0, 1).equals("0") == true )
                 {
                    month = month.substring( 1, 2 );
                 }

                 String yearMonth = "[ " + year  + ". " + month + " ]";

                 scheduleS = new SearchItem( this, yearMonth, ((String)planLines.get( i )).substring( 6 ) );

                 results.add(scheduleS);
              }
           }
           else {
              for ( int i = 0;  i < planLines.size();  i ++ )
              {
                 // Case-insensitive substring test on the body only, so the yyyymm header itself
                 // never matches the keyword.
                 if ( ((String)planLines.get( i )).substring( 6 ).toLowerCase().contains( keyword.toLowerCase() ) == true )
                 {
                    matchCount ++;

                    String year = ((String)planLines.get( i )).substring( 0, 4 );

                    String month = ((String)planLines.get( i )).substring( 4, 6 );

                    if ( month.substring(0, 1).equals("0") == true )
                    {
                       month = month.substring( 1, 2 );
                    }

                    String yearMonth = "[ " + year  + ". " + month + " ]";

                    scheduleS = new SearchItem( this, yearMonth, ((String)planLines.get( i )).substring( 6 ) );

                    results.add(scheduleS);
                 }
              }
           }
       } catch( Exception ex )   {
           ex.printStackTrace();
       }

       return results;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_mplansearch);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.width  = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(params);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        storage = new ScheduleStore( this.context10 );

        this.listView = (ListView)this.findViewById( R.id.search_mplanlist );

        SearchResultAdapter3 schAdaptor = new SearchResultAdapter3(this, context10, R.layout.search_item, results);

        // A keyword of only whitespace counts as blank and selects list-all mode.
        if ( this.keyword.trim().equals("") == true )
        {
           this.mode = 1;
        }
        else {
           this.mode = 0;
        }

        matchCount = 0;

        this.splitPlans();

        // planText is null here only when the store returned nothing; after a split it holds the
        // text before the first marker.
        if ( this.planText == null )
        {

           Toast.makeText(this.context10, "파일 내용이 없습니다  ! ", Toast.LENGTH_SHORT).show();

           return;
        }

        // Reverse string order on entries that begin with yyyymm puts later months first, e.g. a
        // month-03 entry before a month-02 entry of the same year.
        Collections.sort( planLines, Collections.reverseOrder() );

        this.buildResults();

        if (matchCount > 0)
        {
           listView.setAdapter( schAdaptor );
        }
        else {
           Toast toast1 = Toast.makeText(this.context10, "검색 결과가 없습니다  ! ", Toast.LENGTH_SHORT);

           toast1.show();

           new Handler(Looper.getMainLooper()).postDelayed( new DismissToastTask(this,  toast1),
                 200 * 7 );
        }
    }  // onCreate()
}
