/*
 * Plain holder with three public string fields and no behaviour.
 */
package consent;

/**
 * One TabPass row: id, name and the stored password.
 */
public final class PassRecord {
    public String id;
    public String name;
    public String value;
}
