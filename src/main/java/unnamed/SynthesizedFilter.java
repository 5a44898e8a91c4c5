/*
 * Three constants, whose ordinals are 0 to 2 in declaration order.
 */
package unnamed;

public enum SynthesizedFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
    ;
}
