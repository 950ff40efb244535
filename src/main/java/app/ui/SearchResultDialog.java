/*
 * Searches every month file in StoragePaths.filesDir for a keyword and lists each matching day.
 * onCreate sorts the directory listing and keeps files named "ym" plus 12 or 13 characters in
 * total, or "Zym" with 13 or 14 in the alternate day-set mode. It calls searchContent for each
 * kept file. searchContent reads the file with readFile, cuts it into 36 calendar cells with
 * splitContent and turns each cell containing the keyword into a SearchResultItem. With no
 * results, a toast is shown and DialogDismissToastTask is posted 1.4 s later.
 */
package app.ui;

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

import app.alarm.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class SearchResultDialog extends BaseDialog
{
   String keyword;

    Context context9;

    private String fileName;

    private ListView resultList;

    /**
     * Holds the 36 cells of the file being searched; cleared at the start of each searchContent
     * call.
     */
    final ArrayList rows = new ArrayList();

    /**
     * year and month are parsed from the current file's header by splitContent and used to place
     * days in the grid.
     */
    private int year = 0;

    private int month = 0;

    private String yearText;

    private String monthText;

    private int matchCount = 0;

    /**
     * yearList, monthList and dayList grow in step with results, so index n in each describes
     * result n.
     */
    private ArrayList yearList = new ArrayList();

    private ArrayList monthList = new ArrayList();

    private ArrayList dayList = new ArrayList();

    /**
     * Cell width in characters: 500, or 1500 when the content is longer than 50000 characters.
     */
    private int chunkSize = 500;

    private ArrayList chunks;

    private ArrayList lines;

    private final int pageCount = 36;

    private final int pageRows = 8;

    public SearchResultDialog(Context contextN, int theme, String keyword )
    {
        super(contextN, theme);

        this.context9 = contextN;

        this.keyword = keyword;
    }

    /**
     * onCreate fills this with yearList, monthList and dayList, in that order.
     */
    ArrayList resultGroups = new ArrayList(3);

    @SuppressLint("DefaultLocale")
    private ArrayList searchContent( String filename )
    {
       String content = null;

       lines = new ArrayList();

       content = this.readFile( filename );

       // splitContent appends to the fresh lines list and returns it, so chunks and lines are the
       // same list.
       chunks = this.splitContent   ( content );

       rows.clear();

       // If splitContent produced fewer than 36 cells, get throws here and onCreate's catch moves
       // on to the next file.
       for ( int i = 0;  i < pageCount;  i ++ )
       {
          rows.add( chunks.get(i).toString() );
       }

       SearchResultItem scheduleS;

       // Cells are scanned from the last down to the first, so within a file later days are added
       // first.
       for ( int i = pageCount - 1;  i >= 0;  i -- )
       {
          if ( ((String)rows.get( i )).toLowerCase().contains( keyword.toLowerCase() ) == true )
          {
             matchCount ++;

             Calendar todayCal = Calendar.getInstance();

             todayCal.set( Calendar.YEAR,   this.year );
             // Calendar months are zero-based, hence month - 1; the 1st's DAY_OF_WEEK (Sunday is
             // 1) gives the grid offset.
             todayCal.set( Calendar.MONTH, (this.month - 1) );
             todayCal.set( Calendar.DATE  , 1 );

             int wordToday = todayCal.get( Calendar.DAY_OF_WEEK );

             // cell index minus the weekday offset of the 1st gives the day of month
             int todaySeq = i - (wordToday - 1);

             // Cells at or before the offset hold no day and are skipped. With the 1st on a
             // Wednesday (4) the offset is 3, so cell 3 gives 0 and is skipped, while cell 5 gives
             // day 2.
             if ( todaySeq > 0 )
             {
                yearList.add( Integer.parseInt(this.yearText) );
                monthList.add( Integer.parseInt(this.monthText) );
                dayList.add( todaySeq );

                // Setting the day on the same calendar gives that day's own weekday for the label.
                todayCal.set( Calendar.DATE, todaySeq );

                wordToday = todayCal.get( Calendar.DAY_OF_WEEK );

                String weekday = weekdayName(wordToday);

                String firstLine = "○  " + this.yearText   + ". "
                                         + this.monthText  + ". "
                                         + Integer.toString( todaySeq )
                                         + "  (" + weekday + ")" ;

                // Each result pairs the label "○  year. month. day  (weekday)" with the whole cell
                // text.
                scheduleS = new SearchResultItem( this, firstLine, (String)rows.get(i) );

                this.results.add( scheduleS );
             }
          }
       }

       return this.results;
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value to its one-character Korean name; values outside SUNDAY to
     * SATURDAY return null.
     */
    private String weekdayName( int wordDay )
    {
       String weekday = null;

       switch(wordDay)
       {
          case Calendar.SUNDAY:
             weekday = "일";
             break;
          case Calendar.MONDAY:
             weekday = "월";
             break;
          case Calendar.TUESDAY:
             weekday = "화";
             break;
          case Calendar.WEDNESDAY:
             weekday = "수";
             break;
          case Calendar.THURSDAY:
             weekday = "목";
             break;
          case Calendar.FRIDAY:
             weekday = "금";
             break;
          case Calendar.SATURDAY:
             weekday = "토";
             break;
       }

       return weekday;
    }

    ArrayList results = new ArrayList();

    /**
     * Returns the whole file decoded as UTF-8, or null when the file is missing or reading throws.
     */
    private String readFile( String filename )
    {
       String content = null;

       int len = 0;

       String filePath = StoragePaths.filesDir + filename;

       File file = new File( filePath );

       if( file.exists() )
       {
          try
          {
             FileInputStream fis = new FileInputStream( file );

             len = (int) file.length();

             byte[] texts = new byte[len];

             fis.read(texts);

             content = new String(texts, "utf-8");

             fis.close();
          }
          catch(Exception ex)
          {
             ex.printStackTrace();
          }
       }

       return content;
    }

    // 8-character year/month header, followed by fixed-width cells, one per calendar slot
    private ArrayList splitContent( String yeaMonth )
    {
       try  {

           // The header is read at fixed offsets: characters 1 to 4 give the year and 6 to 7 the
           // month. A space at 6 means a one-digit month at 7, so " 3" gives "3" and "11" gives
           // "11".
           this.yearText  = yeaMonth.substring(1, 5);
           this.year  = Integer.parseInt(this.yearText);

           if ( yeaMonth.substring(6, 7).equals(" ") == true )
           {
              this.monthText = yeaMonth.substring(7, 8);
           }
           else {
              this.monthText = yeaMonth.substring(6, 8);
           }

           // The width depends on the total length, header included.
           if ( yeaMonth.length() > 50000 )
           {
              this.chunkSize = 1500;
           }
           else {
              this.chunkSize = 500;
           }

           this.month    = Integer.parseInt(this.monthText);

           // Cells start right after the 8-character header and each one advances head0 by
           // chunkSize.
           int head0 = 8;

           String yoilData = yeaMonth.substring( head0, (yeaMonth.length()) );

           for ( int i = 0;  i < pageCount;  i ++ )
           {
              String daySchedule = null;

              // A cell that reaches the end of the text is cut short. Once head0 passes the end,
              // substring throws and the catch returns the cells found so far.
              if ( (head0 + chunkSize) < yeaMonth.length() )
              {
                 daySchedule = yeaMonth.substring( head0, (head0 + chunkSize) );
              }
              else {
                 daySchedule = yeaMonth.substring( head0, yeaMonth.length() );
              }

              // Strips leading and trailing Unicode space separators (\p{Z}, which includes
              // ordinary spaces) from each cell.
              lines.add( daySchedule.replaceAll("(^\\p{Z}+|\\p{Z}+$)", "") );

              head0 += chunkSize;
           }

       } catch( StringIndexOutOfBoundsException ex )  {
           ex.printStackTrace();
       } catch(Exception ex)   {
           ex.printStackTrace();
       }

       return lines;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_search);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.width  = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(params);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The search pick fields in ScheduleMain are zeroed each time the dialog is created,
        // before any result can be tapped.
        ScheduleMain.searchPickYear = 0;

        ScheduleMain.searchPickMonth = 0;

        ScheduleMain.searchPickDay = 0;

        this.resultGroups.add( this.yearList  );
        this.resultGroups.add( this.monthList );
        this.resultGroups.add( this.dayList   );

        this.resultList = (ListView) this.findViewById( R.id.search_list );

        SearchResultAdapter2 schAdaptor = new SearchResultAdapter2(this, context9, R.layout.search_item, results);

        matchCount = 0;

        String defaultPath = StoragePaths.filesDir;

        File fileSys = new File( defaultPath );

        File file[] = fileSys.listFiles();

        // The alternate day-set mode sorts with FileSorter2, the normal mode with FileSorter.
        if ( ScheduleMain.altDaySetMode == 1 )  {
           FileSorter2.sort( file );
        }
        else {
           FileSorter.sortFiles( file );
        }

        int fileCount = file.length;

        for ( int i = 0;  i < fileCount;  i ++ )
        {
           File f1 = file[i];

           if ( f1.isFile() == true )
           {
              this.fileName = f1.getName();

              try {
                  int len0 = this.fileName.length();

                  if ( ScheduleMain.altDaySetMode == 1 ) {

                      // A name shorter than the prefix makes substring throw; the catch skips that
                      // file and the loop continues.
                      if ( (this.fileName.substring(0, 3).equals("Zym") == true) && ( (len0 == 13)
                              || (len0 == 14) ) ) {
                          this.searchContent(this.fileName);
                      }
                  } else {
                      if ((this.fileName.substring(0, 2).equals("ym") == true) && ((len0 == 12)
                              || (len0 == 13))) {
                          this.searchContent(this.fileName);
                      }
                  }
              }
              catch( StringIndexOutOfBoundsException ex )  {
                  ex.printStackTrace();
              }
              catch(Exception ex)   {
                  ex.printStackTrace();
              }
           }
        }

        if (results.size() > 0)
        {
           this.resultList.setAdapter( schAdaptor );

           // The click listener is attached only when there is at least one result.
           this.resultList.setOnItemClickListener( new DateItemClickListener(this) );
        }
        else {
           Toast toast1 = Toast.makeText(context9, "검색 결과가 없습니다  ! ", Toast.LENGTH_SHORT);

           toast1.show();

           new Handler(Looper.getMainLooper()).postDelayed( new DialogDismissToastTask(this,  toast1),
                                                                              1400L );
        }
    }  // onCreate()
}
