/*
 * Shows nine user color buttons and wires them and three action buttons to listeners. onCreate
 * loads the stored color array through ScheduleStore. It also reads a font color string whose key
 * depends on ScheduleMain.altDaySetMode. The buttons show colors[1] to colors[9], so colors[0] is
 * not drawn here, and each ColorPickListener gets its button's zero-based position. Most state is
 * package-visible so listeners in the same package can reach it.
 */
package app.ui;

import app.model.ScheduleStore;


import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;


import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

public class ColorPickerDialog extends BaseDialog {
    ScheduleStore prefs;
    /**
     * Replaced by loadColors() in onCreate; entry j + 1 colors button j.
     */
    int[] colors;
    String fontColorValue;
    private int colorIndex;
    String savedColorString;
    int selectedIndex;
    Button[] colorButtons;
    int selectedSlot;
    private Button basicColorButton;
    Button pickColorButton;
    private Button setColorButton;
    View previewColor2;
    int colorCount;
    View previewColor1;
    Context context15;

    public ColorPickerDialog(Context context, int theme) {
        super(context, theme);
        this.colorButtons = new Button[9];
        this.colors = new int[10];
        this.savedColorString = "";
        this.colorIndex = 0;
        this.selectedSlot = 0;
        this.fontColorValue = "";
        this.context15 = context;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_user_color);
        this.prefs = new ScheduleStore(this.context15);
        this.colors = this.prefs.loadColors();
        // altDaySetMode 1 selects the Zfontcolor key instead of fontcolor.
        if(ScheduleMain.altDaySetMode == 1) {
            this.fontColorValue = this.prefs.getString("Zfontcolor");
        }
        else {
            this.fontColorValue = this.prefs.getString("fontcolor");
        }

        // A missing value becomes an empty string so indexOf below cannot throw.
        if(this.fontColorValue == null) {
            this.fontColorValue = "";
        }

        // Holds the position of "ColorInt", or -1 when it is absent, in which case
        // savedColorString stays empty.
        this.colorIndex = this.fontColorValue.indexOf("ColorInt");

        if(this.colorIndex != -1) {
            this.savedColorString = this.fontColorValue.substring(134);
        }

        this.pickColorButton = this.findViewById(R.id.pick_color_button);
        this.setColorButton = this.findViewById(R.id.set_color_button);
        this.basicColorButton = this.findViewById(R.id.basic_color_button);
        this.previewColor1 = this.findViewById(R.id.preview_selected_color1);
        this.previewColor2 = this.findViewById(R.id.preview_selected_color2);
        this.selectedIndex = 0;
        int[] buttonIds = new int[]{R.id.button_set_color1, R.id.button_set_color2, R.id.button_set_color3, R.id.button_set_color4, R.id.button_set_color5, R.id.button_set_color6, R.id.button_set_color7, R.id.button_set_color8, R.id.button_set_color9};
        int i;
        // The nine layout ids map one-to-one onto colorButtons[0] through colorButtons[8].
        for(i = 0; i <= 8; ++i) {
            this.colorButtons[i] = this.findViewById(buttonIds[i]);
        }

        int j;
        for(j = 0; j < this.colorButtons.length; ++j) {
            // Button j shows colors[j + 1]: button 0 shows colors[1] and button 8 shows colors[9].
            this.colorButtons[j].setBackgroundColor(this.colors[j + 1]);
            this.colorButtons[j].setOnClickListener(new ColorPickListener(this, j));
        }

        this.pickColorButton.setOnClickListener(new ColorPickerHelpClickListener(this));
        this.setColorButton.setOnClickListener(new ColorApplyListener(this));
        this.basicColorButton.setOnClickListener(new ColorResetClickListener2(this));
    }
}
