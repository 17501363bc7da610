/*
 * Immutable value pairing an int-coded status with a wait in milliseconds, with equality, hashing
 * and a readable form all built from those two fields.
 */
package app.backend;

import app.util.EnumHelpers;

import common.StringUtil;

public final class BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // A status of 0 is refused with a NullPointerException, so every constructed response has
        // a nonzero status.
        if (status == 0) {
            throw new NullPointerException("Null status");
        } else {
            this.status = status;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }

        if (!(o instanceof BackendResponse)) {
            return false;
        } else {
            BackendResponse other = (BackendResponse) o;
            int otherStatus = other.status;
            if (!StringUtil.areEqual(this.status, otherStatus) || nextRequestWaitMillis != other.nextRequestWaitMillis) {
                equal = false;
            }

            return equal;
        }
    }

    @Override
    public final int hashCode() {
        int h = (StringUtil.ordinalOf(status) ^ 1000003) * 1000003;
        long wait = this.nextRequestWaitMillis;

        // The long wait is folded to an int by XORing its two halves, so 0x100000002 gives 3, and
        // the result is mixed with the hashed status.
        return h ^ (int) (wait ^ wait >>> 32);
    }

    @Override
    public final String toString() {
        return "BackendResponse{status=" + EnumHelpers.getResponseCodeName(status) + ", nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }
}
