/*
 * Checked exception, a subtype of SAdfException, that can tie an error to a column: it holds a
 * column name, an optional display label, an integer error code and message parameters. The
 * constructors taking these values set them through the setters and pass nothing to the
 * superclass, so the Throwable message and cause remain null; the others only forward a message or
 * cause and leave these fields null.
 */
package com.base.sie.common.exception;

public class SAdfReturnException extends SAdfException {

    private static final long serialVersionUID = -6263420564540175221L;

    private Integer _errorCode;
    private String _errorColumnName;
    /**
     * The array is stored by reference, so later changes by the caller show through the getter.
     */
    private String [] _errorMessageParams;
    private String _errorColumnLabel;

    //  Constructor with error code ,error param and error field .
    public SAdfReturnException( String pErrorColumnName , Integer pErrorCode , String [] pErrorMessageParams ){
        super();
        setErrorColumnName( pErrorColumnName );
        setErrorCode( pErrorCode );
        setErrorMessageParams( pErrorMessageParams );

    }

    //  Constructor with error column name ,error column label ,error code ,error code param .
    public SAdfReturnException( String pErrorColumnName , String pErrorColumnLabel , Integer pErrorCode , String [] pErrorMessageParams ){
        super();
        // The label is set first here, but the setters are independent, so the order does not
        // change the result.
        setErrorColumnLabel( pErrorColumnLabel );
        setErrorColumnName( pErrorColumnName );
        setErrorCode( pErrorCode );
        setErrorMessageParams( pErrorMessageParams );

    }

    //  Constructor with error code, error param
    public SAdfReturnException( Integer pErrorCode , String [] pErrorMessageParams ){
        // Leaves column name and label null, for errors not tied to a column.
        super();
        setErrorCode( pErrorCode );
        setErrorMessageParams( pErrorMessageParams );

    }

    public SAdfReturnException (Throwable pThrowable){
        super(pThrowable);
    }

    public SAdfReturnException (String pString, Throwable pThrowable){
        super (pString, pThrowable);
    }

    public SAdfReturnException (String pString){
        super (pString);
    }

    public SAdfReturnException (){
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

    public void setErrorColumnName(String pErrorColumnName) {
        this._errorColumnName = pErrorColumnName;
    }

    public String getErrorColumnName() {
        return _errorColumnName;
    }

    public void setErrorColumnLabel(String pErrorColumnLabel) {
        this._errorColumnLabel = pErrorColumnLabel;
    }

    public String getErrorColumnLabel() {
        return _errorColumnLabel;
    }
}
