/*
 * Shortcut table picked when os.name starts with Mac. Besides swapping the primary modifier,
 * several ids get different keys or extra modifiers than on the other platforms, a few ids bound
 * elsewhere have no case here, and any id without a case returns the keystroke built from key 0
 * and mask 0.
 */
package com.tf.showviewer.action;

import com.tf.showviewer.ShowDebug;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Table used on Mac OS; it uses the Meta modifier where the other tables use Ctrl.
 */
public class ShowAcceleratorKeyTable_Mac implements IShowAcceleratorKeyTable {

    public KeyStroke getKeyStroke(int id) {
        // Both stay 0 for unlisted ids, including 141, 142, 196 and 205, which the default table
        // binds.
        int key = 0;
        int mask = 0;

        switch (id) {
        case 0:
            key = KeyEvent.VK_N;
            mask = KeyEvent.META_MASK;
            break;
        case 1:
            key = KeyEvent.VK_O;
            mask = KeyEvent.META_MASK;
            break;
        case 2:
            key = KeyEvent.VK_W;
            mask = KeyEvent.META_MASK;
            break;
        case 3:
            key = KeyEvent.VK_S;
            mask = KeyEvent.META_MASK;
            break;
        // Id 4 becomes Meta+Shift+S instead of bare F12, though the factory's restricted check
        // still replaces id 4 before this table is asked.
        case 4:
            key = KeyEvent.VK_S;
            mask = KeyEvent.META_MASK | KeyEvent.SHIFT_DOWN_MASK;
            break;
        case 11:
            key = KeyEvent.VK_P;
            mask = KeyEvent.META_MASK;
            break;
        // Meta+Alt+Q rather than Q with a single modifier.
        case 14:
            key = KeyEvent.VK_Q;
            mask = KeyEvent.META_MASK | KeyEvent.ALT_MASK;
            break;
        case 21:
            key = KeyEvent.VK_Z;
            mask = KeyEvent.META_MASK;
            break;
        // Id 22 reuses Z with Shift added, next to id 21's Meta+Z.
        case 22:
            key = KeyEvent.VK_Z;
            mask = KeyEvent.META_MASK | KeyEvent.SHIFT_DOWN_MASK;
            break;
        case 23:
            key = KeyEvent.VK_X;
            mask = KeyEvent.META_MASK;
            break;
        case 24:
            key = KeyEvent.VK_C;
            mask = KeyEvent.META_MASK;
            break;
        case 25:
            key = KeyEvent.VK_V;
            mask = KeyEvent.META_MASK;
            break;
        // Delete keeps mask 0, as in the other tables.
        case 26:
            key = KeyEvent.VK_DELETE;
            mask = 0;
            break;
        case 27:
            key = KeyEvent.VK_A;
            mask = KeyEvent.META_MASK;
            break;
        case 28:
            key = KeyEvent.VK_D;
            mask = KeyEvent.META_MASK;
            break;
        case 30:
            key = KeyEvent.VK_F;
            mask = KeyEvent.META_MASK;
            break;
        // Meta+F4, where the other tables use Shift+F4.
        case 31:
            key = KeyEvent.VK_F4;
            mask = KeyEvent.META_MASK;
            break;
        // Shift is added for ids 32, 46 and 61 on this platform.
        case 32:
            key = KeyEvent.VK_H;
            mask = KeyEvent.META_MASK | KeyEvent.SHIFT_DOWN_MASK;
            break;
        // Id 43 stays bare F5 while id 111 below becomes Meta+Shift+F5, so the two ids no longer
        // share a key.
        case 43:
            key = KeyEvent.VK_F5;
            mask = 0;
            break;
        case 46:
            key = KeyEvent.VK_F1;
            mask = KeyEvent.META_MASK | KeyEvent.SHIFT_DOWN_MASK;
            break;
        case 54:
            key = KeyEvent.VK_G;
            mask = KeyEvent.META_MASK;
            break;
        case 61:
            key = KeyEvent.VK_M;
            mask = KeyEvent.META_MASK | KeyEvent.SHIFT_DOWN_MASK;
            break;
        // Meta+K for both ids, only when ShowDebug.USE_XSHOW is true.
        case 69:
        case 209:
            if (ShowDebug.USE_XSHOW) {
                key = KeyEvent.VK_K;
                mask = KeyEvent.META_MASK;
            }
            break;
        case 81:
            key = KeyEvent.VK_T;
            mask = KeyEvent.META_MASK;
            break;
        case 83:
            key = KeyEvent.VK_L;
            mask = KeyEvent.META_MASK;
            break;
        case 84:
            key = KeyEvent.VK_E;
            mask = KeyEvent.META_MASK;
            break;
        case 85:
            key = KeyEvent.VK_R;
            mask = KeyEvent.META_MASK;
            break;
        case 86:
            key = KeyEvent.VK_J;
            mask = KeyEvent.META_MASK;
            break;
        // F7 with no modifier, as in the other tables.
        case 101:
            key = KeyEvent.VK_F7;
            mask = 0;
            break;
        case 111:
            key = KeyEvent.VK_F5;
            mask = KeyEvent.META_MASK | KeyEvent.SHIFT_DOWN_MASK;
            break;
        // The case list jumps from 111 to 143, so ids 141 and 142 fall to the default branch.
        case 143:
            key = KeyEvent.VK_B;
            mask = KeyEvent.META_MASK;
            break;
        case 144:
            key = KeyEvent.VK_I;
            mask = KeyEvent.META_MASK;
            break;
        case 145:
            key = KeyEvent.VK_U;
            mask = KeyEvent.META_MASK;
            break;
        // Navigation ids 181 to 188 match the other tables, with no modifier.
        case 181:
            key = KeyEvent.VK_PAGE_UP;
            mask = 0;
            break;
        case 182:
            key = KeyEvent.VK_PAGE_DOWN;
            mask = 0;
            break;
        case 183:
            key = KeyEvent.VK_HOME;
            mask = 0;
            break;
        case 184:
            key = KeyEvent.VK_END;
            mask = 0;
            break;
        case 185:
            key = KeyEvent.VK_UP;
            mask = 0;
            break;
        case 186:
            key = KeyEvent.VK_DOWN;
            mask = 0;
            break;
        case 187:
            key = KeyEvent.VK_LEFT;
            mask = 0;
            break;
        case 188:
            key = KeyEvent.VK_RIGHT;
            mask = 0;
            break;
        // 189 is Meta+F6; 190 to 192 each combine Meta, Shift and Ctrl.
        case 189:
            key = KeyEvent.VK_F6;
            mask = KeyEvent.META_MASK;
            break;
        case 190:
            key = KeyEvent.VK_F6;
            mask = KeyEvent.META_MASK | KeyEvent.SHIFT_DOWN_MASK | KeyEvent.CTRL_DOWN_MASK;
            break;
        case 191:
            key = KeyEvent.VK_F;
            mask = KeyEvent.META_MASK | KeyEvent.SHIFT_DOWN_MASK | KeyEvent.CTRL_DOWN_MASK;
            break;
        case 192:
            key = KeyEvent.VK_P;
            mask = KeyEvent.META_MASK | KeyEvent.SHIFT_DOWN_MASK | KeyEvent.CTRL_DOWN_MASK;
            break;
        // Alt digit bindings are unchanged from the other tables.
        case 193:
            key = KeyEvent.VK_1;
            mask = KeyEvent.ALT_DOWN_MASK;
            break;
        case 194:
            key = KeyEvent.VK_4;
            mask = KeyEvent.ALT_DOWN_MASK;
            break;
        // Alt+F10 follows 194 directly, since id 196 has no case here.
        case 200:
            key = KeyEvent.VK_F10;
            mask = KeyEvent.ALT_DOWN_MASK;
            break;
        case 202:
            key = KeyEvent.VK_BACK_SPACE;
            mask = 0;
            break;
        // Meta+Home and Meta+End; no case exists for 205, leaving only the Alt+F9 binding of 206.
        case 203:
            key = KeyEvent.VK_HOME;
            mask = KeyEvent.META_MASK;
            break;
        case 204:
            key = KeyEvent.VK_END;
            mask = KeyEvent.META_MASK;
            break;
        case 206:
            key = KeyEvent.VK_F9;
            mask = KeyEvent.ALT_DOWN_MASK;
            break;
        case 222:
            key = KeyEvent.VK_2;
            mask = KeyEvent.ALT_DOWN_MASK;
            break;
        case 223:
            key = KeyEvent.VK_3;
            mask = KeyEvent.ALT_DOWN_MASK;
            break;
        default:
            break;
        }
        
        // Returns the keystroke from the final key and mask, zero for ids the switch skipped.
        return KeyStroke.getKeyStroke(key, mask);
    }
}
