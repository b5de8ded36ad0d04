/*
 * Stand-in for the app's back-end server: a registered account. The public fields are the stored
 * part of the app's UserRsp; the derived ones (superior name, VIP state, used space ...) are
 * added by Store.userRsp when a route answers with the user.
 */
package com.galvalin.baodao.server;

public class User {
    public String id = "";
    public String token = "";
    public String qnToken = "";
    public String name = "";
    public String phone = "";
    public String headImg = "";
    public int gender = 0;
    public String companyId = "";
    public String companyName = "";
    public String deptId = "";
    public String deptName = "";
    public String position = "";
    public String inductionTime = "";
    public String superiorPhone = "";
    public int deviceType = 0;
    public String teacher = "";
    public int isCooperation = 0;
    public int isOpenVip = 1;
    public long vipEndTime = 0L;
    public int totalSpace = 0;
    public int redEnvIsOpen = 0;
    public String kfPhone = "";
    public String pcUrl = "";
    public String openVipShare = "";
    public String checkVersion = "";
    transient String password = "";
    /** Home menu ids the user has selected, in order. */
    transient java.util.List<String> menu = new java.util.ArrayList<>();
    /** Team members this user follows (user ids). */
    transient java.util.Set<String> follows = new java.util.HashSet<>();

    public boolean isVip() {
        return vipEndTime > System.currentTimeMillis();
    }
}
