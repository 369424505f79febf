// Stand-in for AndroidX ArchTaskExecutor under its shrunk name (g.c.a.a.a_2): d and e are its main thread and IO executors.
package g.c.a.a;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public class a_2 {

    public static final Executor d = ArchTaskExecutor.getMainThreadExecutor();

    public static final Executor e = ArchTaskExecutor.getIOThreadExecutor();
}
