/*
 * Runnable posted by DataExportTouchListener that puts the export button back on its
 * input_data_export image.
 */
package app.ui;

class ExportBackgroundResetTask implements Runnable {
	final DataExportTouchListener owner;

	ExportBackgroundResetTask(DataExportTouchListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.panel.button_file_conv
				.setBackgroundResource(com.welvotec.scheduler.R.drawable.input_data_export);
	}
}
