// Stand-in for the security framework's list of URIs passed without sign-in.
package com.melnelor.dcc.security.shiro.helper;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.AntPathMatcher;

@Component
public class ConfiguredUriHelper {
	@Value("${dcc.security.passed-uris:}")
	String[] passedUris;

	private final AntPathMatcher matcher = new AntPathMatcher();

	public boolean isPassedUri(String uri) {
		return Arrays.stream(passedUris).anyMatch(pattern -> matcher.match(pattern, uri));
	}
}
