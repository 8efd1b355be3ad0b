/*
 * Holds a scheduler and a processor given at construction, plus a map for pending work that starts
 * empty and is never filled here.
 */
package app.delayedwork;

import a1.Logger;

import g.l;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String TAG = Logger.tag("DelayedWorkTracker");

    public final HashMap pendingWork = new HashMap<>();

    public final Scheduler scheduler;

    public final l processor;

    public DelayedWorkTracker(Scheduler scheduler, l processor) {
        this.scheduler = scheduler;
        this.processor = processor;
    }
}
