// Stand-in for appcompat's R.styleable.AppCompatTextView; this app defines none of its attributes.
package res;

public final class Styleable {
    public static final int[] EDIT_TEXT_ATTRS = new int[15];
}
