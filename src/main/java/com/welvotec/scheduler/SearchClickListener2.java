/*
 * Search button handler that copies cellHeight into bannerState. A nonblank trimmed query opens
 * showMessageDialog with it, and blank input opens showAllSearchDialog; either way the button icon
 * goes back to magnifying.
 */
package com.welvotec.scheduler;

import android.view.View;

class SearchClickListener2 implements View.OnClickListener {
	final ScheduleMain owner;
	SearchClickListener2(ScheduleMain outer) { owner = outer; }
	public void onClick(View v) {
		ScheduleMain.bannerState = owner.cellHeight;
        owner.pendingTodoKey = owner.inputEditText.getText().toString().trim();
		if ( !(owner.pendingTodoKey.equals(""))&&(owner.pendingTodoKey.trim().length()>0) ){
	      owner.showMessageDialog( owner.pendingTodoKey);
		} else {
		  owner.showAllSearchDialog(); 
		}
		owner.searchButton.setBackgroundResource(R.drawable.magnifying);
	}
 }
