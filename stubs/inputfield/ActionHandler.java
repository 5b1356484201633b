// Stand-in for material's text field end-icon click action.
package inputfield;

public interface ActionHandler {
    void performAction();
}
