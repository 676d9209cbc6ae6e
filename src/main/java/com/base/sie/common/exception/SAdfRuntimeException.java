/*
 * Unchecked exception carrying an integer error code and a message text in its own fields, so it
 * can be thrown without being declared.
 */
package com.base.sie.common.exception;

public class SAdfRuntimeException extends RuntimeException {

    private Integer _errorCode;
    private String _errorMessage;

    //  Constructor with error code, error message
    public SAdfRuntimeException( Integer pErrorCode ,String pErrorMessage ){
        // getMessage stays null here because nothing is passed to super; the message is read only
        // through getErrorMessage.
        super();
        setErrorCode( pErrorCode );
        setErrorMessage( pErrorMessage );

    }

    public SAdfRuntimeException (Throwable pThrowable){
        super(pThrowable);
    }

    public SAdfRuntimeException (String pString, Throwable pThrowable){
        super (pString, pThrowable);
    }

    public SAdfRuntimeException (String pString){
        super (pString);
    }

    public SAdfRuntimeException (){
        super();
    }

    public void setErrorCode(Integer pErrorCode) {
        this._errorCode = pErrorCode;
    }

    public Integer getErrorCode() {
        return _errorCode;
    }

    public void setErrorMessage(String pErrorMessage) {
        this._errorMessage = pErrorMessage;
    }

    public String getErrorMessage() {
        return _errorMessage;
    }
}
