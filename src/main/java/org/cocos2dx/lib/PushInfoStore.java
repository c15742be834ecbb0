/*
 * Process-wide holder, created lazily by getInstance, for a PushInfo list, a current level and a
 * logging switch. Each accessor reads or writes one plain field.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;

public class PushInfoStore {
    private  ArrayList<PushInfo> notifications=new ArrayList<>();
    private static PushInfoStore instance=null;
    private int currentLevel;
    private boolean logEnabled;

    private PushInfoStore() {}


    public static  PushInfoStore getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new PushInfoStore();
            return instance;
        }
    }

    public int getCurrentLevel() { return currentLevel; }
    public void setCurrentLevel(int lvl) { currentLevel = lvl;  }


    public boolean isLogEnabled()
    {
        return logEnabled;
    }
    public void setLogEnabled(boolean b)
    {
        logEnabled=b;
    }


    /**
     * Returns the live list rather than a copy, so changes made through it are seen by every user
     * of the instance.
     */
    public ArrayList<PushInfo> getNotifications() {
        return notifications;
    }

    public void setNotifications(ArrayList<PushInfo> notifications) {
        this.notifications = notifications;
    }
}
