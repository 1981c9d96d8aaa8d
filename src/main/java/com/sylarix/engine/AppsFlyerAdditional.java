/*
 * Adds the Google Play services app set ID and its scope to a shared attribute map, either right
 * away when the lookup task has already finished or later from a completion listener. The map is
 * written under a lock on itself, so other code using it should synchronize on the same object.
 */
package com.sylarix.engine;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public class AppsFlyerAdditional {
    private static final String ATTR_APP_SET_ID    = "app_set_id";
    private static final String ATTR_APP_SET_SCOPE = "app_set_scope";

    /**
     * Returns true only when the task succeeded and both entries were written; a failed task
     * returns false silently, while an exception from reading the result is logged and also gives
     * false.
     */
    private static boolean fillAdditionalAttributes(Task<AppSetIdInfo> task,
                                                    final Map<String, Object> attributes) {
        if (task.isSuccessful()) {
            try {
                AppSetIdInfo appSetInfo = task.getResult();
                synchronized (attributes) {
                    attributes.put(ATTR_APP_SET_ID, appSetInfo.getId());
                    attributes.put(ATTR_APP_SET_SCOPE, appSetInfo.getScope());
                }

                return true;
            } catch (Exception e) {
                Logger.logInfo("[AppsFlyer] Can't get app set info: " + e.toString());
            }
        }

        return false;
    }

    public static void getAdditionalAttributes(final Map<String, Object> attributes,
                                               final AppsFlyerWrapper.RequestAdditionalAttributes delegate) {
        AppSetIdClient client = AppSet.getClient(Engine.getApplication());
        Task<AppSetIdInfo> task = client.getAppSetIdInfo();
        // On this synchronous path the delegate is not called, because the map is already filled
        // when this method returns.
        if (task.isComplete()) {
            fillAdditionalAttributes(task, attributes);
        } else {
            // Notify the delegate only once the app set info has actually been stored
            task.addOnCompleteListener(new OnCompleteListener<AppSetIdInfo>() {
                @Override
                public void onComplete(Task<AppSetIdInfo> completeTask) {
                    if (fillAdditionalAttributes(completeTask, attributes)) {
                        delegate.onUpdate();
                    }
                }
            });
        }
    }
}
