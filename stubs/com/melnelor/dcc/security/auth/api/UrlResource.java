// Stand-in for the security framework's protected resource.
package com.melnelor.dcc.security.auth.api;

public class UrlResource {
	private String permission;
	private Boolean needLog;

	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public Boolean getNeedLog() {
		return needLog;
	}

	public void setNeedLog(Boolean needLog) {
		this.needLog = needLog;
	}
}
