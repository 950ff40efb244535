/*
 * Runnable that reads the notice string tcbody from MyPrefsFile and cuts it at the marker
 * positions ^, @1, @2, @3, @4, $ and > into ScheduleMain fields and button texts. When @3 and @4
 * are both present, the text between them labels menuButtonC. When landscapeMode is 0, the @1
 * section either sets notificationButton's text or hides the button. Nothing runs while the
 * activity is finishing, and any parse failure is caught and printed, leaving the fields already
 * set in place.
 */
package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.Button;

import androidx.core.content.ContextCompat;

// 공지 데이터 로드 실행 Runnable.

class NoticeLoader implements Runnable {
	final ScheduleMain owner;
	NoticeLoader(ScheduleMain outer) { owner = outer; }
	@SuppressLint("SetTextI18n")
	public void run() {
		 if ( !(owner.isFinishing()) ) // 화면 종료 중이면 실행하지 않음.
		 {
		 	try 
		 	{
				SharedPreferences prefs = owner.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
				owner.rawNoticeData = prefs.getString("tcbody", "" );  

				// Each index is -1 when its marker is absent, and the substring calls below rely
				// on which markers were found.
				int firstIndex = owner.rawNoticeData.indexOf("^");
				int secondIndex = owner.rawNoticeData.indexOf("@1");
				int thirdIndex = owner.rawNoticeData.indexOf("@2");
				int fourthIndex4 = owner.rawNoticeData.indexOf("@3");
				int fifdateIndex4 = owner.rawNoticeData.indexOf("@4");
				int fifthIndex;
				if ( (fourthIndex4 != -1)&&(fifdateIndex4 != -1) )
				{
				  // With @3 present, fifthIndex is @3's position, so the @2 detail later ends
				  // where @3 begins.
				  fifthIndex = owner.rawNoticeData.indexOf("@3");
				  int sixthIndex = owner.rawNoticeData.indexOf("$");
				  int seventhIndex = owner.rawNoticeData.indexOf("$");
                  // monthLabel takes the two characters after the first $, and selectedDate takes
                  // the next three. With $ at 40, monthLabel is indices 41–42 and selectedDate is
                  // 43–45, and noticeBody runs from 43 up to the first >.
                  owner.monthLabel = owner.rawNoticeData.substring(seventhIndex + 1, seventhIndex + 3);
				  owner.selectedDate = owner.rawNoticeData.substring(seventhIndex + 3, seventhIndex + 6);
				  ScheduleMain.noticeBody = owner.rawNoticeData.substring(seventhIndex + 3, owner.rawNoticeData.indexOf(">"));
				  // The date text starts 3 characters past @3, skipping the marker and one more
				  // character: with @3 at 10 and @4 at 20 it covers 13–19 before trimming.
				  // noticeFooter runs from just after @4 up to the first $.
				  ScheduleMain.lastDateText = owner.rawNoticeData.substring(fourthIndex4 + 3, fifdateIndex4);
                  ScheduleMain.noticeFooter = owner.rawNoticeData.substring(fifdateIndex4 + 2, sixthIndex);   
				  ScheduleMain.lastDateText = ScheduleMain.lastDateText.trim();
                  ScheduleMain.noticeFooter = ScheduleMain.noticeFooter.trim();  
                  if ( ! ScheduleMain.lastDateText.equals("") )
                    owner.menuButtonC.setText(ScheduleMain.lastDateText);
                  else
                    owner.menuButtonC.setText("★공지");
                  int noticebtnBgColor = owner.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("noticebtn_bgcolor",0);
                  // A noticebtn_bgcolor of 1 in SetValFile gives the button bold black text on
                  // custom_button_bora; any other value leaves its look unchanged.
                  if (noticebtnBgColor==1)
                  {
                   owner.menuButtonC.setTypeface(null, Typeface.BOLD); 
                   owner.menuButtonC.setBackgroundResource(R.drawable.custom_button_bora);
                   owner.menuButtonC.setTextColor(ContextCompat.getColor(owner.context, R.color.black));
                  }
				}
				else
				 fifthIndex = owner.rawNoticeData.indexOf("$");

				if (ScheduleMain.landscapeMode==0 )
				{
				 // Parsing needs nonempty data with ^, @1 and @2 all present; otherwise noticeType
				 // and the texts keep their earlier values.
				 if ( (! owner.rawNoticeData.equals(""))&&(firstIndex != -1)&&(secondIndex != -1)&&(thirdIndex != -1))
				 {
				  // The single character right after @1 is the notice type, and the message runs
				  // from the next character up to @2. With @1 at 5, the type is read at index 7
				  // and the message starts at 8.
				  owner.noticeType = Integer.parseInt( owner.rawNoticeData.substring(secondIndex + 2, secondIndex + 3) );
                  owner.noticeMessage  = owner.rawNoticeData.substring(secondIndex + 3, thirdIndex);
				  owner.noticeDetail = owner.rawNoticeData.substring(thirdIndex + 2, fifthIndex);
                  owner.noticeMessage = owner.noticeMessage.trim();  
                  owner.noticeDetail = owner.noticeDetail.trim();  
				 }
				 // Only type 1 with a nonblank message shows text; every other case hides
				 // notificationButton.
				 if ( (owner.noticeType == 1)&&(owner.noticeMessage.trim().length()>0 ) ) //한줄 공지
				 {
         	      // A CRLF in the message becomes a single newline to give a two-line button, and
         	      // the +2 skips both of its characters.
         	      int newlineIndex = owner.noticeMessage.trim().indexOf("\r\n");
				  if (newlineIndex != -1 ) // 2줄공지 
				  {
				   String firstLine = owner.noticeMessage.substring(0, newlineIndex);
                   String secondLine = owner.noticeMessage.substring(newlineIndex + 2);
                   owner.notificationButton.setText(firstLine + "\n" + secondLine);     
				  } else { // 1줄 공지 
                   owner.notificationButton.setText(owner.noticeMessage);
                }
				} else { //한줄 지정 안하면 버튼숨김 
			 	   owner.notificationButton.setVisibility(Button.INVISIBLE);
				}
				}
		 	}catch(Exception e1) 
		 	{
				e1.printStackTrace();
			}
		 }
    }
}
