// Stand-in for the base framework's business exception.
package com.melnelor.bdf.base.common.exception;

public class BusinessException extends RuntimeException {
	public BusinessException(String message) {
		super(message);
	}
}
