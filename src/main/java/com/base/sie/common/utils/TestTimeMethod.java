/*
 * Provides callHello overloads that differ in parameter types and sleep length. Main hands one of
 * them, by name and parameter types, to MethodTimeOutUtil and logs what executeMethodTime returns.
 */
package com.base.sie.common.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestTimeMethod {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(TestTimeMethod.class);
	
	public String callHello(int a,int b) throws InterruptedException{
		int c =a + b;
		Thread .sleep(1);
		return "executeOver-->"+ c;
	}
	
	public String callHello(Integer a) throws Exception{
		// Integer division truncates, so 162 gives 81; a null argument throws NullPointerException
		// on unboxing.
		int i =a / 2 ;
		return "executeOver-->"+ i;
	}
	
	public TestTimeMethod callHello() throws InterruptedException{
		TestTimeMethod t =new TestTimeMethod();
		Thread .sleep(1000);
		return t;
	}
	
	
	public void callHello(TestTimeMethod t){
		LOGGER.info(t+"");
	}
	
	 public static void main(String[] args	) {
			// Integer.class matches only the callHello(Integer) overload's parameter list.
			MethodTimeOutUtil m =new MethodTimeOutUtil(new TestTimeMethod() ,"callHello",new Class[]{Integer.class},new Object[]{162},132L);
			LOGGER.info(m.executeMethodTime() + "");
	 }

}
