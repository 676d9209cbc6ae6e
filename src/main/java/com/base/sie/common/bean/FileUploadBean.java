/*
 * Holds a file name together with an input stream so both travel as one value; it stores the
 * stream reference only and never reads or closes it.
 */
package com.base.sie.common.bean;

import java.io.InputStream;

public class FileUploadBean {
        
    private String fileName;
    private InputStream fileInputStream;
    
       /**
        * The path is stored as given in fileName.
        */
       public FileUploadBean(String fileFullPath , InputStream fileInputStream){
           this.fileName = fileFullPath;
           this.fileInputStream = fileInputStream;
    }
    
    public FileUploadBean() {
    }

    public void setFileName(String fileFullPath) {
        this.fileName = fileFullPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileInputStream(InputStream fileInputStream) {
        this.fileInputStream = fileInputStream;
    }

    public InputStream getFileInputStream() {
        return fileInputStream;
    }
}
