/*
 * Holds a reply whose data block carries one token string, read as getData().getToken(); either
 * step may return null.
 */
package com.hj.isafe.entity;

public class IdCardToken {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String token;

        public String getToken() { return token; }
        public void setToken(String token) { this.token = token; }
    }
}
