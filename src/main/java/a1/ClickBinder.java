/*
 * Attaches to the given view a new ButtonTouchListener built from the activity and kind, replacing
 * any touch listener the view had.
 */
package a1;

import android.view.View;

import app.listeners.ButtonTouchListener;

import com.valrolio.quicksms.QuickSms;

/**
 * Gives a view of the main screen the ButtonTouchListener of the given kind.
 */
public final class ClickBinder {
    public static void bind(QuickSms activity, int kind, View view) {
        view.setOnTouchListener(new ButtonTouchListener(activity, kind));
    }
}
