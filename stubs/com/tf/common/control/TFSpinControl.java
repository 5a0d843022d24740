/*
 * Stand-in for the office framework's spin control (com.tf.common.control.TFSpinControl), which
 * can't be had: a JSpinner whose text field is open to callers as the editor field.
 */
package com.tf.common.control;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

public class TFSpinControl extends JSpinner
{
    private static final long serialVersionUID = 1L;

    /** The text field the value is typed in. */
    public JComponent editor;

    public TFSpinControl(SpinnerModel model)
    {
        super(model);
        JComponent e = getEditor();
        editor = e instanceof JSpinner.DefaultEditor ? ((JSpinner.DefaultEditor) e).getTextField() : e;
    }
}
