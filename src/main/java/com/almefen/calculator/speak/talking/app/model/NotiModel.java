/*
 * Wraps the list so Gson can read and write it as one JSON object. AlarmReceiver treats a null or
 * empty list as nothing to notify.
 */
package com.almefen.calculator.speak.talking.app.model;

import java.util.ArrayList;

/**
 * The promoted apps that AlarmReceiver's notifications go through, stored with Gson under
 * "noti_list".
 */
public class NotiModel {
    private ArrayList<AdModel> list;

    public ArrayList<AdModel> getList() {
        return list;
    }

    public void setList(ArrayList<AdModel> list) {
        this.list = list;
    }
}
