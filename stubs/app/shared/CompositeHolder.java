// Stand-in for merged library holders: datatransport's schedule-config builder (kind 17) and
// core's input content info below API 25 (uri, description, link uri).
package app.shared;

import java.util.Set;

public final class CompositeHolder {
    public final int kind;
    public Object first, second, third;
    public Set flags;
    public long delta;
    public long maxDelay;

    public CompositeHolder(int kind) {
        this.kind = kind;
    }

    public CompositeHolder(Object first, Object second, Object third, int kind, int unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public scheduling.ScheduleConfig build() {
        return new scheduling.ScheduleConfig(delta, maxDelay, flags);
    }
}
