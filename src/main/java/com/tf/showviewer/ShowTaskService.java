package com.tf.showviewer;

import com.tf.showviewer.action.IShowTask;
import com.tf.showviewer.action.ShowTaskProgressHandler;
import com.tf.showviewer.ui.ProgressPanel;
import com.tf.showviewer.util.TaskRunner;

/**
 * Represents a service class for the heavy and the light tasks.
 * It provides a functionality to organize the order of the task's process. 
 *
 */
public class ShowTaskService
{
    private TaskRunner heavyTasks;
    private TaskRunner lightTasks;

    /**
     * The constructor
     */
    public ShowTaskService() 
    {
        heavyTasks = new TaskRunner();
        lightTasks = new TaskRunner();
    }
    /**
     * Accepts a task to delegate a private executor. 
     * @param task a task to run.
     */
    public void submit(IShowTask task) 
    {
        // Tasks of any other type are ignored without error.
        switch (task.getType()) 
        {
            case HEAVY:
                heavyTasks.start(task);
                break;
            case LIGHT:
                lightTasks.start(task);
                break;
            default:
        }
    }

    public void cancelHeavyTasks()
    {
        heavyTasks.cancel();
    }

    public void cancelLightTasks()
    {
        lightTasks.cancel();
    }

    public void dispose() 
    {
        heavyTasks.shutdown();
        // Fields are nulled after shutdown, so any later use of this service throws
        // NullPointerException.
        heavyTasks = null;

        lightTasks.shutdown();
        lightTasks = null;
    }
    public IShowTask nextHeavyTask() 
    {
        return heavyTasks.getTask();
    }
    public IShowTask nextLightTask() 
    {
        return lightTasks.getTask();
    }

    /**
     * Creates a task service which reports the heavy tasks' progress to the given panel.
     */
    public static ShowTaskService create(ProgressPanel progressPanel)
    {
        ShowTaskService taskService = new ShowTaskService();
        // Only heavy tasks report progress; light tasks run without a progress listener.
        taskService.heavyTasks.addProgressListener(new ShowTaskProgressHandler(progressPanel));
        return taskService;
    }
}
