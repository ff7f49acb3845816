// Stand-in for the BottomBar library (not served here): one tab, declared in XML as a child of
// BottomBar with its own android:id and content (e.g. a TextView with its word).
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomBarTab extends LinearLayout {

    public BottomBarTab(Context context) {
        this(context, null);
    }

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
