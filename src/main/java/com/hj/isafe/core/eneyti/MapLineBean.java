/*
 * Holds a String code and a list of points, each pairing double lng and lat values with a long
 * date. The getters return the stored references, so the list is shared with callers, not copied.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class MapLineBean {
    private String code;
    private List<DataBean> data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private double lng;
        private double lat;
        /**
         * A date that is never set stays 0, which this class cannot tell apart from a real 0.
         */
        private long date;

        public double getLng() { return lng; }
        public void setLng(double lng) { this.lng = lng; }
        public double getLat() { return lat; }
        public void setLat(double lat) { this.lat = lat; }
        public long getDate() { return date; }
        public void setDate(long date) { this.date = date; }
    }
}
