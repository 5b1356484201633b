// Stand-in for work's Operation.State.FAILURE: carries the error.
package operation;

public class FailureState extends state.OperationState {
    public Throwable error;
}
