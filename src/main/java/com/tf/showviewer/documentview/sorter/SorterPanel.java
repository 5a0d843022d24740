/*
 * Hosts the slide sorter view together with horizontal and vertical scroll bars and a view-mode
 * navigator, and acts as its own layout manager to place them. It listens to both bars and pushes
 * their values into the view's scroll offsets, then updates the view's selection and repaints.
 * updateScrollBars recomputes the bar ranges from the view's current and preferred sizes. Key
 * bindings route ids 183 to 188 to application actions and Shift+arrow keys to the four
 * selection-extending actions, and focus requests are forwarded to the view.
 */
package com.tf.showviewer.documentview.sorter;

import com.tf.common.control.border.ViewBorder;
import com.tf.common.util.TextUtils;
import com.tf.showviewer.action.ShowAcceleratorKeyFactory;
import com.tf.showviewer.ui.AutoDisableScrollBar;
import com.tf.showviewer.ui.ComponentRegistry;
import com.tf.showviewer.ui.ShowActionBindings;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.ViewModePanel;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

public class SorterPanel extends JPanel implements AdjustmentListener, LayoutManager {

    protected SlideSorterView view;

    protected JScrollBar horizontalBar;

    protected JScrollBar verticalBar;

    protected ViewModePanel navigator;

    protected ShowViewContext viewer;

    /**
     * Both start at -1, which is below any value or extent the vertical bar takes here, since its
     * minimum is 0. The first vertical adjustment therefore always updates the selection.
     */
    protected int lastVisibleAmount = -1;

    protected int lastValue = -1;

    public SorterPanel(ShowViewContext viewer) {
        this.viewer = viewer;

        // Order matters. createScrollBars adds the view as a child, and the image-loader
        // registration passes it, so the view must be created first.
        this.createView();
        this.createScrollBars();
        this.registerKeyBindings();
        this.viewer.getImageLoader().addListener(this.view);
    }

    // 썸네일뷰를 만들고, 현재 `viewer` 에 콤포넌트로 저장한다.
    protected void createView() {
        this.view = new SlideSorterView(this, this.viewer);
        this.viewer.getComponentMap().put(ComponentRegistry.sorterKey, view);
    }

    protected void createScrollBars() {
        this.horizontalBar = new AutoDisableScrollBar(SwingConstants.HORIZONTAL);
        this.verticalBar = new AutoDisableScrollBar(SwingConstants.VERTICAL);
        this.horizontalBar.addAdjustmentListener(this);
        this.verticalBar.addAdjustmentListener(this);
        // Because the panel is its own layout manager, layoutContainer places all four children.
        this.setLayout(this);

        this.navigator = new ViewModePanel(viewer.getApplication());

        this.add(this.view);
        this.add(this.horizontalBar);
        this.add(this.verticalBar);
        this.add(this.navigator);
        
        // The navigator becomes the viewer's controller.
        this.viewer.setController(navigator);

        // 50 is only a starting step. updateScrollBars replaces the vertical unit increment with
        // the view's row height.
        this.horizontalBar.setUnitIncrement(50);
        this.verticalBar.setUnitIncrement(50);

        this.setBorder(new ViewBorder());
        this.setBackground(TextUtils.VIEW_BACKGROUND);
    }

    /**
     * Register key actions by key bindings.
     */
    protected void registerKeyBindings() {
        // Each id is bound in all three input maps (focused component, focused window and ancestor
        // of focused component), keyed by an Integer of the same id. The action map below must use
        // equal Integer keys, or the lookup fails.
        this.getInputMap().put(ShowAcceleratorKeyFactory.getKeyStroke(183), new Integer(183));
        this.getInputMap().put(ShowAcceleratorKeyFactory.getKeyStroke(184), new Integer(184));
        this.getInputMap().put(ShowAcceleratorKeyFactory.getKeyStroke(185), new Integer(185));
        this.getInputMap().put(ShowAcceleratorKeyFactory.getKeyStroke(186), new Integer(186));
        this.getInputMap().put(ShowAcceleratorKeyFactory.getKeyStroke(187), new Integer(187));
        this.getInputMap().put(ShowAcceleratorKeyFactory.getKeyStroke(188), new Integer(188));
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
                .put(ShowAcceleratorKeyFactory.getKeyStroke(183), new Integer(183));
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
                .put(ShowAcceleratorKeyFactory.getKeyStroke(184), new Integer(184));
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
                .put(ShowAcceleratorKeyFactory.getKeyStroke(185), new Integer(185));
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
                .put(ShowAcceleratorKeyFactory.getKeyStroke(186), new Integer(186));
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
                .put(ShowAcceleratorKeyFactory.getKeyStroke(187), new Integer(187));
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
                .put(ShowAcceleratorKeyFactory.getKeyStroke(188), new Integer(188));
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(ShowAcceleratorKeyFactory.getKeyStroke(183), new Integer(183));
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(ShowAcceleratorKeyFactory.getKeyStroke(184), new Integer(184));
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(ShowAcceleratorKeyFactory.getKeyStroke(185), new Integer(185));
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(ShowAcceleratorKeyFactory.getKeyStroke(186), new Integer(186));
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(ShowAcceleratorKeyFactory.getKeyStroke(187), new Integer(187));
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(ShowAcceleratorKeyFactory.getKeyStroke(188), new Integer(188));

        // The actions come from the application's ShowActionBindings and are not created here.
        ShowActionBindings inputMapManager = this.viewer.getApplication().getInputMapManager();
        this.getActionMap().put(new Integer(183), inputMapManager.getAction(183));
        this.getActionMap().put(new Integer(184), inputMapManager.getAction(184));
        this.getActionMap().put(new Integer(185), inputMapManager.getAction(185));
        this.getActionMap().put(new Integer(186), inputMapManager.getAction(186));
        this.getActionMap().put(new Integer(187), inputMapManager.getAction(187));
        this.getActionMap().put(new Integer(188), inputMapManager.getAction(188));

        // Shift + arrow keys extend the selection.
        this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.SHIFT_DOWN_MASK), "SshiftArrowUp");
        this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.SHIFT_DOWN_MASK), "SshiftArrowDown");
        this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.SHIFT_DOWN_MASK), "SshiftArrowLeft");
        this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.SHIFT_DOWN_MASK), "SshiftArrowRight");

        // The Shift+arrow keys are bound only in the focused and ancestor maps, not the window
        // map. They act only while this panel or a descendant such as the view has focus.
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.SHIFT_DOWN_MASK), "SshiftArrowUp");
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.SHIFT_DOWN_MASK), "SshiftArrowDown");
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.SHIFT_DOWN_MASK), "SshiftArrowLeft");
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.SHIFT_DOWN_MASK), "SshiftArrowRight");

        // These strings must match the input-map values exactly, including their spelling.
        this.getActionMap().put("SshiftArrowUp", new ShiftArrowUpAction(this));
        this.getActionMap().put("SshiftArrowDown", new ShiftArrowDownAction(this));
        this.getActionMap().put("SshiftArrowLeft", new ShiftArrowLeftAction(this));
        this.getActionMap().put("SshiftArrowRight", new ShiftArrowRightAction(this));
    }

    /**
     * Refreshes the view, scrolls to the focused slide and requests the focus.
     */
    public void activate() {
        this.view.refresh();
        this.view.scrollToFocus();
        // requestFocus is overridden below, so this call gives focus to the view.
        this.requestFocus();
    }

    public void updateScrollBars() {
        Dimension surfaceSize = this.view.getSize();
        final Rectangle contentBounds = new Rectangle(0, 0, this.view.getWidth(), this.view.getHeight());
        // The content size is the union of the view's current and preferred sizes. Each maximum is
        // therefore at least the extent, and maximum minus extent is never negative.
        contentBounds.add(new Rectangle(0, 0, this.view.getPreferredSize().width, this.view.getPreferredSize().height));

        // Horizontal scroll-bar.
        final int hViewWidth = surfaceSize.width;
        final int hScrollBarMaxima = contentBounds.width + contentBounds.x;
        final int hScrollBarExtent = hViewWidth;
        final int hScrollBarMinima = contentBounds.x;
        int hScrollBarValue = horizontalBar.getValue();
        // The current value is clamped into the range from minimum to maximum minus extent.
        hScrollBarValue = Math.max(hScrollBarMinima, Math.min(hScrollBarMaxima - hScrollBarExtent, hScrollBarValue));
        horizontalBar.setValues(hScrollBarValue, hScrollBarExtent, hScrollBarMinima, hScrollBarMaxima);

        // Vertical scroll-bar.
        verticalBar.setUnitIncrement(view.getRowHeight());
        // One unit step moves one row, and one block step moves one visible page of rows.
        verticalBar.setBlockIncrement(view.getRowHeight() * view.getVisibleRowCount());

        final int vViewHeight = surfaceSize.height;
        final int vScrollBarMaxima = contentBounds.height + contentBounds.y;
        final int vScrollBarExtent = vViewHeight;
        final int vScrollBarMinima = contentBounds.y;
        int vScrollBarValue = verticalBar.getValue();
        // Example: view height 500, preferred height 1200 and value 900 give min(700, 900), so the
        // value becomes 700.
        vScrollBarValue = Math.max(vScrollBarMinima, Math.min(vScrollBarMaxima - vScrollBarExtent, vScrollBarValue));
        verticalBar.setValues(vScrollBarValue, vScrollBarExtent, vScrollBarMinima, vScrollBarMaxima);
    }

    @Override
    public void setVisible(boolean aFlag) {
        super.setVisible(aFlag);
    }

    // SorterPanel 에서 가지고 있는 horizontalBar, verticalBar 에 대한 이벤트
    // 리스너를 구현한다.
    // 수직 스크롤에 대해서는 값이나 보이는 영역이 바뀌었을 때만 선택에 대한
    // 업데이트를 수행한 이후, 리페인트 시킨다.
    public void adjustmentValueChanged(AdjustmentEvent e) {
        if (e.getSource() == this.horizontalBar) {

            // Events arriving while the thumb is being dragged are skipped, so the view follows
            // the bar only once the adjustment ends.
            if (this.horizontalBar.getModel().getValueIsAdjusting()) {
                return;
            }

            view.setScrollX(e.getValue());
            view.updateSelection();
            view.repaint();
        } else if (e.getSource() == this.verticalBar) {

            if (this.verticalBar.getModel().getValueIsAdjusting()) {
                return;
            }

            view.setScrollY(e.getValue());

            // A vertical event that changes neither the value nor the extent skips the selection
            // update and repaint, but setScrollY still runs.
            if ((e.getValue() != this.lastValue) || (this.verticalBar.getVisibleAmount() != this.lastVisibleAmount)) {
                this.view.updateSelection();
                this.view.repaint();

                // While the viewer is not ready, the view's onSelectionRequest is also called.
                if (!this.viewer.isReady()) {
                    this.view.onSelectionRequest();
                }
            }

            // Recorded after each non-adjusting vertical event for the comparison above.
            this.lastValue = e.getValue();
            this.lastVisibleAmount = this.verticalBar.getVisibleAmount();
        }
    }

    // 썸네일뷰와 수평/수직 스크롤바, 내비게이터를 해당 크기에 맞게 배치한다.
    public void layoutContainer(Container c) {
        // Example: with a scroll bar width of 16 and a panel of 800 by 600, the view gets
        // (1,1,783,583), the vertical bar (784,0,16,585), the navigator (0,584,64,16) and the
        // horizontal bar (64,584,736,16).
        Dimension d = c.getSize();
        int sbSize = ShowViewerUtils.getScrollBarWidth();
        int wSize = ShowViewerUtils.getScrollBarWidth();

        view.setBounds(1, 1, d.width - sbSize - 1, d.height - wSize - 1);
        // The vertical bar is forced visible on every layout pass.
        this.verticalBar.setVisible(true);
        this.verticalBar.setBounds(d.width - sbSize, 0, sbSize, d.height - wSize + 1);
        this.horizontalBar.setBounds(sbSize * 4, d.height - wSize, d.width - sbSize * 4, wSize);
        this.navigator.setBounds(0, d.height - wSize, sbSize * 4, wSize);
    }

    /**
     * Children are placed by field in layoutContainer rather than by name, so this method does
     * nothing.
     */
    public void addLayoutComponent(String name, Component comp) {

    }

    public Dimension minimumLayoutSize(Container parent) {
        // Fixed 10-by-10 sizes leave the real size to the parent container.
        return new Dimension(10, 10);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return new Dimension(10, 10);
    }

    /**
     * Children are tracked by field rather than registered here, so removal needs no bookkeeping.
     */
    public void removeLayoutComponent(Component comp) {

    }
    
    @Override
    public void requestFocus() {
        // Focus goes to the view, so the panel's bindings reach it through the
        // ancestor-of-focused-component map.
        this.view.requestFocus();
    }
    
    public JScrollBar getVerticalBar(){
        return this.verticalBar;
    }
    
    public JScrollBar getHorizontalBar() {
        return this.horizontalBar;
    }

    public SlideSorterView getView() {
        return this.view;
    }

}
