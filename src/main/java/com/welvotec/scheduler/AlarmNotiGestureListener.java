/*
 * Turns swipes and taps on the AlarmNoti memo screen into slot changes, editing, or a return to
 * the main screen, working directly on the fields and methods of the AlarmNoti it holds. An
 * accepted swipe saves a dirty memo, hides the keyboard, moves selectedSlot around the ring 0..4,
 * stores it under Lmnum2, and refreshes the buttons, memo and notification.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

	class AlarmNotiGestureListener extends GestureDetector.SimpleOnGestureListener {
		final AlarmNoti noti;
		
		AlarmNotiGestureListener(AlarmNoti noti) {
			this.noti = noti;
		}
		
		// 터치 후 스크롤링 발생시
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// left-right move
	        if( distanceX > 12 && Math.abs(distanceY) < 10) {
                
		        // distanceX is the previous x minus the current x, so a positive value means the
		        // finger moved left; more than 12 px sideways with under 10 px vertically counts
		        // as a swipe.
		        noti.lastEditTime = System.currentTimeMillis();

		        // ignore swipes that follow each other too quickly
		        if(noti.lastEditTime - noti.lastTapTime < 800) { 
		            // onScroll fires many times during one drag, and lastTapTime only advances on
		            // an accepted swipe, so a drag moves at most one slot per 800 ms.
		            return false;                 
		        }
		        noti.lastTapTime = noti.lastEditTime;

				if(noti.memoDirty == 1) {

					// Runs before selectedSlot changes, while the old slot is still selected.
					noti.saveMemo();

				}

	        	// 커서와 입력 도구 해제
				noti.memoEdit.setShowSoftInputOnFocus(false);
				noti.memoEdit.setCursorVisible(false);
				noti.hideKeyboard(noti.memoEdit);


                noti.selectedSlot++;
		    	// Wraps forward, so slot 4 plus one becomes 0.
		    	if(noti.selectedSlot > 4) noti.selectedSlot = 0;
		    	
	        } else if( distanceX < -12 && Math.abs(distanceY) < 10) {
		        
		        noti.lastEditTime = System.currentTimeMillis();
				 
		        if(noti.lastEditTime - noti.lastTapTime < 800) {
		            return false;
		        }
		        noti.lastTapTime = noti.lastEditTime;

				if(noti.memoDirty == 1) {

					noti.saveMemo();

				}
				// 커서와 입력 도구 해제
				noti.memoEdit.setShowSoftInputOnFocus(false);
				noti.memoEdit.setCursorVisible(false);
				noti.hideKeyboard(noti.memoEdit);
		        
                noti.selectedSlot--;
		    	// Wraps backward, so slot 0 minus one becomes 4.
		    	if(noti.selectedSlot == -1) noti.selectedSlot = 4;
		    	
	        }
	        else {
	            return false;
	        }
	        
	        noti.updateButtonColors();
	        
           noti.selectSlot();

           // The widget reads this same key for its selected slot, and commit writes it before
           // updateNotification runs.
           noti.context.getSharedPreferences(noti.prefsName, Context.MODE_PRIVATE).edit().putInt("Lmnum2", noti.selectedSlot).commit();
	
	        noti.updateNotification();  
	        
	        return false;
		}

		// 터치 이벤트 (press)
		@Override
		public boolean onSingleTapUp(MotionEvent ev) {

			// When paidFlag is 8, a tap turns editing on in place; any other value opens
			// ScheduleMain with autoOpenFlag set and closes this screen.
			if(noti.paidFlag == 8) {

				noti.memoEdit.setShowSoftInputOnFocus(true);
				noti.memoEdit.setCursorVisible(true);
			} else {

		    	ScheduleMain.autoOpenFlag = 1;

		    	Intent intent = new Intent(noti, ScheduleMain.class);
		    	noti.startActivity(intent);
		    	noti.finish();
			}
			
			return false;
		}
	}
