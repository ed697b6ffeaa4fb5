/*
 * Describes one history row with a time label and up to two image paths, left and right, each side
 * with its own selection state in the 0, -1, 1 codes noted on the fields. MainHistoryListAdapter
 * toggles a side by flipping the sign of its state, so the constructor chosen decides up front
 * whether a side can be selected at all.
 */
package com.bravoro.transfer.entitys;

public class HistoryListInfo {

    private String timeData;//时间
    private String pathLeft;//左图像
    private String pathRight;//右图像
    //选中状态，0不可选，-1可选未选，1已选
    private int selectLeft;
    private int selectRight;


    public HistoryListInfo() {
        this.timeData = "";
        this.pathLeft = "";
        this.pathRight = "";
        this.selectLeft = 0;
        this.selectRight = 0;
    }

    /**
     * Builds an empty row whose two sides both take the given state; for example, se = -1 makes
     * both sides selectable but unselected.
     */
    public HistoryListInfo(int se) {
        this.timeData = "";
        this.pathLeft = "";
        this.pathRight = "";
        this.selectLeft = se;
        this.selectRight = se;
    }


    /**
     * Single-image row: pathRight is empty, yet selectRight still receives se, so only the empty
     * path keeps the right side hidden in the list.
     */
    public HistoryListInfo(String timeData, String pathLeft, int se) {
        this.timeData = timeData;
        this.pathLeft = pathLeft;
        this.pathRight = "";
        this.selectLeft = se;
        this.selectRight = se;
    }

    /**
     * Both states start at 0, so neither image of a row built this way can be selected.
     */
    public HistoryListInfo(String timeData, String pathLeft, String pathRight) {
        this.timeData = timeData;
        this.pathLeft = pathLeft;
        this.pathRight = pathRight;
        this.selectLeft = 0;
        this.selectRight = 0;
    }

    public HistoryListInfo(String timeData, String pathLeft) {
        this.timeData = timeData;
        this.pathLeft = pathLeft;
        this.pathRight = "";
        this.selectLeft = 0;
        this.selectRight = 0;
    }

    public String getTimeData() {
        return timeData;
    }

    public void setTimeData(String timeData) {
        this.timeData = timeData;
    }

    public String getPathLeft() {
        return pathLeft;
    }

    public void setPathLeft(String pathLeft) {
        this.pathLeft = pathLeft;
    }

    public String getPathRight() {
        return pathRight;
    }

    public void setPathRight(String pathRight) {
        this.pathRight = pathRight;
    }

    public int getSelectLeft() {
        return selectLeft;
    }

    public void setSelectLeft(int selectLeft) {
        this.selectLeft = selectLeft;
    }

    public int getSelectRight() {
        return selectRight;
    }

    public void setSelectRight(int selectRight) {
        this.selectRight = selectRight;
    }

    @Override
    public String toString() {
        return "HistoryListInfo{" +
                "timeData='" + timeData + '\'' +
                ", pathLeft='" + pathLeft + '\'' +
                ", pathRight='" + pathRight + '\'' +
                ", selectLeft=" + selectLeft +
                ", selectRight=" + selectRight +
                '}';
    }
}
