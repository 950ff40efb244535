/*
 * Click handler that shows a request number on the password screen, built from the first two
 * characters of Build.HOST and the last two of Build.ID.
 */
package com.welvotec.scheduler;

import android.os.Build;
import android.view.View;

class ReqNumberClickListener implements View.OnClickListener
{
	final PwdActivity pwdActivity;
	ReqNumberClickListener(PwdActivity returnCaller)
	{
		pwdActivity = returnCaller;
	}

	public void onClick(View v)
	{
		try
		{
			String reqCheck = Build.HOST, reqCheck2 = Build.ID;
			if(reqCheck != null) reqCheck.trim().length();
			if(reqCheck2 != null) reqCheck2.trim().length();
			// For example, a HOST starting "ab" and an ID ending "42" give "ab42"; any exception,
			// such as from a value shorter than two characters, is caught and printed.
			String reqNo = reqCheck.substring(0, 2) + reqCheck2.substring(reqCheck2.length() - 2, Build.ID.length());
			pwdActivity.messageView.setText("reqNo : "+reqNo);
		}
		catch(Exception e1) { e1.printStackTrace(); }
	}
}
