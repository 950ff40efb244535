/*
 * Base dialog that keeps the creating context and a theme id for subclasses to read; the super
 * constructor receives only the context, and state starts at -1.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class BaseDialog extends Dialog {
    protected Context context;
    protected int state = -1;
    protected int themeId;

    public BaseDialog(Context context, int theme) {
        super(context);
        this.context = context;
        this.themeId = theme;
    }

    public int getState() {
        return state;
    }
    public int getThemeId() {
        return themeId;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
}
