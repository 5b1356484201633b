// Stand-in for material's PasswordToggleEndIconDelegate: the field it masks; there is no end icon to refresh.
package inputfield;

import android.widget.EditText;

public class PasswordToggleHandler {
    public EditText textView;

    public void refreshState() {
    }
}
