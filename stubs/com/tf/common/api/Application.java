/*
 * Stand-in for the office framework's application interface (com.tf.common.api.Application),
 * which can't be had. Each application the framework hosts implements it.
 */
package com.tf.common.api;

import java.awt.Window;
import java.io.File;

public interface Application
{
    /** @return whether the application only views documents */
    public boolean isViewerMode();

    /** @return whether the application can open another document */
    public boolean canOpen();

    /** @return the document open in the application, if it offers one */
    public Document getDocument();

    /** @return the path of the open document */
    public String getFilePath();

    /** @return the application's type code */
    public int getType();

    /** @return the window the application is in */
    public Window getWindow();

    /** Opens the document at the given path. */
    public Document open(String path);

    /** Opens the given document file. */
    public Document open(File file);

    /**
     * Asks the application to quit.
     * @param reason why it is asked
     * @return false if the application refuses
     */
    public boolean quit(int reason);
}
