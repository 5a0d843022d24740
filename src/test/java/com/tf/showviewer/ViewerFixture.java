package com.tf.showviewer;

import com.tf.showviewer.action.file.OpenTask;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

/**
 * One viewer window for the GUI tests of a run (its settings where pom.xml puts tf.home). It is never
 * closed: closing the last window ends the JVM.
 */
public class ViewerFixture {

    /**
     * Created on first use. The synchronized getter keeps it to one window per run.
     */
    private static ShowViewer viewer;

    public static synchronized ShowViewer viewer() throws Exception {
        if (viewer == null) {
            SwingUtilities.invokeAndWait(() -> viewer = ShowViewer.launch(null));
        }
        return viewer;
    }

    /** Runs the task on the event thread and returns its result. */
    public static <T> T edt(Callable<T> task) throws Exception {
        // Slot 0 holds the result and slot 1 holds an exception thrown by the task, which is
        // rethrown on the calling thread. invokeAndWait reports Errors, such as failed assertions,
        // wrapped in InvocationTargetException.
        Object[] result = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = task.call();
            } catch (Exception e) {
                result[1] = e;
            }
        });
        if (result[1] != null) {
            throw (Exception) result[1];
        }
        return (T) result[0];
    }

    public static File sample(String name) {
        return new File("src/test/resources/" + name).getAbsoluteFile();
    }

    /** Opens the file as DocumentController.openTask does (OpenTask on the task service), waiting for it. */
    public static void open(IShowApplication app, File file) throws Exception {
        // OpenTask takes the folder and the name apart, and the folder string ends with the
        // separator.
        OpenTask task = new OpenTask(app, file.getParent() + File.separator, file.getName());
        app.getTaskService().submit(task);
        task.getResult();
        idle(app);
    }

    /** Waits (10 s at most) until the heavy task runner has let its task go and the events are done. */
    public static void idle(IShowApplication app) throws Exception {
        // 100 tries of 100 ms. The loop ends without failing if a heavy task is still queued after
        // that.
        for (int i = 0; i < 100 && app.getTaskService().nextHeavyTask() != null; i++) {
            Thread.sleep(100);
        }
        // The empty task lets every event queued before it run first.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Waits (10 s at most) for a showing window which is, or holds, a component of the type. */
    public static <T> T showing(Class<T> type) throws Exception {
        // 100 rounds of 100 ms, about 10 seconds, before the AssertionError.
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                T found = window.isShowing() ? find(window, type) : null;
                if (found != null) {
                    return found;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shows");
    }

    /**
     * Checks c itself, then its children depth first. Returns null when nothing matches.
     */
    public static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
