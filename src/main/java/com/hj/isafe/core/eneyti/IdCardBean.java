/*
 * Holds a reply with a string code, a message and, under data, identity fields all kept as
 * strings: name, ID number, address, nation, sex and birthday.
 */
package com.hj.isafe.core.eneyti;

public class IdCardBean {
    private String code;
    private String msg;
    /**
     * data stays null when the reply carries no data key, so callers read it only after checking.
     */
    private DataBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String name;
        private String idCard;
        private String address;
        private String nation;
        private String sex;
        /**
         * birthday and sex are plain Strings, so no date parsing or validation happens here.
         */
        private String birthday;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIdCard() { return idCard; }
        public void setIdCard(String idCard) { this.idCard = idCard; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getNation() { return nation; }
        public void setNation(String nation) { this.nation = nation; }
        public String getSex() { return sex; }
        public void setSex(String sex) { this.sex = sex; }
        public String getBirthday() { return birthday; }
        public void setBirthday(String birthday) { this.birthday = birthday; }
    }
}
