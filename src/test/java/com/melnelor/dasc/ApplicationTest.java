/*
 * Starts the whole application on a random port and posts hand-built SOAP envelopes to the user
 * endpoint. It checks which operations the security setup lets through for a caller with no
 * credentials, for guest and for admin.
 */
package com.melnelor.dasc;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ApplicationTest {
	@Autowired
	TestRestTemplate rest;

	String call(String operation, String user) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.TEXT_XML);
		if (user != null) {
			headers.setBasicAuth(user, "secret");
		}
		// The element namespace is the package name reversed and arg0 names the first parameter,
		// both JAX-WS defaults for com.melnelor.dasc.
		String body = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><u:" + operation
				+ " xmlns:u=\"http://dasc.melnelor.com/\"><arg0>bob</arg0></u:" + operation + "></s:Body></s:Envelope>";
		return rest.postForObject("/ws/user", new HttpEntity<>(body, headers), String.class);
	}

	@Test
	void guardsTheService() {
		// ping must succeed even with no credentials.
		assertThat(call("ping", null)).contains("pong bob");
		assertThat(call("find", null)).contains("未认证，请登录！");
		assertThat(call("find", "guest")).contains("您没有权限访问！");
		assertThat(call("find", "admin")).contains("found bob");
	}
}
