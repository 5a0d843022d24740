package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowLog;

import java.util.ArrayList;

/**
 * A boolean UI condition such as "a slide exists". update() recomputes checkAvailable() and tells
 * UIStateListeners, by default only when the value flips.
 */
public abstract class UIStateCondition
{
    /**
     * @personal 리스너들
     */
    protected ArrayList listeners = new ArrayList();

    /** enabled 상태는 사용되지 않을 수도 있다 */
    protected boolean enabled;

    /**
     * @personal 어플리케이션 레퍼런스
     */
    protected IShowApplication application;

    public UIStateCondition(IShowApplication application)
    {
        this.application = application;
    }

    /**
     * @personal 리스너를 UIStateCondition 밖에서 추가한다
     *
     * @param listener
     *        현재 변화를 관찰하고자 하는 리스너
     */
    public void addListener(UIStateListener listener)
    {
        listeners.add(listener);
    }

    /**
     * @personal 리스너를 UIStateCondition 밖에서 제거한다
     *
     * @param listener
     *        현재 변화를 관찰하고자 하는 리스너
     */
    public void removeListener(UIStateListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Also nulls the application, so update() or checkAvailable() after reset will throw
     * NullPointerException.
     */
    public void reset()
    {
        listeners.clear();
        this.application = null;
    }

    /**
     * @personal 어플리케이션을 반환한다
     */
    public IShowApplication getApplication()
    {
        return application;
    }

    /**
     * @personal 문서 상태변화 필터를 지원하는지 확인한다 <tt>true</tt> 이면 상태가 변화되지 않았을 때,
     *       {@link #notifyListeners()} 가 호출되지 않도록 한다 기본값은 <tt>true</tt>
     *
     * @return 상태변화 필터 지원 여부
     */
    protected boolean supportsChangeFilter()
    {
        // 기본 값 : 문서 상태가 변하지 않았을 때 fllter 한다
        return true;
    }

    /**
     * @personal 이 조건이 현재 문서 상태에서 이용 가능한지 알아본다
     *
     * @return 조건의 이용가능 여부
     */
    abstract public boolean checkAvailable();

    /**
     * @personal 이 조건의 현재 상태를 반환한다
     *
     * @return 조건의 이용가능 여부
     */
    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * @personal 조건의 상태를 설정한다
     *
     * @param enabled
     *        조건의 이용가능 여부
     */
    protected void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * @personal 조건의 상태를 설정하고, 리스너에 알린다
     *
     * @param enabled
     *        조건의 이용가능 여부
     */
    public void setEnabledAndNotify(boolean enabled)
    {
        // Notifies even if the value is unchanged.
        this.enabled = enabled;
        notifyListeners();
    }

    /**
     * @personal 조건들을 갱신시킬 때 처음 호출한다.
     */
    public void update()
    {
        // busy 상태에서는 조건을 갱신하지 않는다
        if (!isBypassingDocumentCheck() && (getApplication().getDocumentController() != null)
                && getApplication().getUIContainerManager().isBusy())
        {
            return;
        }

        boolean targetState = checkAvailable();

        // Computed before enabled is overwritten. Conditions without the filter notify on every
        // update. For example, true→true notifies only when supportsChangeFilter() is false.
        boolean updateState = !supportsChangeFilter() || (targetState != enabled);

        enabled = targetState;

        if (!updateState)
        {
            return;
        }

        notifyListeners();
    }

    /**
     * @personal 등록된 리스너들에게 통보한다
     */
    protected void notifyListeners()
    {
        // The size is read once, so listeners must not add or remove listeners while being
        // notified.
        int size = listeners.size();
        for (int i = 0; i < size; i++)
        {
            ((UIStateListener) listeners.get(i)).onConditionChanged(this);
        }
    }

    /**
     * @personal 지속적으로 감시할 UI 상태인지 확인한다
     * @return true, 지속적으로 감시 할 UI상태 (default : false)
     */
    public boolean isPersistent()
    {
        return false;
    }

    /**
     * DocumentController와 관계없이, 항상 호출되어야 할 filter인가
     * @return true, DocumentController와 관계없이, 항상 호출되어야 할 filter (default : false)
     */
    public boolean isBypassingDocumentCheck()
    {
        return false;
    }

    /**
     * 현재 UI상태와 관계되는 모든 리스너에게 알린다
     */
    public void fireAllListeners()
    {
        int size = listeners.size();
        ShowLog.info(getClass().getName() + " listeners : " + size);

        for (int i = 0; i < size; i++)
        {
            UIStateListener listener = ((UIStateListener) listeners.get(i));

            ShowLog.info("listener " + i + " : " + listener.getClass().getName());

            listener.onConditionChanged(this);
        }

    }
}
