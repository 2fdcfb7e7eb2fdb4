package com.king.video.entity;

/**
 * The outcome of one scraper operation: [state] tells success, [mapObj] holds the result (or null)
 * and [msg] the reason of a failure.
 */
public class DataMap {
    public boolean state;
    public Object mapObj;
    public String msg;

    public DataMap(boolean state, Object mapObj, String msg) {
        this.state = state;
        this.mapObj = mapObj;
        this.msg = msg;
    }

    public static DataMap succ(Object obj) {
        return new DataMap(true, obj, null);
    }

    public static DataMap fail(String msg) {
        return new DataMap(false, null, msg);
    }

    public boolean getState() {
        return state;
    }

    public Object getMapObj() {
        return mapObj;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "DataMap(state=" + state + ", mapObj=" + mapObj + ", msg=" + msg + ")";
    }
}
