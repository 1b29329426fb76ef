package app.bratenix;

/**
 * There are four shared instances, for indexes 0 to 3. Every branch of c() does the same thing and
 * returns h5.q_2.a.
 */
public final class LogOnlyAction implements u5.a_2 {
    public static final LogOnlyAction firstStep = new LogOnlyAction(0);
    public static final LogOnlyAction secondStep = new LogOnlyAction(1);
    public static final LogOnlyAction thirdStep = new LogOnlyAction(2);
    public static final LogOnlyAction fourthStep = new LogOnlyAction(3);

    public final int stepIndex;

    public LogOnlyAction(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    @Override
    public Object c() {
        // Any index other than 0, 1 or 2 runs the last branch, so an index of 7 behaves like
        // fourthStep.
        switch (this.stepIndex) {
            case 0:
                return h5.q_2.a;
            case 1:
                return h5.q_2.a;
            case 2:
                return h5.q_2.a;
            case 3:
            default:
                return h5.q_2.a;
        }
    }
}
