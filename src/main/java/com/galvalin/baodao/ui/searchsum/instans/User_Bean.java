/*
 * Holds one visit record: a book id, add count, creation time, gift count and gift price, visit
 * count and visitor name. It has no constructor, so the strings start as null and the numbers as 0
 * until a setter runs. In the search adapter only the size of a list of these is read; that size
 * pushes the daily rows down by the same number of positions.
 */
package com.galvalin.baodao.ui.searchsum.instans;

public class User_Bean {

    private String addBookId;
    private int addCount;
    private String createTime;
    private int giftCount;
    private int giftPrice;
    private int visitCount;
    private String visitName;

    public String getAddBookId() {
        return addBookId;
    }

    public int getAddCount() {
        return addCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public String getVisitName() {
        return visitName;
    }

    public void setAddBookId(String addBookId) {
        this.addBookId = addBookId;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }
}
