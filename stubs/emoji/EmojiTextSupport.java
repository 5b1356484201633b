// Stand-in for emoji2's EmojiEditTextHelper.
package emoji;

import android.widget.EditText;

import emojiimpl.EmojiHelperImpl;

public final class EmojiTextSupport {
    public final EmojiHelperImpl impl = new EmojiHelperImpl();

    /**
     * Ignores editText, unlike emoji2's helper.
     */
    public EmojiTextSupport(EditText editText) {
    }
}
