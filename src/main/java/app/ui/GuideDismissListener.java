/*
 * Dialog button handler that stores lrdrag_guide = 4 in SetValFile and mirrors it in the host's
 * state2, the value LrdragGuideTask treats as "don't show the guide again".
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

class GuideDismissListener implements DialogInterface.OnClickListener {
	final LrdragGuideTask host;

	GuideDismissListener(LrdragGuideTask host) {
		this.host = host;
	}

	public void onClick(DialogInterface dlg, int btn) {
		host.host.context2
				.getSharedPreferences("SetValFile", Context.MODE_PRIVATE)
				.edit().putInt("lrdrag_guide", 4).commit();
		host.host.state2 = 4;
	}
}
