/*
 * Copies the select-all box's state onto line checkboxes 1 to 8, skipping rows whose layout is not
 * VISIBLE, so hidden lines keep their state.
 */
package app.ui;

import android.view.View;

class SelectAllToggleClickListener implements View.OnClickListener{
	final RichTextDialog owner;


	    SelectAllToggleClickListener(RichTextDialog dialog){
		    super();
		    owner = dialog;
		    }
	@Override
	public void onClick(View view) {

		if(owner.checkAll.isChecked()){
			for(int lci = 1;lci < 9;lci++){
				if(owner.lineLayouts[lci].getVisibility() == View.VISIBLE){
					owner.lineChecks[lci].setChecked(true);
				}
			}
		}else{

			for(int lci = 1;lci < 9;lci++){
				if(owner.lineLayouts[lci].getVisibility() == View.VISIBLE){
					owner.lineChecks[lci].setChecked(false);
				}
			}
		}

	}

	}
