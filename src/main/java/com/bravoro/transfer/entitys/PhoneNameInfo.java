package com.bravoro.transfer.entitys;

/**
 * A contact in the send list and the contact history. select: 0 not selectable, -1 selectable,
 * 1 selected. nameHead is the pinyin initial shown above the first contact of its letter.
 */
public class PhoneNameInfo {

    private String name;
    private String phoneNumber;
    private int select;
    /**
     * Starts empty rather than null, so reads need no null check unless setNameHead(null) is
     * called.
     */
    private String nameHead = "";

    /**
     * select is stored unchecked; values other than 0, -1 and 1 are accepted.
     */
    public PhoneNameInfo(String name, String phoneNumber, int select) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getNameHead() {
        return nameHead;
    }

    public void setNameHead(String nameHead) {
        this.nameHead = nameHead;
    }

    /**
     * Lists every field, the phone number included.
     */
    @Override
    public String toString() {
        return "PhoneNameInfo{" +
                "name='" + name + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", select=" + select +
                ", nameHead='" + nameHead + '\'' +
                '}';
    }
}
