/*
 * Once the bean is built, it adds the authentication interceptor to the shared CXF bus's inbound
 * list, so endpoints served by that bus run it on requests.
 */
package com.melnelor.dasc.soap;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.xml.ws.WebServiceContext;

import org.apache.cxf.Bus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

@Configuration
public class SoapConfiguration {
	@Autowired
	AuthInInterceptor authInInterceptor;
	@Autowired
    Bus bus;
	@Resource WebServiceContext context;
	 @PostConstruct
	    void setInterceptor() {
	        bus.getInInterceptors().add(authInInterceptor);
	    }
}
