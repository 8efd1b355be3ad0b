// Stand-in for the ads SDK's initialization-complete listener.
package s1;

/**
 * Declares no method, unlike the ads SDK's listener, whose onInitializationComplete receives the
 * adapter statuses.
 */
public interface OnInitializationCompleteListener {
}
