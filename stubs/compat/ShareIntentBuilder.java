// Stand-in for AndroidX core's ShareCompat.IntentBuilder: the fields the app fills in.
package compat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareIntentBuilder {
    public final Context context;
    public final Intent intent = new Intent(Intent.ACTION_SEND);
    public CharSequence chooserTitle;
    public ArrayList<String> emails;
    public ArrayList<String> ccs;
    public ArrayList<String> bccs;
    public ArrayList<Uri> streams;

    public ShareIntentBuilder(Context context, int unused) {
        this.context = context;
        // Unlike ShareCompat.IntentBuilder, this stub adds no interop calling-package key and no
        // calling-activity extras.
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
    }

    public void addRecipients(String key, ArrayList<String> recipients) {
        String[] old = intent.getStringArrayExtra(key);
        ArrayList<String> all = new ArrayList<>();
        if (old != null) {
            java.util.Collections.addAll(all, old);
        }
        all.addAll(recipients);
        intent.putExtra(key, all.toArray(new String[0]));
    }
}
