// Stand-in for the library's string helper that joins three parts.
package androidx.activity;

public final class h_2 {
    public static String u(String a, String b, String c) {
        return a + b + c;
    }
}
