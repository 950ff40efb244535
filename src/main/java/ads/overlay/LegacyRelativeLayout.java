/*
 * Plain RelativeLayout that adds nothing beyond a Context-taking constructor.
 */
package ads.overlay;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public final class LegacyRelativeLayout extends RelativeLayout {
    public LegacyRelativeLayout(Context context) {
        super(context);
    }
}
