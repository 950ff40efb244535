// Stand-in for the colour picker library's dialog builder (w4.ChoiceDialogBuilder): builds a popup
// where a person picks a colour from a set of swatches, optionally shades it with brightness and
// alpha seek bars, and confirms it; the picked colour goes to ColorCallback.onColorChanged.
package w4;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ChoiceDialogBuilder {

    private static final int[] SWATCHES = {
            Color.BLACK, Color.DKGRAY, Color.GRAY, Color.LTGRAY, Color.WHITE, Color.rgb(121, 85, 72),
            Color.RED, Color.rgb(255, 152, 0), Color.YELLOW, Color.rgb(139, 195, 74), Color.GREEN, Color.rgb(0, 150, 136),
            Color.CYAN, Color.rgb(33, 150, 243), Color.BLUE, Color.rgb(103, 58, 183), Color.MAGENTA, Color.rgb(233, 30, 99)
    };
    private static final int PER_ROW = 6;

    private final Context context;
    private int initialColor = Color.WHITE;
    private boolean brightness;
    private boolean alpha;
    private String okTitle = "OK";
    private String cancelTitle = "Cancel";
    private boolean indicator;
    private boolean value;

    public ChoiceDialogBuilder(Context context) {
        this.context = context;
    }

    public ChoiceDialogBuilder initialColor(int color) {
        this.initialColor = color;
        return this;
    }

    public ChoiceDialogBuilder enableBrightness(boolean enable) {
        this.brightness = enable;
        return this;
    }

    public ChoiceDialogBuilder enableAlpha(boolean enable) {
        this.alpha = enable;
        return this;
    }

    public ChoiceDialogBuilder okTitle(String title) {
        this.okTitle = title;
        return this;
    }

    public ChoiceDialogBuilder cancelTitle(String title) {
        this.cancelTitle = title;
        return this;
    }

    public ChoiceDialogBuilder showIndicator(boolean show) {
        this.indicator = show;
        return this;
    }

    public ChoiceDialogBuilder showValue(boolean show) {
        this.value = show;
        return this;
    }

    public Picker build() {
        return new Picker(this);
    }

    /** The built picker; show opens it for the given view and reports the confirmed colour. */
    public static class Picker {
        private final ChoiceDialogBuilder options;
        // Hue and saturation come from the chosen swatch; brightness (HSV value) and alpha from
        // the seek bars when they are enabled.
        private final float[] hsv = new float[3];
        private int alphaValue;
        private View indicatorView;
        private TextView valueText;
        private SeekBar brightnessBar;

        Picker(ChoiceDialogBuilder options) {
            this.options = options;
            Color.colorToHSV(options.initialColor, hsv);
            // An initial colour without alpha (e.g. 0, nothing picked yet) starts opaque, so a
            // picked swatch is visible.
            alphaValue = options.alpha && Color.alpha(options.initialColor) != 0 ? Color.alpha(options.initialColor) : 255;
        }

        public void show(View view, final ColorCallback callback) {
            Context context = options.context != null ? options.context : view.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (12 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);

            LinearLayout row = null;
            for (int i = 0; i < SWATCHES.length; i++) {
                if (i % PER_ROW == 0) {
                    row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    root.addView(row);
                }
                final int swatch = SWATCHES[i];
                View cell = new View(context);
                cell.setBackgroundColor(swatch);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (36 * density), 1f);
                lp.setMargins(2, 2, 2, 2);
                cell.setLayoutParams(lp);
                cell.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Color.colorToHSV(swatch, hsv);
                        if (brightnessBar != null) brightnessBar.setProgress(Math.round(hsv[2] * 100));
                        update();
                    }
                });
                row.addView(cell);
            }

            if (options.brightness) {
                root.addView(label(context, "Brightness"));
                brightnessBar = new SeekBar(context);
                brightnessBar.setMax(100);
                brightnessBar.setProgress(Math.round(hsv[2] * 100));
                brightnessBar.setOnSeekBarChangeListener(new Change() {
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        hsv[2] = progress / 100f;
                        update();
                    }
                });
                root.addView(brightnessBar);
            }
            if (options.alpha) {
                root.addView(label(context, "Alpha"));
                SeekBar alphaBar = new SeekBar(context);
                alphaBar.setMax(255);
                alphaBar.setProgress(alphaValue);
                alphaBar.setOnSeekBarChangeListener(new Change() {
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        alphaValue = progress;
                        update();
                    }
                });
                root.addView(alphaBar);
            }
            if (options.indicator) {
                indicatorView = new View(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density));
                lp.setMargins(0, pad, 0, 0);
                indicatorView.setLayoutParams(lp);
                root.addView(indicatorView);
            }
            if (options.value) {
                valueText = label(context, "");
                root.addView(valueText);
            }
            update();

            new AlertDialog.Builder(context)
                    .setView(root)
                    .setPositiveButton(options.okTitle, new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            callback.onColorChanged(color());
                        }
                    })
                    .setNegativeButton(options.cancelTitle, null)
                    .show();
        }

        private int color() {
            return Color.HSVToColor(alphaValue, hsv);
        }

        private void update() {
            int color = color();
            if (indicatorView != null) indicatorView.setBackgroundColor(color);
            if (valueText != null) valueText.setText(String.format("#%08X", color));
        }

        private static TextView label(Context context, String text) {
            TextView label = new TextView(context);
            label.setText(text);
            return label;
        }
    }

    private abstract static class Change implements SeekBar.OnSeekBarChangeListener {
        public void onStartTrackingTouch(SeekBar bar) {
        }

        public void onStopTrackingTouch(SeekBar bar) {
        }
    }
}
