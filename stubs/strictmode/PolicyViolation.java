// Stand-in for fragment's strict-mode Violation.
package strictmode;

public class PolicyViolation extends RuntimeException {
}
