/*
 * Stand-in for the office framework's drawing FileUtils: reads files.
 */
package com.tf.drawing.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Returns the bytes of the file at the path, null if it cannot be read.
     */
    public static byte[] readBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
