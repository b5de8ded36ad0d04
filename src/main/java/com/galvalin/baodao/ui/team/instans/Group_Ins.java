/*
 * Top node of a three-level expandable list. Its children are Member_InsF items, which in turn
 * hold Member_Ins children. getLevel returns 0 here and 1 in Member_InsF, which is how the
 * expandable adapter library tells the tiers apart. The caller sets itemType and getItemType
 * reports it back, so the view type depends on setItemType. The count, checkCount, checked,
 * unfolded and my-team values are plain stored state with no link kept between them.
 */
package com.galvalin.baodao.ui.team.instans;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Group_Ins extends AbstractExpandableItem<Member_InsF> implements MultiItemEntity {

    private int itemType;
    private String id;
    private String name;
    /**
     * count and checkCount are set separately, and nothing here keeps checkCount at or below
     * count.
     */
    private int count = 0;
    private boolean isUnfold = false;
    private boolean isChecked = false;
    private boolean isMyTeam = false;
    private int checkCount;

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public boolean isMyTeam() {
        return isMyTeam;
    }

    public void setMyTeam(boolean myTeam) {
        isMyTeam = myTeam;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
     * A fixed 0 marks this node as the outermost tier.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
