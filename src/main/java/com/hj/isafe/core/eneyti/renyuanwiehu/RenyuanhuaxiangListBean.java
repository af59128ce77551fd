/*
 * Models a list reply of person profiles: a string code and a list of entries, each holding an id,
 * a name, a verify flag, a card, an attachs string and two record counts. Nothing is computed or
 * checked here; counts and flags read back exactly as they were set.
 */
package com.hj.isafe.core.eneyti.renyuanwiehu;

import java.util.List;

public class RenyuanhuaxiangListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * verify defaults to false when it is never set.
         */
        private boolean verify;
        private String card;
        /**
         * attachs is one String, not a list, so any split into separate items happens outside this
         * bean.
         */
        private String attachs;
        /**
         * workRecordCount and illegalRecordCount are ints that default to 0; no relation between
         * the two is enforced.
         */
        private int workRecordCount;
        private int illegalRecordCount;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public boolean isVerify() { return verify; }
        public void setVerify(boolean verify) { this.verify = verify; }
        public String getCard() { return card; }
        public void setCard(String card) { this.card = card; }
        public String getAttachs() { return attachs; }
        public void setAttachs(String attachs) { this.attachs = attachs; }
        public int getWorkRecordCount() { return workRecordCount; }
        public void setWorkRecordCount(int workRecordCount) { this.workRecordCount = workRecordCount; }
        public int getIllegalRecordCount() { return illegalRecordCount; }
        public void setIllegalRecordCount(int illegalRecordCount) { this.illegalRecordCount = illegalRecordCount; }
    }
}
