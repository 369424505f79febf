// Stand-in for AppUpdater's UpdateFrom under its shrunk name (j.q.a.a.n.d): where the latest version is read from.
package j.q.a.a.n;

public enum d_2 {
    JSON
}
