/*
 * Initialization listener that declares no members and ignores its constructor argument.
 */
package app.listeners;

public final class NoOpCallback implements s1.OnInitializationCompleteListener {
    public NoOpCallback(int mode) {
    }
}
