/*
 * Reconfigures the anniversary-add dialog when the repeat-type radio selection changes. Each of
 * the four known buttons sets the dialog's repeatType (1 to 4), its title text and which input
 * layouts are visible. The first three also set repeatMode and then share a final step that clears
 * the month, date and title inputs. Every known selection resets ScheduleMain.pendingIndex to 0.
 */
package app.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

class RepeatTypeChangeListener implements RadioGroup.OnCheckedChangeListener
{
    final AniversaryAddDialog dialog;

    RepeatTypeChangeListener(AniversaryAddDialog dialog)
    {  this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
    {
        // Type 1 uses repeatMode 1 and shows the mode row and the date body, hiding the weekday
        // inputs and both guide texts.
        if (checkedId == R.id.radio_type01)
        {
           this.dialog.repeatType = 1;

           this.dialog.repeatMode = 1;

           this.dialog.titleText.setText("[ 공휴일 ]");

           this.dialog.modeLayout.setVisibility(View.VISIBLE);

           // INVISIBLE keeps the week row's space in the layout, where GONE would collapse it.
           this.dialog.weekLayout.setVisibility(View.INVISIBLE);

           this.dialog.aniverBodyLayout.setVisibility(View.VISIBLE);

           this.dialog.aniverWeekBodyLayout.setVisibility(View.GONE);

           this.dialog.everyYoilLayout.setVisibility(View.GONE);

           this.dialog.yoilPayMonthLayout.setVisibility(View.GONE);

           this.dialog.setRepeatGuideText.setVisibility(View.GONE);

           this.dialog.timetableGuideText.setVisibility(View.GONE);
       }
       else if (checkedId == R.id.radio_type02)
       {
          // Type 2 has the same layout as type 1 but uses repeatMode 3.
          this.dialog.repeatType = 2;

          this.dialog.repeatMode = 3;

          this.dialog.titleText.setText("[ 생일 / 기일 / 기념일 등 ]");

          this.dialog.modeLayout.setVisibility(View.VISIBLE);

          this.dialog.weekLayout.setVisibility(View.INVISIBLE);

          this.dialog.aniverBodyLayout.setVisibility(View.VISIBLE);

          this.dialog.aniverWeekBodyLayout.setVisibility(View.GONE);

          this.dialog.everyYoilLayout.setVisibility(View.GONE);

          this.dialog.yoilPayMonthLayout.setVisibility(View.GONE);

          this.dialog.setRepeatGuideText.setVisibility(View.GONE);

          this.dialog.timetableGuideText.setVisibility(View.GONE);
       }
       else if (checkedId == R.id.radio_type03)
       {
          // Type 3 hides both the mode and week rows, shows the monthly inputs and the repeat
          // guide, uses repeatMode 1 and fixes modeCode to "T".
          this.dialog.repeatType = 3;

          this.dialog.repeatMode = 1;

          this.dialog.titleText.setText("[ 매월 반복 ]");

          this.dialog.modeLayout.setVisibility(View.GONE);

          this.dialog.weekLayout.setVisibility(View.GONE);

          this.dialog.aniverBodyLayout.setVisibility(View.VISIBLE);

          this.dialog.aniverWeekBodyLayout.setVisibility(View.GONE);

          this.dialog.everyYoilLayout.setVisibility(View.GONE);

          this.dialog.yoilPayMonthLayout.setVisibility(View.VISIBLE);

          this.dialog.setRepeatGuideText.setVisibility(View.VISIBLE);

          this.dialog.timetableGuideText.setVisibility(View.GONE);

          this.dialog.modeCode = "T";
       }
       else if (checkedId == R.id.radio_type04)
       {
          // Type 4 swaps the date body for the weekday inputs, shows both guide texts and checks
          // radioDayAni.
          this.dialog.repeatType = 4;

          this.dialog.titleText.setText("[ 요일 지정 ]");

          this.dialog.modeLayout.setVisibility(View.INVISIBLE);

          this.dialog.weekLayout.setVisibility(View.VISIBLE);

          this.dialog.aniverBodyLayout.setVisibility(View.GONE);

          this.dialog.aniverWeekBodyLayout.setVisibility(View.VISIBLE);

          this.dialog.everyYoilLayout.setVisibility(View.VISIBLE);

          this.dialog.yoilPayMonthLayout.setVisibility(View.GONE);

          this.dialog.setRepeatGuideText.setVisibility(View.VISIBLE);

          this.dialog.timetableGuideText.setVisibility(View.VISIBLE);

          this.dialog.radioDayAni.setChecked( true );

          this.dialog.repeatMode = checkedId == R.id.radio_day_holy ? 6
                                                               : 7;

          ScheduleMain.pendingIndex = 0;

          // Type 4 returns here, so the month, date and title inputs keep their contents, unlike
          // types 1 to 3.
          return;
       }
       else {
          // Any other id changes nothing, not even pendingIndex.
          return;
       }

       // Reached only by types 1 to 3: the entered month, date and title are cleared when the type
       // changes.
       this.dialog.aniverMonth.setText("");
       this.dialog.aniverDate.setText("");
       this.dialog.editTitle.setText("");

       ScheduleMain.pendingIndex = 0;
    }
}
