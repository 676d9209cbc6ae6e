/*
 * Checked exception independent of SAdfException, so a catch of SAdfException does not catch it;
 * its four constructors forward directly to Exception.
 */
package com.base.sie.common.exception;

public class SDataTypeConvertException extends Exception {

    private static final long serialVersionUID = 1L;

    public SDataTypeConvertException() {
        super();
    }
    
    public SDataTypeConvertException(Throwable pThrowable){
        super(pThrowable);
    }
    
    public SDataTypeConvertException(String pString, Throwable pThrowable){
        super(pString, pThrowable);
    }
    
    public SDataTypeConvertException(String pString){
        super(pString);
    }

}
