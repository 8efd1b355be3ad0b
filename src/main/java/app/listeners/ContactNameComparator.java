/*
 * Orders contact row maps by their Name string with String.compareTo, which is case-sensitive, so
 * "Zoe" sorts before "adam"; both mode branches compare identically.
 */
package app.listeners;

import java.util.Comparator;
import java.util.HashMap;

public final class ContactNameComparator implements Comparator {
    public final int mode;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                HashMap hashMap = (HashMap) obj;
                HashMap hashMap2 = (HashMap) obj2;
                // Both maps must hold a non-null Name, or the cast-and-compare throws.
                return ((String) hashMap.get("Name")).compareTo((String) hashMap2.get("Name"));
            default:
                HashMap hashMap1 = (HashMap) obj;
                HashMap hashMap3 = (HashMap) obj2;
                return ((String) hashMap1.get("Name")).compareTo((String) hashMap3.get("Name"));
        }
    }

    public ContactNameComparator(int mode) {
        this.mode = mode;
    }
}
