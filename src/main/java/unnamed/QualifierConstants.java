package unnamed;

/**
 * Two shared QualifierValue instances, built with 1 and 0.
 */
public interface QualifierConstants {
    public static final QualifierValue strictNullability = new QualifierValue(1);
    public static final QualifierValue relaxedNullability = new QualifierValue(0);
}
