/*
 * Returns keyboard shortcuts by command id, choosing a platform table from the os.name system
 * property on first use and caching it in a static field.
 */
package com.tf.showviewer.action;

import com.tf.common.manager.ApplicationManager;
import com.tf.showviewer.util.ShowViewerUtils;

import javax.swing.KeyStroke;

public class ShowAcceleratorKeyFactory {
	
    private static IShowAcceleratorKeyTable table;

    public static KeyStroke getKeyStroke(int commandId) {
       if (table == null) {
            if (System.getProperty("os.name", "").startsWith("Mac")) {
                table = new ShowAcceleratorKeyTable_Mac();
            } else if (System.getProperty("os.name", "").startsWith("Linux")) {
                table = new ShowAcceleratorKeyTable_Linux();
            } else {
                table = new ShowAcceleratorKeyTable();
            }
        }
	   // Checked after the table is created: under ApplicationManager.isRestricted(), id 4 gets
	   // getKeyStroke(0, 0) on every platform.
	   if(ApplicationManager.isRestricted() && commandId == 4) {
	       return KeyStroke.getKeyStroke(0, 0);
	   }

        return table.getKeyStroke(commandId);
    }
    
}
