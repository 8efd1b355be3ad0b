// Stand-in for the ads SDK's AdError: b is the message.
package n1;

public class a {
    public final int a;
    public final String b;

    public a(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
