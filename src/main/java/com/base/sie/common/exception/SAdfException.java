/*
 * Checked base exception whose four constructors forward straight to Exception, so callers must
 * catch or declare it; it adds no state of its own.
 */
package com.base.sie.common.exception;

public class SAdfException extends Exception {

    private static final long serialVersionUID = -6668496248625340656L;

    public SAdfException (Throwable pThrowable){
        super(pThrowable);
    }

    public SAdfException (String pString, Throwable pThrowable){
        super (pString, pThrowable);
    }

    public SAdfException (String pString){
        super (pString);
    }

    public SAdfException (){
        super();
    }
	
}
