/*
 * Caches the icon and name views of one file list row.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.TextView;

public final class FileRowHolder {
	public TextView name;
	public ImageView icon;
}
