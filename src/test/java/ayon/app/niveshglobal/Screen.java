/*
 * Walks the view tree depth first from the window's decor view and writes one line per shown leaf,
 * skipping whole subtrees that are not shown. Each view takes the first case that matches: a
 * spinner with a selection, an EditText, a CompoundButton, and then a non-empty TextView. An
 * EditText shows its text, or its hint in parentheses when empty; a CompoundButton shows its check
 * mark. Only views matching none of these are descended into, and then only if they are
 * ViewGroups. EditText and CompoundButton extend TextView, so they must be tested first.
 */
package ayon.app.niveshglobal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * What a screen shows, as text: one line per shown text, field, choice or spinner, top to bottom.
 */
public final class Screen {

    private Screen() {
    }

    public static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        walk(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void walk(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        // A spinner with nothing selected falls through to the ViewGroup case, since Spinner is a
        // ViewGroup, and its children are walked instead.
        if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
            out.append("[spinner] ").append(((Spinner) view).getSelectedItem()).append('\n');
        } else if (view instanceof EditText) {
            EditText field = (EditText) view;
            out.append("[field] ").append(field.length() > 0 ? field.getText() : "(" + field.getHint() + ")").append('\n');
        } else if (view instanceof CompoundButton) {
            CompoundButton choice = (CompoundButton) view;
            out.append(choice.isChecked() ? "(x) " : "( ) ").append(choice.getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), out);
            }
        }
    }
}
