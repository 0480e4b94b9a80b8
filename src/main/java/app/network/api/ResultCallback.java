/*
 * Listener that receives a TaskData on success and a flag saying whether the work succeeded.
 */
package app.network.api;

import app.model.TaskData;

public interface ResultCallback {
    void onSuccess(TaskData taskData);

    void onFinished(boolean success);

}
