// Stand-in for datatransport's SchedulerConfig: a clock and one config per priority.
package scheduling;

import java.util.Map;

public final class PriorityConfig {
    public final timing.Clock clock;
    public final Map values;

    public PriorityConfig(timing.Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
