/*
 * Stand-in for the ExpandableLayout library (net.cachapa.expandablelayout), which isn't served by
 * any registry here; written from the app's callers: a frame that starts collapsed, shows its
 * content when expanded and hides it again when collapsed.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    private void setExpanded(boolean expand, boolean animate) {
        expanded = expand;
        setVisibility(expand ? VISIBLE : GONE);
        if (expand && animate) {
            setAlpha(0f);
            animate().alpha(1f);
        }
    }
}
