// Stand-in for work's Operation: INITIAL_STATE is its in-progress state.
package operation;

import state.OperationState;

public interface Operation {
    OperationState INITIAL_STATE = new OperationState();
}
