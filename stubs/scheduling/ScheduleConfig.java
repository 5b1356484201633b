// Stand-in for datatransport's SchedulerConfig.ConfigValue: delay, max delay and flags.
package scheduling;

import java.util.Set;

public final class ScheduleConfig {
    public final long delta;
    public final long maxDelay;
    public final Set flags;

    public ScheduleConfig(long delta, long maxDelay, Set flags) {
        this.delta = delta;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
