package unnamed;

/**
 * The system-bar visibility comparison of androidx.core's WindowInsetsCompat implementations (package-private there).
 */
public final class nw3 {
    private nw3() {
    }

    public static boolean J(int visibility, int otherVisibility) {
        return visibility == otherVisibility;
    }
}
