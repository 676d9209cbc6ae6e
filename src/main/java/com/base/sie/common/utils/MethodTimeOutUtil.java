/*
 * Runs one reflective method call on a single-thread pool and waits at most a given number of
 * milliseconds for it. The constructor fixes the target, method name, parameter types, arguments
 * and timeout; executeMethodTime submits the call, keeps the return value in executeResult, and
 * returns it or throws SAdfRuntimeException on timeout or any failure. Each execution creates and
 * shuts down its own pool.
 */
package com.base.sie.common.utils;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.base.sie.common.exception.SAdfRuntimeException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 方法执行时间，并添加超时机制
 * 
 *
 */
public class MethodTimeOutUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(MethodTimeOutUtil.class);

	//方法所属的类的实例对象
	private Object objectInstance;

	//需要执行的方法名称
	private String methodName;

	//需要执行的方法的参数类型
	private Class[] methodParamType;

	//需要执行的方法的参数值
	private Object[] methodParamValue;

	//方法调用的时间 毫秒单位
	private long timeOutMillis;

	//用于记录方法的调用结果
	private Object executeResult;

	public MethodTimeOutUtil(Object objectInstance, String methodName, Class[] methodParamType,
			Object[] methodParamValue, long timeOutMillis) {
		super();
		this.objectInstance = objectInstance;
		this.methodName = methodName;
		this.methodParamType = methodParamType;
		this.methodParamValue = methodParamValue;
		this.timeOutMillis = timeOutMillis;
	}

	/**
	 * 
	 * 执行方法
	 * 
	 * @return
	 */
	public Object executeMethodTime() {

		boolean callSucceeded = false;
		ExecutorService exec = Executors.newFixedThreadPool(1);
		Callable<String> call = new Callable<String>() {
			@Override
			public String call() throws Exception {
				Class clazz = objectInstance.getClass();
				// Both arrays null selects a no-argument method; getDeclaredMethod finds only
				// methods declared on the object's runtime class, not inherited ones.
				if (null == methodParamType && null == methodParamValue) {
					Method method = clazz.getDeclaredMethod(methodName);
					executeResult = method.invoke(objectInstance);
				} else {
					Method method = clazz.getDeclaredMethod(methodName, methodParamType);
					executeResult = method.invoke(objectInstance, methodParamValue);
				}
				return "true";
			}
		};
		try {
			Future<String> future = exec.submit(call);
			// Reflection errors and exceptions thrown by the target arrive wrapped in
			// ExecutionException and fall to the generic catch.
			String callResult = future.get(timeOutMillis, TimeUnit.MILLISECONDS); //任务处理超时时间设为 毫秒

			callSucceeded = Boolean.parseBoolean(callResult);
			LOGGER.info("the return value from call is :" + callResult);
		} catch (TimeoutException ex) {
			// handle the timeout
			LOGGER.info("====================task time out===============");
			ex.printStackTrace();
			// The timed-out task is not cancelled, and the later shutdown does not interrupt it,
			// so the target may keep running in the background.
			callSucceeded = false;

		} catch (Exception e) {
			// handle other exceptions
			LOGGER.info("failed to handle.");
			LOGGER.error(e.getMessage(), e);
			callSucceeded = false;

		}
		// 关闭线程池
		exec.shutdown();
		if (!callSucceeded) {
			throw new SAdfRuntimeException("executeMethodTime(): " + methodName + " failed or timed out");
		}

		// Null for a void target; reading it after future.get is ordered by the Future's
		// completion.
		return executeResult;
	}

}
