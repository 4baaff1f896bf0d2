/*
 * Keeps a static list of open FragmentActivity instances so that all of them can be finished at
 * once. An activity is added by addActivity, and it removes itself when its lifecycle reaches
 * ON_DESTROY. finishAllActivities finishes what is left and empties the list, while clear forgets
 * the activities without finishing them.
 */
package com.dalvedor.soft.android.Utility;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityTaskManager {

    /**
     * A CopyOnWriteArrayList iterates over a snapshot, so finishAllActivities can remove entries
     * during its loop, and the ON_DESTROY observers can remove entries at the same time.
     */
    private static List<FragmentActivity> activities = new CopyOnWriteArrayList<>();

    public static void addActivity(FragmentActivity activity) {
        activities.add(activity);
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activities.remove(activity);
                    // The observer detaches itself after the removal, so it does not outlive the
                    // destroyed activity.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    /**
     * 结束所有的activity
     */
    public static void finishAllActivities() {
        for (FragmentActivity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            // The entry is removed even when the activity was null or already finishing, so after
            // the loop the list is empty.
            activities.remove(activity);
        }
    }

    /**
     * 清空记录的activity，不结束它们
     */
    public static void clear() {
        activities.clear();
    }

}
