/*
 * Plain holder of four public strings; the constructor sets nothing, so all four start null.
 */
package records;

/**
 * One contact row: id, name, number and image (a drawable id as text). The int argument is
 * ignored.
 */
public final class ContactRecord {
    public String id;
    public String name;
    public String number;
    public String image;

    public ContactRecord(int unused) {
    }
}
