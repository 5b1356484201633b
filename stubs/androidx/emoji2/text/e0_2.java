// Stand-in for emoji2's EmojiSpan.
package androidx.emoji2.text;

public abstract class e0_2 extends android.text.style.ReplacementSpan {
}
