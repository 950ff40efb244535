/*
 * Handles ScheduleMain's photo button. Without image-read permission, the click only requests it.
 * With permission, the first click shows a guide dialog, and PhotoGuideDialogListener marks the
 * guide as seen by writing photo_guide = 4. Later clicks go straight to the gallery picker, whose
 * result returns to ScheduleMain with request code 200.
 */
package com.welvotec.scheduler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

class PhotoPickClickListener implements View.OnClickListener {
    final ScheduleMain main;

    PhotoPickClickListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder;
        int i = Build.VERSION.SDK_INT;
        // API 33+ checks READ_MEDIA_IMAGES, older versions check READ_EXTERNAL_STORAGE.
        if ((i >= 33 ? ContextCompat.checkSelfPermission(this.main, "android.permission.READ_MEDIA_IMAGES") : ContextCompat.checkSelfPermission(this.main, "android.permission.READ_EXTERNAL_STORAGE")) == PackageManager.PERMISSION_DENIED) {
            // Below API 23 there is no runtime permission request, so the click simply returns
            // without doing anything.
            if (i >= 23) {
                this.main.hideKeyboard(this.main.contentEditText);
                if (i >= 33) {
                    // Request code 1392 comes back in ScheduleMain's permission result callback;
                    // this click then ends, so the user must tap again once permission is granted.
                    this.main.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1392);
                } else {
                    this.main.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1392);
                }
            }
            return;
        } else if (this.main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("photo_guide", 0) != 4) {
            this.main.hideKeyboard(this.main.contentEditText);
            builder = new AlertDialog.Builder(new ContextThemeWrapper(this.main, android.R.style.Theme_DeviceDefault_Light));
            builder.setMessage("● 알아 두세요\n\n사진을 직접 첨부하는게 아니라\n\n갤러리의 사진을 링크만 하므로,\n\n(클라우드 사진은 첨부 안됨)\n\n갤러리에서 이동, 삭제시 해제됨").setPositiveButton("확인", new PhotoGuideDialogListener(this));
            builder.setCancelable(false);
            AlertDialog create = builder.create();
            // The text sizes are set after show(), once the dialog's message and button views
            // exist.
            create.show();
            ((TextView) create.findViewById(android.R.id.message)).setTextSize(18.0f);
            ((Button) create.findViewById(android.R.id.button1)).setTextSize(18.0f);
            return;
        }
        this.main.hideKeyboard(this.main.contentEditText);
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.main.startActivityForResult(intent, 200);
    }
}
