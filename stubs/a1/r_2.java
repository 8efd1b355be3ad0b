// Stand-in for WorkManager's logger: g makes a log tag.
package a1;

public final class r_2 {
    public static String g(String tag) {
        return tag;
    }
}
