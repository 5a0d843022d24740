/*
 * Stand-in for the office framework's control interface (com.tf.common.control.TFControl), which
 * can't be had: a control that belongs to another component (e.g. a pop-up to the component that
 * opened it).
 */
package com.tf.common.control;

import java.awt.Component;

public interface TFControl
{
    /** @return the component the control belongs to */
    public Component getOwnerComponent();
}
