/*
 * Checked exception that adds nothing to Exception; its four constructors pass a message, a cause,
 * both or neither straight to the superclass.
 */
package com.base.sie.common.exception.email;

public class EmailException extends Exception {

	private static final long serialVersionUID = 1L;

	public EmailException(final Throwable cause) {
        super(cause);
    }
	
	public EmailException(final String message, final Throwable cause) {
        super(message, cause);
    }
	
	public EmailException(final String message) {
        super(message);
    }
	
	public EmailException() {
        super();
    }

}
