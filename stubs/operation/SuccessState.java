// Stand-in for work's Operation.State.SUCCESS.
package operation;

public class SuccessState extends state.OperationState {
}
