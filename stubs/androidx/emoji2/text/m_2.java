// Stand-in for emoji2's EmojiCompat: j is its instance lock.
package androidx.emoji2.text;

public class m_2 {
    public static final Object j = new Object();
}
