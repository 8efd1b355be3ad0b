/*
 * Holds one row of the file browser list, ordered by name with case ignored.
 */
package app.listeners;

public final class FileEntry implements Comparable<FileEntry> {
	public final String name;
	public final String type;
	public final String path;
	public final boolean isDirectory;
	public final boolean isSelectable;

	public FileEntry(String paramString1, String paramString2, String paramString3, boolean paramBoolean1, boolean paramBoolean2) {
		name = paramString1;
		type = paramString2;
		path = paramString3;
		isDirectory = paramBoolean1;
		isSelectable = paramBoolean2;
	}

	@Override
	public final int compareTo(FileEntry paramFileEntry) {
		if (name != null) {
			return name.toLowerCase().compareTo(paramFileEntry.name.toLowerCase());
		}
		throw new IllegalArgumentException();
	}
}
