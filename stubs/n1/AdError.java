// Stand-in for the ads SDK's AdError, with its message.
package n1;

/**
 * Carries only a message, unlike the ads SDK's AdError, which also holds a code, a domain and a
 * cause.
 */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
