// Stand-in for the security framework's sign-in: Basic credentials through Shiro, then the current action.
package com.melnelor.dcc.security.shiro;

import com.melnelor.dcc.security.auth.api.CurrentAction;

import java.util.Objects;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.shiro.web.filter.authc.BasicHttpAuthenticationFilter;

public class SignInFilter extends BasicHttpAuthenticationFilter {
	@Override
	public boolean onPreHandle(ServletRequest request, ServletResponse response, Object mappedValue) throws Exception {
		if (isLoginAttempt(request, response)) {
			executeLogin(request, response);
		}
		Object principal = getSubject(request, response).getPrincipal();
		request.setAttribute("currentAction", new CurrentAction(Objects.toString(principal, null)));
		// Always passes on; Shiro's filter answers 401 instead.
		return true;
	}
}
