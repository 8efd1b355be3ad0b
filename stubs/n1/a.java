// Stand-in for the ads SDK's AdError: b is the message.
package n1;

public class a {
    public final String b;

    public a(String message) {
        this.b = message;
    }
}
