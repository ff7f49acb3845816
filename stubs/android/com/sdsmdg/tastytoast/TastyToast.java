// Stand-in for the TastyToast library (not served here): makeText shows a plain
// android.widget.Toast at once and returns it; the type is accepted but not styled.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {

    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;

    private TastyToast() {
    }

    public static Toast makeText(Context context, String msg, int length, int type) {
        int duration = length == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, msg, duration);
        toast.show();
        return toast;
    }
}
