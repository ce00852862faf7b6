package app.scheduler;

import app.viewability.DnsCacheCheck;

/**
 * Carries a display name, the work to run and a delay; type tells which constructor built it.
 */
final public class Task2 {
    public final String name;
    public final Runnable runnable;
    public final int delay;
    public long lastRunTime;

    public Task2(String name, Runnable runnable) {
        this.type = 0;
        this.name = name;
        this.delay = 0;
        this.runnable = runnable;
    }
    // 0 for a task built from a name and a runnable, 1 for the DNS cache check.
    public final int type;

    public Task2(DnsCacheCheck runnable) {
        this.type = 1;
        this.name = "dnsCheckWhetherCachedValidTransaction";
        // Fixed delay of 120 for the DNS check task, unlike the zero delay of generic tasks.
        this.delay = 120;
        this.runnable = runnable;
    }

}
