// Stand-in for material's ClearTextEndIconDelegate: the field it clears; there is no end icon to refresh.
package inputfield;

import android.widget.EditText;

public class ClearTextHandler {
    public EditText editText;

    public void refreshState() {
    }
}
