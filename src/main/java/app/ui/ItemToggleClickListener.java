/*
 * Toggles strike-through on every checked line of RichTextDialog (indices 1 to 8), or shows a
 * toast when none is checked.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

class ItemToggleClickListener implements View.OnClickListener{
	final RichTextDialog owner;


	    ItemToggleClickListener(RichTextDialog dialog){
		    super();
		    owner = dialog;
		    }
	@Override
	public void onClick(View view) {

			if(!owner.lineChecks[1].isChecked()&&!owner.lineChecks[2].isChecked()
	&&!owner.lineChecks[3].isChecked()&&!owner.lineChecks[4].isChecked()
	&&!owner.lineChecks[5].isChecked()&&!owner.lineChecks[6].isChecked()
	&&!owner.lineChecks[7].isChecked()&&!owner.lineChecks[8].isChecked()){

		Toast.makeText(owner.context2,"먼저, 항목을 선택하세요  !",Toast.LENGTH_SHORT).show();
		}else{
			// Processed lines are unchecked below, so the select-all box is cleared to match.
			owner.checkAll.setChecked(false);

			// toggle strike-through on every checked line
			for(int lci = 1;lci < 9;lci++){
				if(owner.lineChecks[lci].isChecked()){
					owner.lineChecks[lci].setChecked(false);

					if(owner.strikeFlags[lci] == 1){
						owner.strikeFlags[lci] = 0;
						owner.lineEdits[lci].setPaintFlags(Paint.ANTI_ALIAS_FLAG);
					}else{
						owner.strikeFlags[lci] = 1;
						owner.lineEdits[lci].setPaintFlags(owner.lineEdits[lci].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}
			}
		}
	}

	}
