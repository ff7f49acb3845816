// Stand-in for the LovelyDialog library (not served here): collects title, message, icon and two
// buttons, then shows them in an appcompat AlertDialog; the button colour tints the button text.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

public class LovelyStandardDialog {

    public enum ButtonLayout {
        VERTICAL
    }

    private final Context context;
    private final AlertDialog.Builder builder;
    private int topColorRes;
    private int buttonsColorRes;

    /**
     * The button layout is ignored here, so the AlertDialog keeps its own button order, whereas
     * LovelyDialog stacks the buttons vertically for VERTICAL.
     */
    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    /** Kept only: the plain AlertDialog has no coloured top band. */
    public LovelyStandardDialog setTopColorRes(int colorRes) {
        this.topColorRes = colorRes;
        return this;
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        this.buttonsColorRes = colorRes;
        return this;
    }

    public LovelyStandardDialog setIcon(int iconRes) {
        builder.setIcon(iconRes);
        return this;
    }

    public LovelyStandardDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public LovelyStandardDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public LovelyStandardDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public LovelyStandardDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, forward(listener));
        return this;
    }

    public LovelyStandardDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, forward(listener));
        return this;
    }

    /** AlertDialog dismisses itself after a button's listener has run. */
    private static DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };
    }

    public AlertDialog show() {
        AlertDialog dialog = builder.show();
        if (buttonsColorRes != 0) {
            int color = ContextCompat.getColor(context, buttonsColorRes);
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button != null) {
                    button.setTextColor(color);
                }
            }
        }
        return dialog;
    }
}
