package app.delayedwork;

import a1.r_2;

import app.delayedwork.b_2;

import g.l;

import java.util.HashMap;

/**
 * Fields are fixed at construction; pendingWork starts empty and, as a HashMap, is not
 * synchronized.
 */
public final class DelayedWorkTracker {

    public static final String TAG = r_2.g("DelayedWorkTracker");

    public final HashMap pendingWork = new HashMap<>();

    public final b_2 scheduler;

    public final l processor;

    public DelayedWorkTracker(b_2 scheduler, l processor) {
        this.scheduler = scheduler;
        this.processor = processor;
    }
}
