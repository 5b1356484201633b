// Stand-in for Play Core's logger (tag in a; SDK logging does nothing), also Billing's
// AcknowledgePurchaseParams (purchase token in a).
package androidx.emoji2.text;

import java.util.Locale;

public class t_2 {
    public String a;

    public void d(String format, Object[] args) {
    }

    public static String e(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
