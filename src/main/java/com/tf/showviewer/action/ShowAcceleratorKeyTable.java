/*
 * Default command-to-shortcut table, used when the operating system name starts with neither Mac
 * nor Linux. Each id the switch knows yields a fixed key code and modifier mask, mostly Ctrl plus
 * a letter, some bare function or navigation keys; every other id keeps key 0 and mask 0 and
 * returns the keystroke built from those.
 */
package com.tf.showviewer.action;

import com.tf.showviewer.ShowDebug;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class ShowAcceleratorKeyTable implements IShowAcceleratorKeyTable {

    public KeyStroke getKeyStroke(int id) {
        // Both start at 0 and change only inside a matching case; the default branch and an unset
        // 69/209 case leave them there.
        int key = 0;
        int mask = 0;

        switch (id) {
        case 0:
            key = KeyEvent.VK_N;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 1:
            key = KeyEvent.VK_O;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 2:
            key = KeyEvent.VK_W;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 3:
            key = KeyEvent.VK_S;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        // Id 4 is bare F12 here, but ShowAcceleratorKeyFactory returns getKeyStroke(0, 0) instead
        // when ApplicationManager.isRestricted() is true.
        case 4:
            key = KeyEvent.VK_F12;
            mask = 0;
            break;
        case 11:
            key = KeyEvent.VK_P;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        // Ctrl+Q; the Mac table adds Alt for this id.
        case 14:
            key = KeyEvent.VK_Q;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 21:
            key = KeyEvent.VK_Z;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        // Ctrl+Y here; the Mac table maps this id to Meta+Shift+Z instead of a Y key.
        case 22:
            key = KeyEvent.VK_Y;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 23:
            key = KeyEvent.VK_X;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 24:
            key = KeyEvent.VK_C;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 25:
            key = KeyEvent.VK_V;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        // Delete carries no modifier, as do the navigation and editing keys further down.
        case 26:
            key = KeyEvent.VK_DELETE;
            mask = 0;
            break;
        case 27:
            key = KeyEvent.VK_A;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 28:
            key = KeyEvent.VK_D;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 30:
            key = KeyEvent.VK_F;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        // Shift+F4; the Mac table uses Meta+F4 for this id.
        case 31:
            key = KeyEvent.VK_F4;
            mask = KeyEvent.SHIFT_DOWN_MASK;
            break;
        case 32:
            key = KeyEvent.VK_H;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        // Ids 43 and 111 both resolve to bare F5, so in this table the two commands share one key.
        case 43:
            key = KeyEvent.VK_F5;
            mask = 0;
            break;
        // Ctrl+F1; the Linux table has no case for 46 and returns the zero keystroke.
        case 46:
            key = KeyEvent.VK_F1;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 54:
            key = KeyEvent.VK_G;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 61:
            key = KeyEvent.VK_M;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        // Ids 69 and 209 share Ctrl+K only when ShowDebug.USE_XSHOW is true; otherwise key and
        // mask stay 0.
        case 69:
        case 209:
            if (ShowDebug.USE_XSHOW) {
                key = KeyEvent.VK_K;
                mask = KeyEvent.CTRL_DOWN_MASK;
            }
            break;
        case 81:
            key = KeyEvent.VK_T;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 83:
            key = KeyEvent.VK_L;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 84:
            key = KeyEvent.VK_E;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 85:
            key = KeyEvent.VK_R;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 86:
            key = KeyEvent.VK_J;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 101:
            key = KeyEvent.VK_F7;
            mask = 0;
            break;
        case 111:
            key = KeyEvent.VK_F5;
            mask = 0;
            break;
        // Ids 141 and 142 use Ctrl+Shift with period and comma; the Mac table lacks both ids.
        case 141:
            key = KeyEvent.VK_PERIOD;
            mask = KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK;
            break;
        case 142:
            key = KeyEvent.VK_COMMA;
            mask = KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK;
            break;
        case 143:
            key = KeyEvent.VK_B;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 144:
            key = KeyEvent.VK_I;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 145:
            key = KeyEvent.VK_U;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        // Ids 181 to 188 are bare page, home/end and arrow keys; 203 and 204 reuse Home and End
        // with Ctrl.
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
        // F6 with Ctrl for 189 and with Ctrl+Shift for 190; the only difference between the two is
        // Shift.
        case 189:
            key = KeyEvent.VK_F6;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 190:
            key = KeyEvent.VK_F6;
            mask = KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK;
            break;
        // Ctrl+Shift variants of the letters that ids 30 and 11 bind with Ctrl alone.
        case 191:
            key = KeyEvent.VK_F;
            mask = KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK;
            break;
        case 192:
            key = KeyEvent.VK_P;
            mask = KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK;
            break;
        // Alt plus a digit; this group continues with 222 and 223 at the end of the switch.
        case 193:
            key = KeyEvent.VK_1;
            mask = KeyEvent.ALT_DOWN_MASK;
            break;
        case 194:
            key = KeyEvent.VK_4;
            mask = KeyEvent.ALT_DOWN_MASK;
            break;
        // Shift+F5, distinct from the bare F5 of ids 43 and 111.
        case 196:
            key = KeyEvent.VK_F5;
            mask = KeyEvent.SHIFT_DOWN_MASK;
            break;
        case 200:
            key = KeyEvent.VK_F10;
            mask = KeyEvent.ALT_DOWN_MASK;
            break;
        case 202:
            key = KeyEvent.VK_BACK_SPACE;
            mask = 0;
            break;
        case 203:
            key = KeyEvent.VK_HOME;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        case 204:
            key = KeyEvent.VK_END;
            mask = KeyEvent.CTRL_DOWN_MASK;
            break;
        // F9 takes Shift for 205 and Alt for 206; Linux keeps only 205 and Mac only 206.
        case 205:
            key = KeyEvent.VK_F9;
            mask = KeyEvent.SHIFT_DOWN_MASK;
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
        
        // Unmatched ids reach this line with key and mask still 0, so the caller gets a KeyStroke
        // built from those zeros.
        return KeyStroke.getKeyStroke(key, mask);
    }

}
