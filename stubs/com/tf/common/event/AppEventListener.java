/*
 * Stand-in for the office framework's application event listener
 * (com.tf.common.event.AppEventListener), which can't be had. The viewer's manager registers as
 * one; it handles no events of its own, so the interface has no methods.
 */
package com.tf.common.event;

import java.util.EventListener;

public interface AppEventListener extends EventListener
{
}
