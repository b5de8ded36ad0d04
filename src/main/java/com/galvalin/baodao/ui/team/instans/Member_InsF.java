/*
 * Middle node of the team list. It is expandable with Member_Ins children and is itself the child
 * type of Group_Ins. It carries the same profile fields as Member_Ins, plus a group user id, a
 * child count, a checked-child count and an unfolded flag. getLevel returns 1 so the expandable
 * adapter places it between groups and leaf members. itemType comes only from setItemType.
 */
package com.galvalin.baodao.ui.team.instans;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galvalin.baodao.R;

public class Member_InsF extends AbstractExpandableItem<Member_Ins> implements MultiItemEntity {

    private int itemType;
    private String id;
    private String name;
    private String position;
    private String headImg;
    private String userId;
    /**
     * count and checkCount are stored independently, with no rule tying one to the other.
     */
    private int count = 0;
    private boolean isUnfold = false;
    private int gender;
    /**
     * Public fields with no accessors, read and written directly; both start at 0.
     */
    public  int isWriteDaily;
    public  int canSmsRemind;
    private String groupUserId;
    /**
     * Starts at 1, unlike Member_Ins, whose removeType starts at 2.
     */
    private int removeType = 1;
    private int isFollow = 0;
    private int checkCount;
    // default avatar drawable resource
    public int defaultAvatar=R.drawable.ic_avatar_placeholder;

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public String getGroupUserId() {
        return groupUserId;
    }

    public void setGroupUserId(String groupUserId) {
        this.groupUserId = groupUserId;
    }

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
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


    /**
     * A fixed 1 puts this node one tier below Group_Ins.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    /**
     * Returns a boxed Boolean that is true for any nonzero gender. For example, gender 0 gives
     * false, and 1 or 2 give true.
     */
    public Boolean isShowGender(){
        return gender!=0;
    }

    /**
     * Declared among the methods but still an instance field, initialized to false like the
     * others.
     */
    private boolean isChecked = false;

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
