/*
 * Leaf member row under a Member_InsF. It implements only MultiItemEntity, so it has no children
 * and no level of its own. It stores profile fields (id, name, position, avatar, user id, gender),
 * a follow flag, a remove type and a checked flag. getItemType returns whatever setItemType
 * stored.
 */
package com.galvalin.baodao.ui.team.instans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Member_Ins implements MultiItemEntity {

    private int itemType;
    private String id;
    private String name;
    private String position;
    private String headImg;
    private String userId;
    private int gender;
    /**
     * isWriteDaily and canSmsRemind are public with no accessors, so callers read and write them
     * directly. Both default to 0.
     */
    public int isWriteDaily;
    public int canSmsRemind;
    /**
     * Defaults to 2, while Member_InsF defaults its own removeType to 1.
     */
    private int removeType=2;
    /**
     * isFollow is an int that starts at 0, not a boolean.
     */
    private int isFollow = 0;
    private boolean isChecked=false;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int type) {
        itemType = type;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setRemoveType(int removeType) {
        this.removeType = removeType;
    }

    public int getRemoveType() {
        return removeType;
    }
}
