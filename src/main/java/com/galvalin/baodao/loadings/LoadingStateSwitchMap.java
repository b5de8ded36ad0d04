/*
 * Three lookup tables, indexed by LoadingState ordinal, that give each state's case number in a
 * switch listing EMPTY, LOADING or ERROR first; IDLE is case 4 in all of them.
 */
package com.galvalin.baodao.loadings;

// 各加载状态在不同 switch 中对应的分支序号
public final class LoadingStateSwitchMap {
    public static final int[] EMPTY_FIRST = new int[LoadingState.values().length];
    public static final int[] LOADING_FIRST;
    public static final int[] ERROR_FIRST;

    static {
        EMPTY_FIRST[LoadingState.EMPTY.ordinal()] = 1;
        EMPTY_FIRST[LoadingState.ERROR.ordinal()] = 2;
        EMPTY_FIRST[LoadingState.LOADING.ordinal()] = 3;
        EMPTY_FIRST[LoadingState.IDLE.ordinal()] = 4;
        // Each array is sized by values().length, so a LoadingState constant not assigned here
        // reads as 0; for example ERROR_FIRST[EMPTY.ordinal()] is 3.
        LOADING_FIRST = new int[LoadingState.values().length];
        LOADING_FIRST[LoadingState.LOADING.ordinal()] = 1;
        LOADING_FIRST[LoadingState.ERROR.ordinal()] = 2;
        LOADING_FIRST[LoadingState.EMPTY.ordinal()] = 3;
        LOADING_FIRST[LoadingState.IDLE.ordinal()] = 4;
        ERROR_FIRST = new int[LoadingState.values().length];
        ERROR_FIRST[LoadingState.ERROR.ordinal()] = 1;
        ERROR_FIRST[LoadingState.LOADING.ordinal()] = 2;
        ERROR_FIRST[LoadingState.EMPTY.ordinal()] = 3;
        ERROR_FIRST[LoadingState.IDLE.ordinal()] = 4;
    }
}
