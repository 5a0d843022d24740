package com.tf.showviewer.common;

import com.tf.common.manager.ManagerUtil;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.action.file.OpenTask;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShapeChangeEvent;
import com.tf.showviewer.doc.ShowEventListener;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.util.ShowViewerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 이 클래스는 Presentation 에 관한 공통사항 처리를 목적으로 작성되었다.
 */
public class DocumentController  {
    
    /** 
     * 문서의 수정 유무 상태.
     */
    private boolean dirty = false;
    
    /** 
     * 문서의 Feature 검출 유무 상태.
     */
    private boolean filterCondition = false;
    
    /**
     * 문서에 데이터를 로드하자마자 특정 플래그를 설정할 필요에 의해 만들어진 변수.
     * 다른 기능에는 사용하지 말 것.
     */
    protected boolean flag = false;  
    
    /** True while the window is being closed. */
    private boolean closing = false;

    /** True once the open permission was checked in restricted mode. */
    private boolean permissionChecked = false;

    /** True while a long job (publishing) works on the document. */
    private boolean busy = false;

    /** View 관련 정보. */
    private SlideImageLoader viewInfo = null;

    /**
     * A Vector, so add and remove are synchronized; dispatch goes by index and reads the size
     * again each pass.
     */
    protected List listeners = new Vector();
    /** Opened document */
    protected Presentation document;

    protected IShowApplication application;

    /**
     * Constructor
     */
    public DocumentController(Presentation document) {
        this(null, document);
    }

    /**
     * Constructor
     */
    public DocumentController(IShowApplication application, Presentation document) {
        this.application = application;
        // The document must be non-null, because setDocument starts its timer straight away.
        setDocument(document);
    }
    
    public void setDocument(Presentation document) {
        this.document = document;
        document.startTimer();
    }

    public Presentation getDocument() {
        return document;
    }

    public void addListener(ShowEventListener l) {
        listeners.add(l);
    }

    public void removeListener(ShowEventListener l) {
        listeners.remove(l);
    }

    public void notifyChange(Object source, int kind, int on, ShowModel m) {
        dispatchEvent(new ShapeChangeEvent(source, kind, on, m));
    }

    public void notifyChange(Object source, int kind, ArrayList from, ArrayList to) {
        dispatchEvent(new ShapeChangeEvent(source, kind, from, to));
    }

    protected void dispatchEvent(ShapeChangeEvent e) {
        for (int i = 0; i < listeners.size(); i++) {
            ((ShowEventListener) listeners.get(i)).onShowEvent(e);
        }
    }
    
    /**
     * Confirm the controller can handle event actually
     */
    public boolean canHandle(IShowApplication application, int messageID) {
        return true;
    }
    
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }
    
    /**
     * 문서가 저장되기 전에 해야할 작업들, 또는 되지 말아야 할 작업들이 있으면
     * 그 작업들의 결과를 리턴한다.(true이면 close, false이면 close하지 않고
     * 상황을  리턴한다.(False is default in here.)
     */
    public boolean canClose() {
        return false;
    }
    
    /**
     * A null path means a new document. Otherwise the path is split into folder and name, and the
     * open runs as a task on the application's task service.
     */
    public void openDocument(String absolutePath) {
        
        if (absolutePath == null) { // new document
            ShowApplicationManager applicationManager = ShowApplicationManager.getInstance();
            // if there is only one document, should mark as dirty if save as.
            if (applicationManager.getApplicationCount() == 1) { 
                setDirty(true);
                
                if (!ManagerUtil.isMultiInstanceMode()) {
                    canClose();
                }
            }
        } else { // dir + "/" + name
            ShowApplicationManager applicationManager = ShowApplicationManager.getInstance();
            // if there is only one document, should mark as dirty if save as.
            if (applicationManager.getApplicationCount() == 1) { 
                setDirty(true);
            }    
            
            String[] path = ShowViewerUtils.splitPathAndName(absolutePath);
            openTask(path[0], path[1]);
            // Requires a non-null application; the one-argument constructor leaves it null.
            application.getUIContainerManager().refresh();
        }
    }
    
    public void openTask(String fileFolder, String fileName){
        OpenTask task = new OpenTask(application, fileFolder, fileName);        
        application.getTaskService().submit(task);
    }

    /**
     * Opens the file of the given folder and name, as openDocument(String) does for a path.
     */
    public void openDocument(String directory, String filename) {
        openTask(directory, filename);
        application.getUIContainerManager().refresh();
    }

    /**
     * True while the window holds no opened file (an untitled document has an empty suffix) and
     * is not opening one (its task service runs no task), so another document may be opened in it.
     */
    public boolean canOpenDocument() {
        return (document == null || "".equals(document.getSuffix()))
                && application.getTaskService().nextHeavyTask() == null;
    }

    /**
     * Asks whether the document may be closed; the viewer has nothing to save.
     */
    public boolean confirmClose(IShowApplication application, int reason) {
        return true;
    }

    public void setClosing(boolean closing) {
        this.closing = closing;
    }

    public boolean isClosing() {
        return closing;
    }

    /**
     * Checks the permission for the given action, as canHandle does.
     */
    public boolean checkPermission(IShowApplication application, int messageID) {
        return canHandle(application, messageID);
    }

    public boolean isPermissionChecked() {
        return permissionChecked;
    }

    public void setPermissionChecked(boolean permissionChecked) {
        this.permissionChecked = permissionChecked;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean isBusy() {
        return busy;
    }
    
    /**
     * Has filter feature or not?.
     */
    public void setFilterCondition(boolean filterCondition) {
        // UI state changes only on a real transition, so repeating the same value has no effect.
        if(this.filterCondition != filterCondition) {
            this.filterCondition = filterCondition;
            if(filterCondition) {
                application.getUIStateManager().updateCondition("FilterCondition");
            } else {
                application.getUIStateManager().refreshAll();
            }
        }
    }
    
    public boolean isFilterCondition() {
        return filterCondition;
    }
    
    public boolean isFlagged() {
        return false;
    }
    
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
    
    public boolean canSave() {
        return false;
    }
    
    /**
     * View 관련된 정보를 리턴한다.
     */
    public SlideImageLoader getViewInfo() {
        if (viewInfo == null) {
            viewInfo = new SlideImageLoader(application);
            viewInfo.onDocumentChanged(getDocument());
        }
        return viewInfo;
    }
    
    /**
     * Order matters: the path is read before the document is disposed and set to null. A second
     * call fails because getDocument is then null.
     */
    public void close() {        
        String path = getDocument().getFullName();
        ShowApplicationManager.getInstance().saveDocument(application, path);

        application.getIBasePane().clear();

        if (viewInfo != null) {
            viewInfo.resetImageProvider();
            viewInfo = null;
        }
        
        if (document != null) {
            document.dispose();
            document = null;
        }
    }
}
