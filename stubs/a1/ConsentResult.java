// Stand-in for the consent SDK's form-load failure listener; the app only constructs it.
package a1;

public final class ConsentResult {
}
