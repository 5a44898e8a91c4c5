package unnamed;

/**
 * kind 0 looks the target up in a Bindable; any other kind tests whether a Candidate is a direct
 * child of the target.
 */
public final class PredicateFunction extends Lambda implements Function1 {
    public final int kind;
    public final Candidate target;

    public PredicateFunction(Candidate candidate, int i) {
        super(1);
        this.kind = i;
        this.target = candidate;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Candidate candidate = this.target;
        switch (i) {
            case 0:
                Bindable bindable = (Bindable) obj;
                // getClass() makes a null argument throw NullPointerException.
                bindable.getClass();
                return bindable.lookup(candidate);
            default:
                Candidate candidate2 = (Candidate) obj;
                candidate2.getClass();
                // True for a direct child of the target.
                return Boolean.valueOf(!candidate2.isRoot() && candidate2.parent().equals(candidate));
        }
    }
}
