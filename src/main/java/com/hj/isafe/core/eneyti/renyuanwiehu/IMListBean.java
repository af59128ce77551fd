/*
 * Flat holder for one chat list row: a string id, a name, content text and a single flag, with no
 * nested types.
 */
package com.hj.isafe.core.eneyti.renyuanwiehu;

public class IMListBean {
    private String id;
    private String name;
    private String content;
    /**
     * single is a primitive boolean and reads false until setSingle(true) is called.
     */
    private boolean single;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public boolean isSingle() { return single; }
    public void setSingle(boolean single) { this.single = single; }
}
