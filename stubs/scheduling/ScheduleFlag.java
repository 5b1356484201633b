// Stand-in for datatransport's SchedulerConfig.Flag.
package scheduling;

public enum ScheduleFlag {
    DEVICE_IDLE
}
