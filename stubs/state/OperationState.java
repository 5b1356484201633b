// Stand-in for work's Operation.State.
package state;

public class OperationState {
}
