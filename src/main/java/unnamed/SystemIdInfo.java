/*
 * Immutable value pairing a work spec id and its generation with a system id. Equality and hashing
 * cover all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the system id of a work spec and its generation.
 */
public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SystemIdInfo)) {
            return false;
        }

        SystemIdInfo that = (SystemIdInfo)other;
        // Intrinsics.areEqual treats two null ids as equal, but hashCode calls workSpecId.hashCode
        // and throws on null, so the id must not be null.
        if (!Intrinsics.areEqual(this.workSpecId, that.workSpecId)) {
            return false;
        } else if (this.generation != that.generation) {
            return false;
        }

        return this.systemId == that.systemId;
    }

    @Override
    public final int hashCode() {
        // Computes (idHash * 31 + generation) * 31 + systemId. For example, an id hash of 1,
        // generation 2 and systemId 3 give (31 + 2) * 31 + 3 = 1026.
        return (Integer.hashCode(this.systemId) + (Integer.hashCode(this.generation) + this.workSpecId.hashCode() * 31) * 31);
    }

    @Override
    public final String toString() {
        return "SystemIdInfo(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ", systemId=" + this.systemId + ")";
    }
}
