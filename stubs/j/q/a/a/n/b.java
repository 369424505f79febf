// Stand-in for AppUpdater's Display under its shrunk name (j.q.a.a.n.b): how an update is shown.
package j.q.a.a.n;

public enum b {
    DIALOG
}
