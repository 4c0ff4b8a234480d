package com.igexin.push.core.task;

import com.igexin.push.base.BaseTask;

/**
 * BaseTask whose execution forwards its data to PushTask.
 */
public final class PushTaskAction extends BaseTask {
    private final PushTask owner;

    public PushTaskAction(PushTask pushTask) {
        this.owner = pushTask;
    }

    @Override  // com.igexin.push.base.BaseTask
    public final void execute() throws Exception {
        // Runs on every execution, always before the data is processed.
        PushTask.prepare();
        // Hand the task's inherited data over to the owning task class.
        PushTask.process(data);
    }
}
