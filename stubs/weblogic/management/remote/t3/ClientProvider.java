/*
 * Stand-in for the JMX client of a WebLogic server's t3 protocol (no WebLogic server can be had here).
 * JMXConnectorFactory loads it for service:jmx:t3://... URLs when the provider package is
 * weblogic.management.remote. Its connectors all reach one in-memory MBean server standing in for
 * the server's domain-runtime MBean server, which holds the stand-in authenticator
 * (Security:Name=myrealmDefaultAuthenticator). For the tests and the example only.
 */
package weblogic.management.remote.t3;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MBeanServerFactory;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorProvider;
import javax.management.remote.JMXServiceURL;
import javax.security.auth.Subject;

import weblogic.management.security.authentication.DefaultAuthenticator;

public class ClientProvider implements JMXConnectorProvider {

  /** The stand-in domain-runtime MBean server. */
  private static final MBeanServer DOMAIN_RUNTIME = MBeanServerFactory.newMBeanServer();

  static {
    try {
      DOMAIN_RUNTIME.registerMBean(new DefaultAuthenticator(),
          new ObjectName("Security:Name=myrealmDefaultAuthenticator"));
    } catch (JMException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  @Override
  public JMXConnector newJMXConnector(final JMXServiceURL serviceURL, Map<String, ?> environment) {
    return new JMXConnector() {
      private boolean connected;

      private boolean closed;

      @Override
      public void connect() throws IOException {
        connect(null);
      }

      @Override
      public void connect(Map<String, ?> env) throws IOException {
        if (closed) {
          throw new IOException("Connector closed");
        }
        connected = true;
      }

      @Override
      public MBeanServerConnection getMBeanServerConnection() throws IOException {
        if (!connected || closed) {
          throw new IOException("Not connected");
        }
        // a connection that stops working once the connector is closed
        return (MBeanServerConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {MBeanServerConnection.class}, (proxy, method, args) -> {
              if (closed) {
                throw new IOException("Connection closed");
              }
              try {
                return method.invoke(DOMAIN_RUNTIME, args);
              } catch (InvocationTargetException e) {
                throw e.getCause();
              }
            });
      }

      @Override
      public MBeanServerConnection getMBeanServerConnection(Subject delegationSubject) throws IOException {
        return getMBeanServerConnection();
      }

      @Override
      public void close() {
        closed = true;
      }

      @Override
      public void addConnectionNotificationListener(NotificationListener listener, NotificationFilter filter,
          Object handback) {
      }

      @Override
      public void removeConnectionNotificationListener(NotificationListener listener) {
      }

      @Override
      public void removeConnectionNotificationListener(NotificationListener l, NotificationFilter f, Object handback) {
      }

      @Override
      public String getConnectionId() {
        return "t3://" + serviceURL.getHost() + ":" + serviceURL.getPort() + " " + hashCode();
      }
    };
  }
}
