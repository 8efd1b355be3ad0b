/*
 * Adapts a list of FileEntry objects to rows of the lstvimpexp layout, each showing an icon and a
 * name. Rows are reused: a new row is inflated only when none is passed in. Its views are cached
 * in a FileRowHolder tag so later calls skip findViewById.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrolio.quicksms.R;

import java.util.ArrayList;
import java.util.List;

public final class FileListAdapter extends ArrayAdapter {
	public final Context context;
	public final int layoutRes;
	public final List items;

	public FileListAdapter(Context paramContext, ArrayList paramList) {
		super(paramContext, R.layout.lstvimpexp, paramList);
		context = paramContext;
		layoutRes = R.layout.lstvimpexp;
		items = paramList;
	}

	@Override
	public final Object getItem(int paramInt) {
		return (FileEntry)items.get(paramInt);
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		Object localObject1;
		View localView = paramView;
		// A recycled row keeps its old holder, and its icon and text are overwritten below unless
		// the entry is null.
		if (localView == null) {
			LayoutInflater localLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			localView = localLayoutInflater.inflate(layoutRes,null);
			FileRowHolder fileHolder = new FileRowHolder();
			fileHolder.icon = ((ImageView)localView.findViewById(android.R.id.icon));
			fileHolder.name = ((TextView)localView.findViewById(R.id.name));
			localView.setTag(fileHolder);
			localObject1 = fileHolder;
		}
		else {
			localObject1 = (FileRowHolder)localView.getTag();
		}
		FileEntry localFileEntry = (FileEntry)items.get(paramInt);
		if (localFileEntry != null) {
			String type = localFileEntry.type;
			String filename = localFileEntry.name;
			// Type is matched with case ignored: Folder gets the folder icon and ParentDirectory
			// the back icon. Other entries get the database icon when the name ends in .qsms in
			// any case, for example Backup.QSMS, and the generic icon otherwise.
			if (type.equalsIgnoreCase("Folder")) {
				((FileRowHolder)localObject1).icon.setImageResource(R.drawable.folder);
			}
			else if (type.equalsIgnoreCase("ParentDirectory")) {
				((FileRowHolder)localObject1).icon.setImageResource(R.drawable._back);
			}
			else {
				if (filename.toLowerCase().endsWith(".qsms")) {
					((FileRowHolder)localObject1).icon.setImageResource(R.drawable.db);
				}
				else {
					((FileRowHolder)localObject1).icon.setImageResource(R.drawable.other);
				}
			}
			((FileRowHolder)localObject1).name.setText(filename);
		}
		return localView;
	}
}
