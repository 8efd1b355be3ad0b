// Stand-in for WorkManager's logger: tag makes a log tag.
package a1;

public final class Logger {
    public static String tag(String tag) {
        // This stub returns the tag unchanged, unlike WorkManager, which prefixes it and limits
        // its length.
        return tag;
    }
}
