/*
 * Pairs a Long bdid with a String id as a plain holder; the no-argument constructor leaves both
 * null.
 */
package com.galvalin.baodao.ui.home.instans;

public class DeleteBean {
    private Long bdid;
    public String id;

    public DeleteBean(Long bdid, String id) {
        this.bdid = bdid;
        this.id = id;
    }

    public Long getBdid() {
        return bdid;
    }

    public void setBdid(Long bdid) {
        this.bdid = bdid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DeleteBean() {
    }
}
