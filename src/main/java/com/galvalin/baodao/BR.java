/*
 * Holds the int ids that binding code passes to setVariable and to property-change notifications.
 * As static final ints they are copied into each class that reads them when it is compiled, so a
 * changed number reaches those classes only when they are rebuilt.
 */
package com.galvalin.baodao;

/**
 * Variable ids of the data-binding layouts (normally generated). The numbers are the ones the
 * checked-in *BindingImpl classes test in setVariable, so several names share a number.
 */
public class BR {
    /**
     * Id 0 is the data-binding id that means every property of an observable changed; it names no
     * layout variable.
     */
    public static final int _all = 0;
    /**
     * setVariable sees only the number, so each name with value 1 reaches whichever variable that
     * binding tests 1 for.
     */
    public static final int delegate = 1;
    public static final int loadingStateOwner = 1;
    public static final int privacytermsDelegate = 1;
    public static final int viewDelegate = 1;
    public static final int addressBook = 2;
    public static final int customer = 2;
    public static final int addFile = 3;
    public static final int choosePersonOrType = 3;
    public static final int colors = 3;
    public static final int comment = 3;
    public static final int daily = 3;
    public static final int data = 3;
    public static final int datum = 3;
    public static final int datumFile = 3;
    public static final int exd = 3;
    public static final int file = 3;
    public static final int fileData = 3;
    public static final int fileInDatum = 3;
    public static final int fileInDay = 3;
    public static final int filterBean = 3;
    public static final int filterBean2 = 3;
    public static final int footBean = 3;
    public static final int group = 3;
    public static final int imageBean = 3;
    public static final int info = 3;
    public static final int logFoot = 3;
    public static final int logHead = 3;
    public static final int member = 3;
    public static final int memberRps = 3;
    public static final int noTypeFile = 3;
    public static final int personGroup = 3;
    public static final int plan = 3;
    public static final int segment = 3;
    public static final int sum = 3;
    public static final int teamDatum = 3;
    public static final int title = 3;
    public static final int userInfo = 3;
    public static final int vip = 3;
    public static final int vipFootInfo = 3;
    public static final int vipInfo = 3;
    public static final int visitsBean = 3;
    // ActivityEditSumDetailsBindingImpl tests 5 for sumBean, AdapterSumindayItemBindingImpl tests 3
    public static final int sumBean = 5;
    /**
     * user and reportRsp have numbers of their own, so no other name here reaches the variables
     * tested for 6 and 9.
     */
    public static final int user = 6;
    public static final int reportRsp = 9;
}
