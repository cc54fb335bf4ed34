/*
 * Starts Spring Boot, registers Shiro's INI-configured servlet filter and publishes UserService as
 * a CXF SOAP endpoint, so each web service call passes the Shiro filter before reaching the
 * service.
 */
package com.melnelor.dasc;

import javax.xml.ws.Endpoint;

import org.apache.cxf.Bus;
import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.shiro.web.servlet.IniShiroFilter;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Scanning all of com.melnelor, not just this package, also picks up the helper components under
 * com.melnelor.dcc.
 */
@SpringBootApplication(scanBasePackages = "com.melnelor")
public class Application {
	public static void main(String[] args) {
		SpringApplication.run(Application.class, args);
	}

	// Reads classpath:shiro.ini
	@Bean
	public IniShiroFilter shiroFilter() {
		return new IniShiroFilter();
	}

	@Bean
	public Endpoint userEndpoint(Bus bus) {
		EndpointImpl endpoint = new EndpointImpl(bus, new UserService());
		// The relative address is served under the CXF servlet's path; the test calls it at
		// /ws/user.
		endpoint.publish("/user");
		return endpoint;
	}
}
