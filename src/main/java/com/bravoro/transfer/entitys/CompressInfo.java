/*
 * Holds one compressed-package record: a display path and name, an upload time string, the
 * archive's path and a long size. It has plain getters and setters and a toString that lists all
 * five fields.
 */
package com.bravoro.transfer.entitys;

public class CompressInfo {

    private String showPath;//显示路径
    private String pathName;//显示名字
    private String upTime;//提交信息上传时间
    private String zipPath;//提交压缩包所在地址
    private long size;//文件大小


    /**
     * Leaves zipPath unset, so it stays null until setZipPath is called, unlike the no-argument
     * constructor, which sets it to an empty string.
     */
    public CompressInfo(String showPath, String pathName, String upTime,long size) {
        this.showPath = showPath;
        this.pathName = pathName;
        this.upTime = upTime;
        this.size = size;
    }

    /**
     * Starts every string field empty and size at zero, so a freshly built object returns no null
     * strings.
     */
    public CompressInfo() {
        this.showPath = "";
        this.pathName = "";
        this.upTime = "";
        this.zipPath = "";
        this.size = 0L;
    }

    public String getShowPath() {
        return showPath;
    }

    public void setShowPath(String showPath) {
        this.showPath = showPath;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    @Override
    public String toString() {
        return "CompressInfo{" +
                "showPath='" + showPath + '\'' +
                ", pathName='" + pathName + '\'' +
                ", upTime='" + upTime + '\'' +
                ", zipPath='" + zipPath + '\'' +
                ", size=" + size +
                '}';
    }
}
