/*
 * Prints the results of a few library calls: an underscore-to-camel-case conversion, a substring,
 * and the placeholder names of a SQL text. It then prints a timed method call that finishes in
 * time, and the SAdfRuntimeException message of a call given only 100 ms.
 */
package example;

import com.base.sie.common.exception.SAdfRuntimeException;
import com.base.sie.common.utils.MethodTimeOutUtil;
import com.base.sie.common.utils.StringUtil;
import com.base.sie.common.utils.TestTimeMethod;
import com.velrelia.base.utils.replaceHolder.QueryHolder;

/**
 * Calls a few of the library's jobs on input of its own and prints the results.
 */
public class Example {

	public static void main(String[] args) {
		System.out.println("convetToReqFormat(\"user_login_name\") = " + StringUtil.convetToReqFormat("user_login_name"));
		// mid counts from 1: start 2 and length 3 give bcd.
		System.out.println("mid(\"abcdef\", 2, 3) = " + StringUtil.mid("abcdef", 2, 3));
		System.out.println("queryHolder(\"... #userId# ... #status#\") = "
				+ QueryHolder.queryHolder("select * from t_user where id = #userId# and status = #status#").keySet());
		// A single Integer argument, 162, is matched to the callHello overload by the one-element
		// parameter type array.
		Object inTime = new MethodTimeOutUtil(new TestTimeMethod(), "callHello", new Class[] { Integer.class },
				new Object[] { 162 }, 1000L).executeMethodTime();
		System.out.println("callHello(162) within 1000 ms = " + inTime);
		try {
			new MethodTimeOutUtil(new TestTimeMethod(), "callHello", null, null, 100L).executeMethodTime();
		} catch (SAdfRuntimeException e) {
			System.out.println("callHello() (sleeps 1 s) within 100 ms: " + e.getMessage());
		}
	}
}
