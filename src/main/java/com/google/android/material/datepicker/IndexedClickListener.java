/*
 * Dispatches a click on the stored index. Only index 4 has an action; any other index does
 * nothing.
 */
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Toast;

import com.valrolio.quicksms.SmsAbb;

/**
 * Click listener chosen by index; index 4, on SmsAbb's version text, shows the version in a short
 * toast.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public IndexedClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (index == 4) {
            // Index 4 needs owner to be an SmsAbb, or the cast throws ClassCastException. The
            // toast text is "V " followed by its versionName.
            SmsAbb activity = (SmsAbb) owner;
            Toast.makeText(activity.self, "V " + activity.versionName, Toast.LENGTH_SHORT).show();
        }
    }
}
