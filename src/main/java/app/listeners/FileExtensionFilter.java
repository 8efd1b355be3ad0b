/*
 * Decides which paths a file listing shows. The index picks how the owner is reached: the default
 * casts it to SmsdbImp, 0 to SmsdbExp, 1 to ExportTouchListener and 2 to
 * ExportDialogClickListener, and the last two read their exporter. A mismatched index and owner
 * throws ClassCastException when the first file with a dot is tested.
 */
package app.listeners;

import com.valrolio.quicksms.SmsdbExp;
import com.valrolio.quicksms.SmsdbImp;

import java.io.File;
import java.io.FileFilter;

// Directories always pass; files pass when their extension is in the owner's extension list
public final class FileExtensionFilter implements FileFilter
{
	public final int index;
	public final Object owner;

	public FileExtensionFilter(int index, Object owner)
	{
		this.index=index;
		this.owner=owner;
	}

	@Override
	public final boolean accept(File currentPath)
	{
		boolean isLegit;
		switch (index){
		default:
			if (currentPath.isDirectory())
				isLegit=true;
			else
				if (!currentPath.getName().contains("."))
					isLegit=false;
				else
				{
					SmsdbImp localSMSDBImporter = (SmsdbImp)owner;
					// The suffix keeps its dot and starts at the last one, so backup.old.qsms
					// yields .qsms, which is then matched against the list with contains.
					String currentExt = currentPath.getName().substring(currentPath.getName().lastIndexOf("."));
					boolean extMatched = localSMSDBImporter.extensions.contains(currentExt);
					isLegit=extMatched;
				}
			break;
		case 0:
			if (currentPath.isDirectory())
				isLegit=true;
			else
				if (!currentPath.getName().contains("."))
					isLegit=false;
				else
				{
					SmsdbExp localSMSDBExporter = (SmsdbExp)owner;
					String currentExt = currentPath.getName().substring(currentPath.getName().lastIndexOf("."));
					boolean extMatched = localSMSDBExporter.extensions.contains(currentExt);
					isLegit=extMatched;
				}
			break;
		case 1:
			if (currentPath.isDirectory())
				isLegit=true;
			else
				if (!currentPath.getName().contains("."))
					isLegit=false;
				else
				{
					// Both listener modes go through the listener's exporter, so its extensions
					// list must be set before the filter runs.
					ExportTouchListener localExportTouchListener = (ExportTouchListener)owner;
					SmsdbExp localSMSDBExporter = localExportTouchListener.exporter;
					String currentExt = currentPath.getName().substring(currentPath.getName().lastIndexOf("."));
					boolean extMatched = localSMSDBExporter.extensions.contains(currentExt);
					isLegit=extMatched;
				}
			break;
		case 2:
			if (currentPath.isDirectory())
				isLegit=true;
			else
				if (!currentPath.getName().contains("."))
					isLegit=false;
				else
				{
					ExportDialogClickListener localExportDialogClickListener = (ExportDialogClickListener)owner;
					SmsdbExp localSMSDBExporter = localExportDialogClickListener.exporter;
					String currentExt = currentPath.getName().substring(currentPath.getName().lastIndexOf("."));
					boolean extMatched = localSMSDBExporter.extensions.contains(currentExt);
					isLegit=extMatched;
				}
			break;
		}
		return isLegit;
	}
}
