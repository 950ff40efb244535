/*
 * Displays an informational AlertDialog built on FileDeleteDialog's context11, with a fixed
 * message and a positive button handled by EmptyDialogClickListener2, then sets the message to 15
 * sp.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

class ShowProblemInfoClickListener implements View.OnClickListener {
    final FileDeleteDialog owner;

    ShowProblemInfoClickListener(FileDeleteDialog filedeletedialog) {
        super();
        owner = filedeletedialog;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context11);
        builder.setMessage("\n\u25cf \ubb38\uc81c\ud30c\uc77c \ucd08\uae30\ud654 (\uc0ad\uc81c) \uc548\ub0b4\n\n\ub370\uc774\ud130 \ud30c\uc77c\uc744 \uc0ad\uc81c\ud574\ub3c4 \ub0b4\ubd80\uc800\uc7a5\uc18c\uc5d0\n\n\ubc31\uc5c5\ub41c \ub370\uc774\ud130\ub85c \uc790\ub3d9 \ubcf5\uad6c \ub429\ub2c8\ub2e4.\n\n(\uc2dc\uc2a4\ud15c \ub0b4\ubd80\uc800\uc7a5\uc18c\ub294 \ubcfc \uc218\uc5c6\uc74c)\n\n\n\uadf8\ub7ec\ub098 \uc798\ubabb\ub41c \ub370\uc774\ud130\uac00 \uc800\uc7a5\ub418\uc5c8\uc744\ub54c\n\n\ud574\ub2f9 \ub370\uc774\ud130 \ud30c\uc77c\uc744 \uc0ad\uc81c\ud574\ub3c4, \uc790\ub3d9\n\n\ubcf5\uad6c\ub418\uc5b4 \uacc4\uc18d \ubb38\uc81c\uac00 \ubc1c\uc0dd\ud569\ub2c8\ub2e4.\n\n\n\uc774\ub7f4\ub54c \ubb38\uc81c\uac00 \uc788\ub294 \ub610\ub294 \ubd88\ud544\uc694\ud55c\n\n\ud30c\uc77c\uc744 \uc790\ub3d9\ubcf5\uad6c\uac00 \ub418\uc9c0\uc54a\ub294 \ud30c\uc77c\n\n\ucd08\uae30\ud654(\uc0ad\uc81c) \uae30\ub2a5 \uc785\ub2c8\ub2e4.\n\n(\uc6b0\uce21 \ud30c\uc77c\uc124\uba85 \ucc38\uc870)\n");
        // EmptyDialogClickListener2 ignores the press, and AlertDialog closes the dialog itself.
        builder.setPositiveButton("확 인", new EmptyDialogClickListener2(this));
        AlertDialog alertdialog = builder.create();
        // The message view is looked up only after show(), because the dialog creates its content
        // views when it is shown.
        alertdialog.show();
        ((TextView) alertdialog.findViewById(android.R.id.message)).setTextSize(15F);
        alertdialog.show();
    }
}
