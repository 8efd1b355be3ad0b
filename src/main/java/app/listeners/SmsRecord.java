/*
 * Plain mutable holder for a message's body, name, id, image and number strings.
 */
package app.listeners;

public final class SmsRecord {
    public String body;
    public String name;
    public String id;
    public String image;
    public String number;
}
