/*
 * Chat row that is filled once through its constructor and has no setters. It implements
 * MultiItemEntity, so a BaseQuickAdapter multi-type list can choose a row layout from
 * getItemType().
 */
package com.hj.isafe.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import cn.jpush.im.android.api.content.MessageContent;

/**
 * One chat row. itemType: 1 = sent by me, 0 = received; contentType: 0 text, 1 voice, 2 image.
 */
public class IMBean implements MultiItemEntity {
    private int itemType;
    private int contentType;
    private MessageContent content;
    private String nameLeft;
    private long createtime;

    /**
     * itemType and contentType are both ints, so passing them in swapped order still compiles; the
     * createTime argument is stored in the field createtime.
     */
    public IMBean(int itemType, int contentType, MessageContent content, String nameLeft, long createTime) {
        this.itemType = itemType;
        this.contentType = contentType;
        this.content = content;
        this.nameLeft = nameLeft;
        this.createtime = createTime;
    }

    /**
     * The multi-type adapter calls this to decide which view layout the row uses.
     */
    @Override
    public int getItemType() { return itemType; }
    public int getContentType() { return contentType; }
    public MessageContent getContent() { return content; }
    public String getNameLeft() { return nameLeft; }
    public long getCreatetime() { return createtime; }
}
