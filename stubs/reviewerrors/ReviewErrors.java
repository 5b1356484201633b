// Stand-in for Play review's error texts, by ReviewErrorCode.
package reviewerrors;

import java.util.HashMap;

/**
 * Only code -1 has entries; other codes give null.
 */
public class ReviewErrors {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> codeNames = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        codeNames.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
