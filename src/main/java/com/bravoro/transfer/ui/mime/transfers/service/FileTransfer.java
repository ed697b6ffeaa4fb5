/*
 * Holds one transfer's metadata and serializes it as the wire header. writeHeader writes name,
 * size, MD5 and sender name, and readHeader reads them back in the same order. The sender builds
 * an instance from a File; the receiver gets one from readHeader and sets filePath after saving.
 */
package com.bravoro.transfer.ui.mime.transfers.service;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;

/**
 * The header of a transfer: what is sent ahead of the bytes. filePath is the sender's file on
 * the sending side and the saved file on the receiving side once it has arrived.
 */
public class FileTransfer implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String fileName;
    private final long fileSize;
    private String md5;
    private String senderName;
    private String filePath;

    public FileTransfer(File file) {
        fileName = file.getName();
        // File.length() is 0 for a missing file, so such a header announces zero bytes.
        fileSize = file.length();
        filePath = file.getPath();
    }

    /**
     * Used only by readHeader; filePath stays null until it is set.
     */
    private FileTransfer(String fileName, long fileSize) {
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    /** Writes the header as plain fields: name, size, MD5, sender name. */
    public void writeHeader(DataOutputStream out) throws IOException {
        out.writeUTF(fileName);
        out.writeLong(fileSize);
        // Null is written as an empty string, so a header read back never has a null md5 or sender
        // name. writeUTF throws if its text encodes to more than 65535 bytes.
        out.writeUTF(md5 == null ? "" : md5);
        out.writeUTF(senderName == null ? "" : senderName);
    }

    public static FileTransfer readHeader(DataInputStream in) throws IOException {
        // Java evaluates arguments left to right, so the name is read before the size, as
        // writeHeader wrote them.
        FileTransfer transfer = new FileTransfer(in.readUTF(), in.readLong());
        transfer.md5 = in.readUTF();
        transfer.senderName = in.readUTF();
        return transfer;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        return "FileTransfer{" +
                "fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", md5='" + md5 + '\'' +
                ", senderName='" + senderName + '\'' +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
