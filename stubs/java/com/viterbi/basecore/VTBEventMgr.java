// Stands in for the maker's ad/statistics SDK: it shows no ads and records nothing.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class VTBEventMgr {
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public interface EventCallback {
        void eventFinish();
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void statEventFirst(Activity activity) {
    }

    public void statEventBanner(Activity activity, View container) {
    }

    public void statEventExpress(Activity activity, View container) {
    }

    public void statEventTab(Activity activity, String page) {
    }

    public void statEventActivity(Activity activity) {
    }

    /** With no ad to show first, the action goes ahead at once. */
    public void statEventCommon(Activity activity, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventPersonalType(Context context, boolean personal) {
    }
}
