/*
 * Wraps one text string, shown only through toString; no accessor reads or writes it.
 */
package com.bravoro.transfer.entitys;

public class PhotoInfo {

    private String information;//图尾水印显示字

    @Override
    public String toString() {
        return "PhotoInfo{" +
                "information='" + information + '\'' +
                '}';
    }
}
