/*
 * Holds an outline state code and a level. Each is-method compares the state with one of the three
 * constants, and copyFrom copies both fields from another instance.
 */
package com.tf.showviewer.text.outlinetext;

public class OutlineState {

    public static final int STATE_EXPANDED = 0;

    public static final int STATE_COLLAPSED = 1;

    public static final int STATE_DEFAULT = 2;

    /** 아웃라인 상태를 가지고 있다. */
    private int state = STATE_DEFAULT;

    /** 레벨을 가지고 있다. 기본값은 -1이다. */
    private int level = -1;

    public OutlineState() {

    }

    public boolean isExpanded() {
        if (STATE_EXPANDED == state) {
            return true;
        }
        return false;
    }

    public boolean isCollapsed() {
        if (STATE_COLLAPSED == state) {
            return true;
        }
        return false;
    }

    public boolean isDefault() {
        if (STATE_DEFAULT == state) {
            return true;
        }
        return false;
    }

    /**
     * The value is not checked, so a code outside the three constants makes isExpanded,
     * isCollapsed and isDefault all return false.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /**
     * The parameter hides the field, hence state.state. A null argument throws
     * NullPointerException.
     */
    public void copyFrom(OutlineState state) {
        this.state = state.state;
        level = state.level;
    }

}
