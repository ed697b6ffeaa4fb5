package com.bravoro.transfer.ui.mime.phone;

/**
 * One phone row of the address book.
 */
public class PhoneDto {

    private final String id;
    private final String name;
    private final String number;

    /**
     * All three fields are set here once and never change.
     */
    public PhoneDto(String id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }
}
