// Stand-in for the upload scheduling values of Google's transport library (not served here).
package scheduling;

import java.util.Set;

public final class DeltaConfig {
    public final Long delta;
    public final Long maxAllowedDelay;
    public final Set flags;

    public DeltaConfig(Long delta, Long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
