// Stand-in for the file downloader's DownloadTask under its shrunk name (j.l.a.o): url, target file and options of one download.
package j.l.a;

import java.io.File;

public class o_2 extends x {

    // Options the callers set (force, notification, resume and the like); kept, nothing here acts on them.
    public boolean a;
    public boolean b;
    public boolean e;
    public boolean G;
    // notification icon
    public int c;
    public File target;
}
