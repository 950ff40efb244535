/*
 * Runnable that clears ScheduleMain's static autoOpenFlag before switching the screen with
 * changeMode(119), so the flag is already 0 while the new mode is set up.
 */
package com.welvotec.scheduler;

//###############################################################################
// 자동열기 해제 후 모드 전환
//###############################################################################
class ScheduleResetRunnable implements Runnable {
	final ScheduleMain owner;
	ScheduleResetRunnable(ScheduleMain outer) { owner = outer; }
		public void run() {
		  ScheduleMain.autoOpenFlag = 0;
		  owner.changeMode(119);             
		}
};
