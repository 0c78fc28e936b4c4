/*
 * Action strings and a notification id for NotificationService, which tags its notification
 * intents with these actions and posts its foreground notification under FOREGROUND_SERVICE.
 */
package com.obdetix.sakinah.imdev.studio.service;

public class Constants {
    public interface ACTION{
        public static String MAIN_ACTION = "action_main";
        public static String PLAY_ACTION = "action_play";
        public static String PAUSE_ACTION = "action_pause";
        public static String STARTFOREGROUND_ACTION = "action_startforeground";
        public static String STOPFOREGROUND_ACTION = "action_stopforeground";
    }

    public interface NOTIFICATION_ID{
        /**
         * Must not be zero, since startForeground rejects an id of 0.
         */
        public static int FOREGROUND_SERVICE = 101;
    }
}
