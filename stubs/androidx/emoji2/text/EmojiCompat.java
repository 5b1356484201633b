// Stand-in for emoji2's EmojiCompat.
package androidx.emoji2.text;

public class EmojiCompat {
    public static final Object INSTANCE_LOCK = new Object();
}
