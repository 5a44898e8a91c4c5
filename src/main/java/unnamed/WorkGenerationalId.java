/*
 * Immutable key naming one generation of a work spec, with value equality over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WorkGenerationalId {

    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkGenerationalId)) {
            return false;
        }
        // Two keys are equal only when both the id strings and the generations match, so the same
        // id with generations 1 and 2 gives different keys.
        if (!Intrinsics.areEqual(this.workSpecId, ((WorkGenerationalId) other).workSpecId) || this.generation != ((WorkGenerationalId) other).generation) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so an id hash h with generation 3 gives h * 31
        // + 3.
        int result = this.workSpecId.hashCode();
        return (result * 31) + Integer.hashCode(this.generation);
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    }
}
