/*
 * Checks the recent-file list: with a limit of 5, seven opens including a second "a" leave the
 * newest first, move "a" up instead of repeating it, drop the oldest entry, and keep both the list
 * and the limit through a save and a fresh start.
 */
package com.tf.showviewer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tf.showviewer.common.SettingsStore;
import com.tf.showviewer.common.SettingsStoreTest;
import com.tf.showviewer.common.ShowSettings;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShowApplicationManagerTest {

    @TempDir
    Path home;

    /**
     * The settings home is returned to the build's folder so that later test classes do not start
     * from the deleted temporary one.
     */
    @AfterAll
    static void leaveHome() throws Exception {
        SettingsStoreTest.leaveHome();
    }

    @Test
    void recentFilesAreNewestFirstUniqueTrimmedAndKept() throws Exception {
        ShowSettings settings = SettingsStoreTest.start(home);
        settings.setRecentFileLimit(5);
        // Traced: after a, b, c, d the list is d c b a; the second a moves up, giving a d c b; e
        // gives e a d c b; f pushes b out, giving f e a d c.
        for (String name : new String[] {"a", "b", "c", "d", "a", "e", "f"}) {
            // as a load of the file records it
            ShowApplicationManager.getInstance().openRecentFile("/slides/" + name + ".ppt");
        }
        List<String> expected = List.of("/slides/f.ppt", "/slides/e.ppt", "/slides/a.ppt", "/slides/d.ppt",
                "/slides/c.ppt");
        assertEquals(expected, settings.getRecentFilesList());

        // The settings are saved and then loaded again from the same temporary home, so the second
        // check reads what was written to disk.
        SettingsStore.save();
        settings = SettingsStoreTest.start(home);
        assertEquals(expected, settings.getRecentFilesList());
        assertEquals(5, settings.getRecentFileLimit());
    }
}
