/*
 * Checks that ShowStrings reads the ShowResource bundle: a plain lookup, a macro filled with a
 * file name, a non-empty value for every _MNEMONIC key, and MissingResourceException for an
 * unknown key instead of a default.
 */
package com.tf.showviewer.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class ShowStringsTest {

    @Test
    void stringsComeFromTheShowResourceBundle() {
        assertEquals("File", ShowStrings.getString("IDS_MENU_FILE"));
        assertEquals("The file a.ppt is not a presentation or is damaged.",
                ShowStrings.getStringWithMacro("IDS_MSG_INVALIDFORMAT", "a.ppt"));
        // the menus take the first character of each mnemonic
        for (String key : ResourceBundle.getBundle("com.tf.showviewer.resources.ShowResource").keySet()) {
            // An empty mnemonic would leave its menu with no character to take.
            if (key.endsWith("_MNEMONIC")) {
                assertFalse(ShowStrings.getString(key).isEmpty(), key);
            }
        }
        assertThrows(MissingResourceException.class, () -> ShowStrings.getString("IDS_NO_SUCH_KEY"));
    }
}
