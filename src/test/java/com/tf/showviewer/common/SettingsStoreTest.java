package com.tf.showviewer.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ShowViewer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * presentation.ini written by SettingsStore as the last window closes and read at the next start.
 */
public class SettingsStoreTest {

    /** The build's home for the viewer (pom.xml sets tf.home), which the next test class starts from. */
    static final Path BUILD_HOME = Path.of(System.getProperty("tf.home", System.getProperty("java.io.tmpdir")));

    @TempDir
    Path home;

    /**
     * A start of the viewer with its home folder (ManagerUtil.getHomeDir reads tf.home) at dir:
     * the store loads once a run and the recent list is shared, so both begin afresh.
     */
    public static ShowSettings start(Path dir) throws Exception {
        // Set before load, which reads the home folder from this property.
        System.setProperty("tf.home", dir.toString());
        // The loaded settings are cached in a static field. Clearing it makes load read the file
        // in the new home.
        Field settings = SettingsStore.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(null, null);
        // The recent list is static and would keep the entries of earlier loads.
        ShowSettings.recentFiles.clear();
        SettingsStore.load();
        return SettingsStore.getSettings();
    }

    @AfterAll
    public static void leaveHome() throws Exception {
        // Later test classes start their windows from the build's home again.
        start(BUILD_HOME);
    }

    @Test
    void windowStateIsKeptInPresentationIni() throws Exception {
        ShowSettings settings = start(home);
        assertTrue(settings.isStatusVisible());
        settings.setBounds(new Rectangle(10, 20, 300, 200));
        settings.setVisibleFlag(false);
        settings.setStatusVisible(false);
        // A fractional value checks that the fraction survives the file.
        settings.setGridSpacing(50.5);
        SettingsStore.save();
        assertTrue(Files.exists(home.resolve("presentation.ini")));

        // A fresh start reads the file back, not the settings held in memory.
        settings = start(home);
        assertEquals(new Rectangle(10, 20, 300, 200), settings.getBounds());
        assertFalse(settings.isVisibleFlag());
        assertFalse(settings.isStatusVisible());
        assertEquals(50.5, settings.getGridSpacing());
    }

    @Test
    void viewerStartsAtTheSizeKeptAndKeepsItsNewSize() throws Exception {
        start(home).setBounds(new Rectangle(0, 0, 800, 600));
        final ShowViewer[] viewer = new ShowViewer[1];
        SwingUtilities.invokeAndWait(() -> viewer[0] = ShowViewer.launch(
                Path.of("src/test/resources/sample.ppt").toAbsolutePath().toString()));
        assertEquals(new Dimension(800, 600), viewer[0].getSize());

        SwingUtilities.invokeAndWait(() -> {
            // The frame grows by 100 by 50, from 800 × 600 to 900 × 650.
            Window frame = viewer[0].getKongWindow().getDialogOwner();
            frame.setSize(frame.getWidth() + 100, frame.getHeight() + 50);
            frame.validate();
        });
        // as the last window closes
        ShowApplicationManager.getInstance().restoreWindowState(viewer[0]);
        // start reloads presentation.ini, so the new size must have been written to the file.
        assertEquals(new Dimension(900, 650), start(home).getBounds().getSize());
    }
}
