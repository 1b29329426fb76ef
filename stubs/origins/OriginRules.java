// Stands in for Firebase's analytics connector origin rules: the origins reserved for analytics itself,
// which may not register a connector listener.
package origins;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class OriginRules {
    public static final Set<String> excluded = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("auto", "app", "am")));

    private OriginRules() {
    }
}
