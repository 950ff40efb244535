/*
 * Plain FrameLayout that adds nothing beyond a Context-taking constructor.
 */
package ads.overlay;

import android.content.Context;
import android.widget.FrameLayout;

@Deprecated
public class LegacyFrameLayout extends FrameLayout {
    public LegacyFrameLayout(Context context) {
        super(context);
    }
}
