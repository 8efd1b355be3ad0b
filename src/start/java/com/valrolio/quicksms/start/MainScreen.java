/*
 * Builds the launcher activity and runs the main looper dry so posted work has happened. It then
 * prints the content view tree depth first, one view per line, indenting two more spaces per
 * level.
 */
package com.valrolio.quicksms.start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrolio.quicksms.QuickSms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, not a test: Robolectric creates QuCle and the launcher QuickSms, and this prints
 * what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreen {
    @Test
    public void show() {
        QuickSms activity = Robolectric.buildActivity(QuickSms.class).setup().get();
        ShadowLooper.idleMainLooper();
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    static void print(View view, String indent) {
        // Views without an id print no id part; other ids are shown by their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Both INVISIBLE and GONE count as hidden. A disabled view also gets "(off)", so a line
        // can end with " (hidden) (off)".
        String state = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        state += view.isEnabled() ? "" : " (off)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + state);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
