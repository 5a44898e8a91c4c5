/*
 * Declares no members and only carries the KeepMarker and ScopeQualifier annotations.
 */
package unnamed;

@KeepMarker
@ScopeQualifier
interface SharedMarker {}
