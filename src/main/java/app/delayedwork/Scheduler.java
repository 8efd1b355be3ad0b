package app.delayedwork;

/**
 * The scheduler that DelayedWorkTracker holds.
 */
public final class Scheduler {
}
