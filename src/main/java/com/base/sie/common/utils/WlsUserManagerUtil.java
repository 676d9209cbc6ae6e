/*
 * Manages WebLogic security-realm users over JMX: the constructor opens a t3 connection to the
 * domain-runtime MBean server, and each operation then invokes a named operation on the realm's
 * default authenticator MBean through that connection. Listing takes two steps: listUsers returns
 * a cursor string, and getUsers walks that cursor with haveCurrent, getCurrentName and advance.
 * Mutating calls do not throw; they return "SUCCESS" or the caught exception's message.
 * closeConnect ends the session, and startConnect can open a new one on the same instance.
 */
package com.base.sie.common.utils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.Hashtable;

import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 使用weblogic用户管理系统的api去操作user后面的用户管理，包括创建新的用户，删除 ，修改 ，添加成员到组 ， 获取用户等，
 * 
 * 此用户是WebLogic的用户管理，没有与数据库连接，因此假如使用JPA或者其他的数据库框架时候，对此用户的读取辨别则需要另行处理，只是单纯的登录的到跳转到登录页面
 */
public class WlsUserManagerUtil {
    
    private static Logger LOGGER=LoggerFactory.getLogger(WlsUserManagerUtil.class);
    
	/**
	 * Set by initConnection; every operation invokes through it, so none works before a successful
	 * connect.
	 */
	private MBeanServerConnection connection;
	/**
	 * Kept only so closeConnect can close the underlying session.
	 */
	private JMXConnector connector;
	/**
	 * Static, so all instances share one MBean name; it is built only while null, so if a build
	 * fails the next constructor tries again.
	 */
	private static ObjectName service;
	/**
	 * True only when the constructor's connect returned "SUCCESS"; a thrown IOException leaves it
	 * at its default false, and startConnect never changes it.
	 */
	private boolean initConnectionFlag = false;
	
	public WlsUserManagerUtil(String hostName,int port,String userName,String password){
	    if(null == service){
	        try {
                service = new ObjectName("Security:Name=myrealmDefaultAuthenticator");
            } catch (MalformedObjectNameException e) {
                LOGGER.error(e.getMessage(), e);
            }
	    }
	    try {
            // Connection failures are logged as warnings and not rethrown, so callers must check
            // isInitConnectionFlag before using the instance.
            String initResult = initConnection(hostName, port, userName, password);
            if("SUCCESS".equals(initResult)){
                initConnectionFlag = true;
            }else{
                initConnectionFlag = false;
            }
        } catch (MalformedURLException e) {
            LOGGER.warn("com.base.adf.common.utils.WlsUserManagerUtil--><init>====>"+e.getMessage());
        } catch (IOException e) {
            LOGGER.warn("com.base.adf.common.utils.WlsUserManagerUtil--><init>====>"+e.getMessage());
        }
	}

	private String initConnection(String hostname, int port, String username,
			String password) throws IOException, MalformedURLException {
		String protocol = "t3";
		String jndiroot = "/jndi/";
		String mserver = "weblogic.management.mbeanservers.domainruntime";
		JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port,
				jndiroot + mserver);

		Hashtable environment = new Hashtable();
		environment.put(Context.SECURITY_PRINCIPAL, username);
		environment.put(Context.SECURITY_CREDENTIALS, password);
		// Lets JMXConnectorFactory find the t3 protocol provider in the WebLogic client package.
		environment.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
				"weblogic.management.remote");
		// Bounds how long a remote request waits; the value is passed as a Long.
		environment.put("jmx.remote.x.request.waiting.timeout", 10000L);
		connector = JMXConnectorFactory.connect(serviceURL, environment);
		connection = connector.getMBeanServerConnection();
		return "SUCCESS";
	}

	/**
	 * 
	 * @param userNameWildcard
	 *            利用通配符进行用户的过滤 * ？
	 * @param maximumToReturn
	 *            ：最多读取的用户数量
	 * @return
	 */
	public String listUsers(String userNameWildcard, int maximumToReturn) {
		// Boxing turns maximumToReturn into an Integer, which the "int" entry in signature maps to
		// the operation's primitive parameter.
		Object[] params = { userNameWildcard, maximumToReturn };
		String[] signature = { "java.lang.String", "int" };
		String cursor = null;
		try {
			// Appending "" turns the returned cursor into a string, so a null return becomes
			// "null", while an exception leaves cursor null.
			cursor = connection.invoke(service, "listUsers", params, signature) + "";
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return cursor;
	}

	/**
	 * 
	 * @param cursor 数据读取的指针
	 * @return ： 用户名和用户描述
	 */
	public String[][] getUsers(String cursor) {

		Object[] params = { cursor };
		String[] signature = { "java.lang.String" };
		// Starts with ten rows of two nulls; with only 3 users, rows 3 to 9 stay {null, null} in
		// the result.
		String[][] users = new String[10][2];
		try {
			int i = 0;
			// The cursor is the sole argument on each call. The loop ends when no entry is current
			// or when any invocation throws; after a throw, the rows read so far are returned.
			while (Boolean.parseBoolean(connection.invoke(service, "haveCurrent", params,
					signature) + "")) {
				// Grows by one row per extra user: with 12 users, i reaches 10 and the array
				// becomes 11 rows, then 12 rows at i = 11.
				if (i == users.length) {
					users = Arrays.copyOf(users, i + 1);
					// Arrays.copyOf pads the new slot with null, so the row has to be created
					// before it is filled.
					users[i] = new String[2];
				}

				users[i][0] = connection.invoke(service, "getCurrentName", params, signature) + "";
				// The description is looked up by the name just read, reusing the single-String
				// signature.
				Object userDescription = connection.invoke(service, "getUserDescription", new Object[] { users[i][0] }, signature);
				users[i][1] = (userDescription == null) ? null : userDescription.toString();
				// Moves the cursor forward; without this call, haveCurrent would keep reporting
				// the same user.
				connection.invoke(service, "advance", params, signature);
				i++;

			}

		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return users;
	}

	/**
	 * Creates a realm user and returns "SUCCESS" or the message of the exception the MBean call
	 * threw, which may be null; the mutators below report results the same way.
	 */
	public String createUser(String username, String password,
			String description) {
		String result = "SUCCESS";
		Object[] params = { username, password, description };
		String[] signature = { "java.lang.String", "java.lang.String",
				"java.lang.String" };
		try {
			connection.invoke(service, "createUser", params, signature);
		} catch (Exception e) {
			result = e.getMessage();
			LOGGER.error(e.getMessage(), e);
		}
		return result;
	}

	public String removeUser(String username) {
		String result = "SUCCESS";
		Object[] params = { username };
		String[] signature = { "java.lang.String" };

		try {
			connection.invoke(service, "removeUser", params, signature);
		} catch (Exception e) {
			result = e.getMessage();
			LOGGER.error(e.getMessage(), e);
		}
		return result;
	}

	/**
	 * Sets a new password without needing the old one, unlike changeUserPassword below.
	 */
	public String resetUserPassword(String username, String newPassword) {
		String result = "SUCCESS";
		try {
			Object[] params = { username, newPassword };
			String[] signature = { "java.lang.String", "java.lang.String" };
			connection.invoke(service, "resetUserPassword", params, signature);
		} catch (Exception e) {
			result = e.getMessage();
			LOGGER.error(e.getMessage(), e);
		}
		return result;
	}

	public String changeUserPassword(String username, String oldPassword,
			String newPassword) {
		String result = "SUCCESS";
		try {
			Object[] params = { username, oldPassword, newPassword };
			String[] signature = { "java.lang.String", "java.lang.String",
					"java.lang.String" };

			connection.invoke(service, "changeUserPassword", params, signature);
		} catch (Exception e) {
			result = e.getMessage();
			LOGGER.error(e.getMessage(), e);
		}
		return result;
	}

	/**
	 * 
	 * @param groupName
	 *            群组名
	 * @param memberUserOrGroupName
	 *            用户名或群组名
	 * @return
	 */
	public String addMemberToGroup(String groupName, String memberUserOrGroupName) {
		String result = "SUCCESS";
		try {
			Object[] params = { groupName, memberUserOrGroupName};
			String[] signature = {"java.lang.String","java.lang.String"};
			connection.invoke(service, "addMemberToGroup", params, signature);
			
		} catch (Exception e) {
			result = e.getMessage();
			LOGGER.error(e.getMessage(), e);
		}
		return result;
	}

	/**
	 * Reconnects this instance, returning "SUCCESS" or the exception message; it replaces
	 * connector and connection but leaves initConnectionFlag as it was.
	 */
	public String startConnect(String hostname, int port, String username,
			String password) {
		String result = null;
		try {
			result = initConnection(hostname, port, username, password);
		} catch (Exception e) {
			result = e.getMessage();
			LOGGER.error(e.getMessage(), e);
		}
		return result;  
	}

	/**
	 * Needs a prior successful connect, since connector is only assigned there.
	 */
	public void closeConnect() {
		try {
			connector.close();
		} catch (IOException e) {
			LOGGER.error(e.getMessage(), e);
		}
	}
	
	/**
	 * Runs a demonstration against a local server only if the constructor connected: it lists up
	 * to 10 users matching "*", logs the cursor, walks it and closes.
	 */
	public static void main(String[] args) throws Exception {
		WlsUserManagerUtil c = new WlsUserManagerUtil("127.0.0.1",7101,"weblogic","welcome1");
		if(c.initConnectionFlag){
			String cursor = c.listUsers("*", 10);
			LOGGER.info(cursor);
			c.getUsers(cursor);
			c.closeConnect();
		}
		
	}

    public boolean isInitConnectionFlag() {
        return initConnectionFlag;
    }

}
