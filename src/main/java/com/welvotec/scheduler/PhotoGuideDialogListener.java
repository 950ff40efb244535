/*
 * Handles the confirm button of the photo guide dialog by storing photo_guide = 4 in SetValFile,
 * the value PhotoPickClickListener checks to skip the guide on later clicks.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.DialogInterface;

class PhotoGuideDialogListener implements DialogInterface.OnClickListener {
    final PhotoPickClickListener picker;

    PhotoGuideDialogListener(PhotoPickClickListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.picker.main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("photo_guide", 4).commit();
    }
}
