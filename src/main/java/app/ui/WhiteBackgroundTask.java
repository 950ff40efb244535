package app.ui;

import android.graphics.Color;

class WhiteBackgroundTask implements Runnable {
	final ImageLinkTouchListener panel;

	WhiteBackgroundTask(ImageLinkTouchListener panel) {
		this.panel = panel;
	}

	/**
	 * Resets the guide button to a white background.
	 */
	public void run() {
		panel.owner.bottomGuideButton.setBackgroundColor(Color.rgb(255, 255, 255));
	}
}
