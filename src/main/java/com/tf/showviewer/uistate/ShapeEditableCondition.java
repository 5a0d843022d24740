/*
 * Reports whether shapes can be changed: false in viewer mode or when the base pane's display mode
 * is 1, and true for every other display mode.
 */
package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;

public class ShapeEditableCondition extends UIStateCondition
{
    /**
     * Constructor
     */
    public ShapeEditableCondition(IShowApplication application)
    {
        super(application);
    }

    /**
     * @see com.tf.showviewer.uistate.UIStateCondition#checkAvailable()
     *
     *      모양을 편집할 수 있는 편집 모드일때만 모양 변경 가능하다.
     */
    @Override
    public boolean checkAvailable()
    {
        IShowApplication app = getApplication();

        // Viewer mode is checked first, so the display mode is never read in viewer mode.
        if (app.isViewerMode())
        {
            return false;
        }

        switch (app.getIBasePane().getDisplayMode())
        {
        case 1:
            return false;
        default:
            return true;
        }

    }
}
