package com.welvotec.scheduler;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

// 내용 입력창에 소프트 키보드 표시

class ShowKeyboardRunnable implements Runnable {
	final ScheduleMain owner;
	ShowKeyboardRunnable(ScheduleMain outer) { owner = outer; }
	 public void run() {
	   InputMethodManager imm = (InputMethodManager)owner.getSystemService(Context.INPUT_METHOD_SERVICE);
	   // With SHOW_IMPLICIT the system may decline to show the keyboard.
	   imm.showSoftInput(owner.contentEditText, InputMethodManager.SHOW_IMPLICIT);
	 }          
}
