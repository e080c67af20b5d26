package com.belravel.nba.mobile.rewards;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reports what the user does in the app to the loyalty (rewards) programme. The programme's
 * service is not part of this app: the reported actions are kept here.
 */
public class LoyaltyManager {

    public enum UserActionType {PLAY_VIDEO, LIVE_MEDIA, LIVE_ANGLE, WATCH_REPLAY}

    /** One action: its type, what it was done on, and where. */
    public static class UserAction {
        public final UserActionType type;
        public final String name;
        public final String id;

        public UserAction(UserActionType type, String name, String id) {
            this.type = type;
            this.name = name;
            this.id = id;
        }
    }

    private static final List<UserAction> reported = new ArrayList<>();

    public static synchronized void reportAction(Activity activity, UserAction action) {
        reported.add(action);
    }

    public static synchronized List<UserAction> getReportedActions() {
        return Collections.unmodifiableList(new ArrayList<>(reported));
    }
}
