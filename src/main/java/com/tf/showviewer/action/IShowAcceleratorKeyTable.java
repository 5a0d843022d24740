/*
 * Maps a command id to its KeyStroke; one implementation per platform.
 */
package com.tf.showviewer.action;

import javax.swing.KeyStroke;

public interface IShowAcceleratorKeyTable {
    
    public KeyStroke getKeyStroke(int id);

}
