// Stand-in for the data binding runtime's R under its shrunk name (g.l.n.a): the view tag key that holds a root's binding.
package g.l.n;

public final class a_2 {

    public static final int dataBinding = com.pixteradria.mob.R.id.dataBinding;

    private a_2() {
    }
}
