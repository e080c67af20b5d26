/*
 * Stand-in for androidx.mediarouter (not served): the button that picks a cast device. There is
 * no cast device here, so it is a plain view that the player hides.
 */
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaRouteButton extends View {
    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
