// Stand-in for Kotlin's Intrinsics parameter null check.
package checks;

import java.util.Objects;

public final class NullChecks {
    public static void requireNonNull(Object value, String name) {
        Objects.requireNonNull(value, name);
    }
}
