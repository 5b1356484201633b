// Stand-in for emoji2's EmojiEditTextHelper internals: no emoji processing, so listeners and connections pass through.
package emojiimpl;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public final class EmojiHelperImpl {
    public boolean enabled = true;

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
