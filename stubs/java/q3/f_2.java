// Stand-in for the analytics collector's release step: there is nothing collected here to let go of.
package q3;

public final class f_2 implements Runnable {
    public final g0_2 collector;

    public f_2(g0_2 collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
    }
}
