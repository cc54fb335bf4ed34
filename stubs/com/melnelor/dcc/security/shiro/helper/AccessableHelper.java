// Stand-in for the security framework's resource lookup and permission check, handed on to Shiro.
package com.melnelor.dcc.security.shiro.helper;

import com.melnelor.dcc.security.auth.api.CurrentAction;
import com.melnelor.dcc.security.auth.api.UrlResource;

import java.util.HashMap;
import java.util.Map;

import org.apache.shiro.SecurityUtils;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("dcc.security")
public class AccessableHelper {
	private final Map<String, UrlResource> resources = new HashMap<>();

	public Map<String, UrlResource> getResources() {
		return resources;
	}

	public UrlResource getCurrentResourceOfAction(String httpMethod, CurrentAction action, boolean strict) {
		return resources.get(action.getUri());
	}

	public boolean isPremissionCheckAllowed(CurrentAction action, UrlResource resource) {
		return resource == null || SecurityUtils.getSubject().isPermitted(resource.getPermission());
	}
}
