// Stand-in for the colour picker library's colour callback (w4.ColorCallback): the picker hands
// the colour a person chose to onColorChanged.
package w4;

public abstract class ColorCallback {

    public ColorCallback() {
    }

    /** Called with the picked colour (ARGB) when the person confirms the picker. */
    public abstract void onColorChanged(int color);
}
