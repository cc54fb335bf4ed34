/*
 * Guards each inbound SOAP call on the CXF bus. It resolves the invoked Java method and builds an
 * in-app URI from the servlet path plus that method name. It then looks up the matching URL
 * resource for the "currentAction" object, which an earlier filter stores on the HTTP request.
 * Unless that URI is configured as passed, it rejects callers with no login name and then callers
 * the permission check denies, each with a Fault.
 */
package com.melnelor.dasc.soap;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.dcc.security.auth.api.CurrentAction;
import com.melnelor.dcc.security.auth.api.UrlResource;
import com.melnelor.dcc.security.shiro.helper.AccessableHelper;
import com.melnelor.dcc.security.shiro.helper.ConfiguredUriHelper;

import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;

import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Exchange;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.service.Service;
import org.apache.cxf.service.invoker.MethodDispatcher;
import org.apache.cxf.service.model.BindingOperationInfo;
import org.apache.cxf.transport.Destination;
import org.apache.cxf.transport.http.AbstractHTTPDestination;
import org.apache.shiro.web.util.WebUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuthInInterceptor extends AbstractPhaseInterceptor<Message> {
	@Autowired
	AccessableHelper accessableHelper;
	@Autowired
	ConfiguredUriHelper configuredUriHelper;

	private static final Logger logger = LoggerFactory.getLogger(AuthInInterceptor.class);

	public AuthInInterceptor() {
		// USER_LOGICAL runs late in the inbound chain, after the operation has been bound into the
		// exchange, so the BindingOperationInfo lookup below can find it.
		super(Phase.USER_LOGICAL);
	}

	@Override
	public void handleMessage(Message message) throws Fault {
		if (message != null) {
			Exchange exchange = message.getExchange();
			Destination ds = message.get(Destination.class);
			String address = ds.getAddress().getAddress().getValue();
			BindingOperationInfo bop = exchange.get(BindingOperationInfo.class);
			MethodDispatcher md = (MethodDispatcher) exchange.get(Service.class)
					.get(MethodDispatcher.class.getName());
			// The service's dispatcher maps the bound operation to its Java method, and only that
			// method's simple name is kept.
			String methodName = md.getMethod(bop).getName();
			HttpServletRequest request = (HttpServletRequest) message.get(AbstractHTTPDestination.HTTP_REQUEST);
			String httpMethod = request.getMethod();
			// 根据规则计算当前URI
			String uriInApp = WebUtils.getPathWithinApplication(request);
			// For example, path "/ws/orders" and method "find" give "/ws/orders/find", the key
			// checked against the passed-URI configuration.
			uriInApp = uriInApp + "/" + methodName;
			CurrentAction action = (CurrentAction) request.getAttribute("currentAction");
			// The action's URI uses the endpoint address instead of the servlet path, so the
			// resource lookup and the passed-URI check can compare different strings.
			action.setUri(String.format("%s/%s", address, methodName));
			UrlResource urlRecource=accessableHelper.getCurrentResourceOfAction(httpMethod, action, false);
			// When no resource matches, needLog keeps its previous value and the null resource
			// still goes to the permission check.
			if(urlRecource!=null) {
				action.setNeedLog(urlRecource.getNeedLog());
			}
			if (!this.configuredUriHelper.isPassedUri(uriInApp)) {
				if(action != null && StringUtils.isEmpty(action.getCurrentUserLoginName())) {
					throw new Fault(new BusinessException("未认证，请登录！")).setFaultCode(QName.valueOf("not authenicated"));
				}
				if(!this.accessableHelper.isPremissionCheckAllowed(action, urlRecource)){
					throw new Fault(new BusinessException("您没有权限访问！")).setFaultCode(QName.valueOf("not authorized"));
				}
			}
		}
	}

}
