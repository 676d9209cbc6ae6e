/*
 * Checked exception, a subtype of SAdfException, that can carry an integer error code, message
 * parameters and a message text in fields separate from the Throwable message; each stays null
 * until the constructor or a setter assigns it.
 */
package com.base.sie.common.exception;

public class SAdfFrameworkException extends SAdfException {

    private static final long serialVersionUID = -1667565896980839932L;

    private Integer _errorCode;
    private String [] _errorMessageParams;
    private String _errorMessage;

    //  Constructor with error code , error param
    public SAdfFrameworkException( Integer pErrorCode , String [] pErrorMessageParams ){
        // The no-argument super call leaves the Throwable message null; the code and params live
        // only in the fields read by the getters.
        super();
        setErrorCode( pErrorCode );
        setErrorMessageParams( pErrorMessageParams );

    }

    public SAdfFrameworkException (Throwable pThrowable){
        super(pThrowable);
    }

    public SAdfFrameworkException (String pString, Throwable pThrowable){
        super (pString, pThrowable);
    }

    public SAdfFrameworkException (String pString){
        super (pString);
    }

    public SAdfFrameworkException (){
        super();
    }

    public void setErrorCode(Integer pErrorCode) {
        this._errorCode = pErrorCode;
    }

    public Integer getErrorCode() {
        return _errorCode;
    }

    public void setErrorMessageParams(String[] pErrorMessageParams) {
        this._errorMessageParams = pErrorMessageParams;
    }

    public String[] getErrorMessageParams() {
        return _errorMessageParams;
    }

    /**
     * Sets only the field, so getMessage is not affected.
     */
    public void setErrorMessage(String pErrorMessage) {
        this._errorMessage = pErrorMessage;
    }

    public String getErrorMessage() {
        return _errorMessage;
    }
}
