/*
 * Caches the name, body and image views of one SMS list row.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.TextView;

public final class SmsRowHolder {
	public TextView name;
	public TextView body;
	public ImageView image;
}
