/*
 * Base checked exception that pairs the standard message with a separate string code, which can be
 * read or replaced after construction.
 */
package com.vc.vizcore.exception;

public class ExceptionBase extends Exception{
	private String exceptionCode;
	
	public ExceptionBase(String exceptionCode, String exceptionMessage){
		super(exceptionMessage);
		this.exceptionCode = exceptionCode;
	}

	public String getExceptionCode() {
		return exceptionCode;
	}

	public void setExceptionCode(String exceptionCode) {
		this.exceptionCode = exceptionCode;
	}
}
