/*
 * Calls TestTimeMethod's callHello overloads through MethodTimeOutUtil with time limits and checks
 * both the results and the failures.
 */
package com.base.sie.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.base.sie.common.exception.SAdfRuntimeException;

import org.junit.jupiter.api.Test;

class MethodTimeOutUtilTest {

	@Test
	void executesInTime() {
		assertEquals("executeOver-->3", new MethodTimeOutUtil(new TestTimeMethod(), "callHello",
				new Class[] { int.class, int.class }, new Object[] { 1, 2 }, 1000L).executeMethodTime());
		// With null parameter types and arguments the no-argument overload runs; given 5000 ms,
		// its result must be a TestTimeMethod instance.
		assertTrue(new MethodTimeOutUtil(new TestTimeMethod(), "callHello", null, null, 5000L)
				.executeMethodTime() instanceof TestTimeMethod);
	}

	@Test
	void timeOutAndUnknownMethodThrow() {
		// The same no-argument call, given only 100 ms, must fail; the timeout surfaces as
		// SAdfRuntimeException.
		assertThrows(SAdfRuntimeException.class,
				() -> new MethodTimeOutUtil(new TestTimeMethod(), "callHello", null, null, 100L).executeMethodTime());
		// An unknown method name is reported as SAdfRuntimeException too.
		assertThrows(SAdfRuntimeException.class,
				() -> new MethodTimeOutUtil(new TestTimeMethod(), "callBye", null, null, 1000L).executeMethodTime());
	}
}
