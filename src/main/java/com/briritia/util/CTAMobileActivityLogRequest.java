/*
 * Declares an empty class whose only member is a no-argument constructor that does nothing.
 */
package com.briritia.util;

public class CTAMobileActivityLogRequest {

	/*
	 * The Constructor
	 */
	public CTAMobileActivityLogRequest() {

	}
}
