package app.listeners;

/**
 * This is a plain holder with public String fields, all of which start as null.
 */
public final class SmsRecord {
    public String number;
    public String body;
    public String title;
    public String timestamp;
    public String image;
}
