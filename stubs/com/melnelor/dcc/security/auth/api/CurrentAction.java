// Stand-in for the security framework's action of the current request.
package com.melnelor.dcc.security.auth.api;

public class CurrentAction {
	private final String currentUserLoginName;
	private String uri;
	private Boolean needLog;

	public CurrentAction(String currentUserLoginName) {
		this.currentUserLoginName = currentUserLoginName;
	}

	public String getCurrentUserLoginName() {
		return currentUserLoginName;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setNeedLog(Boolean needLog) {
		this.needLog = needLog;
	}
}
