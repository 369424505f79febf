// Stand-in for the data binding runtime's DataBindingComponent under its shrunk name (g.l.f).
package g.l;

public interface f_2 {
}
