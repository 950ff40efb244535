/*
 * Line checkbox handler that clears select-all and line focus; for index 9 it also undoes the
 * check and shows a toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

class LimitToastClickListener implements View.OnClickListener{
	final RichTextDialog owner;
	final int index;


	    LimitToastClickListener(RichTextDialog dialog,int index){
		    super();
		    owner = dialog;
		    this.index = index;
		    }
	@Override
	public void onClick(View view) {

			owner.checkAll.setChecked(false);
			owner.clearLineFocus();

			if(index == 9){
				owner.lineChecks[9].setChecked(false);
				Toast.makeText(owner.context2,"8개 문장까지만 서식 지원합니다  !",Toast.LENGTH_SHORT).show();
			}

	}

	}
