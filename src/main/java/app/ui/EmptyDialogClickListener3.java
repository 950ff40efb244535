/*
 * Click handler that ignores the press; any dismissal comes from the dialog framework, not from
 * this code.
 */
package app.ui;

import android.content.DialogInterface;

class EmptyDialogClickListener3 implements DialogInterface.OnClickListener{
	final HelpDialogClickListener owner;

	
    EmptyDialogClickListener3(HelpDialogClickListener helpdialogclicklistener){
	    	super();
	    	owner = helpdialogclicklistener;
	    		
	    }
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
			
			
			}
}
