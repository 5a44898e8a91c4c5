/*
 * Value object that pairs a nullability qualifier with the collection of types it applies to and a
 * definitelyNotNull flag. equals, hashCode and toString all use all three fields.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifierWithMigrationStatus;

public final class DefaultQualifiers {
    public final NullabilityQualifierWithMigrationStatus nullabilityQualifier;
    public final Collection qualifierApplicabilityTypes;
    public final boolean definitelyNotNull;

    public DefaultQualifiers(NullabilityQualifierWithMigrationStatus qualifier, Collection collection, boolean definitelyNotNull) {
        this.nullabilityQualifier = qualifier;
        this.qualifierApplicabilityTypes = collection;
        this.definitelyNotNull = definitelyNotNull;
    }

    public DefaultQualifiers(NullabilityQualifierWithMigrationStatus qualifier, Collection collection) {
        // Derives the flag: it is true only when the qualifier's getQualifier() is NOT_NULL. The
        // qualifier must be non-null here because it is dereferenced.
        this(qualifier, collection, qualifier.getQualifier() == NullabilityQualifier.NOT_NULL);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultQualifiers)) {
            return false;
        }
        DefaultQualifiers defaults = (DefaultQualifiers) other;
        // Intrinsics.areEqual tolerates nulls, but hashCode below dereferences both fields, so
        // both are expected to be non-null.
        if (!Intrinsics.areEqual(this.nullabilityQualifier, defaults.nullabilityQualifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qualifierApplicabilityTypes, defaults.qualifierApplicabilityTypes)) {
            return false;
        }
        return this.definitelyNotNull == defaults.definitelyNotNull;
    }

    @Override
    public final int hashCode() {
        int result = this.nullabilityQualifier.hashCode() * 31;
        int result2 = (result + this.qualifierApplicabilityTypes.hashCode()) * 31;
        boolean definitelyNotNull = this.definitelyNotNull;
        // The flag adds 1 when true and 0 when false; the following if leaves that value
        // unchanged.
        int result3 = definitelyNotNull ? 1 : 0;
        if (result3 != 0) {
            result3 = 1;
        }
        return result2 + result3;
    }

    @Override
    public final String toString() {
        // The printed label is JavaDefaultQualifiers, not this class's own name.
        return "JavaDefaultQualifiers(nullabilityQualifier=" + this.nullabilityQualifier + ", qualifierApplicabilityTypes=" + this.qualifierApplicabilityTypes + ", definitelyNotNull=" + this.definitelyNotNull + ")";
    }
}
