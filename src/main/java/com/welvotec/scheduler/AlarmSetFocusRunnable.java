/*
 * Runnable that makes AlarmSet's yearField focusable again, including in touch mode, which undoes
 * AlarmSetSelectTouchListener's setFocusable(false), then focuses it and opens the keyboard.
 */
package com.welvotec.scheduler;

class AlarmSetFocusRunnable implements Runnable {
	final AlarmSetClickListener2 holder;
	AlarmSetFocusRunnable(AlarmSetClickListener2 z) { holder = z; }
	public void run() {
      holder.outer.yearField.setFocusable(true);
	  holder.outer.yearField.setFocusableInTouchMode(true);
	  holder.outer.yearField.requestFocus();	  
      holder.outer.showKeyboard(holder.outer.yearField);
    }
}
