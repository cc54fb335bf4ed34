/*
 * A SOAP service whose two operations echo their argument after a fixed prefix.
 */
package com.melnelor.dasc;

import javax.jws.WebService;

@WebService
public class UserService {
	public String find(String loginName) {
		return "found " + loginName;
	}

	public String ping(String text) {
		return "pong " + text;
	}
}
