/*
 * Periodic worker that schedules its job through BaseWorker every eight hours. When run, it resets
 * TaskManager's tasks and then fires each registered InitCallback in list order.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class TaskScheduler extends BaseWorker {
    public final static String jobName = StringDecoder2.decode("");
    private final static String jobTag = StringDecoder2.decode("");
    public final static String jobClassTag = StringDecoder2.decode("") + TaskScheduler.class.getSimpleName();

    ArrayList<AdSdkManager.InitCallback> tasks;

    public TaskScheduler(Context context, ArrayList<AdSdkManager.InitCallback> tasks, PrefsStore prefs){
        super(context, prefs);
        this.tasks = tasks;
    }

    public void applyConfig(int id){
        TaskManager.instance.applyConfig(id);
    }

    public void scheduleJob(){
        // The interval is eight hours in milliseconds: 8 × 60 × 60 × 1000 = 28,800,000.
        this.schedule(jobName, 8 * 60 * 60 * 1000L, jobTag,  jobClassTag);
    }


    @Override
    public void runTasks() {
        // The reset runs even when there are no callbacks; a null list only ends the run after it.
        TaskManager.instance.resetTasks();
        if(this.tasks == null) return;
        for(AdSdkManager.InitCallback cb : this.tasks) cb.onInitialized();
    }
}
